/*
 * Text form of MessageAssembler; frame data must be a String, or the cast throws
 * ClassCastException.
 */
package app.websocket

class TextMessageAssembler(onMessageComplete: suspend (Any?) -> Unit) : MessageAssembler(onMessageComplete) {
    override fun J9.h_2.append(frameData: Any?) {
        J9.k_2.h(this, frameData as String)
    }

    override fun J9.i_2.assemble(): String {
        return J9.k_2.e(this)
    }
}
