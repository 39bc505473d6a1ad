/*
 * Binary form of MessageAssembler; frame data must be a K9.a_2, or the cast throws
 * ClassCastException.
 */
package app.websocket

class BinaryMessageAssembler(onMessageComplete: suspend (Any?) -> Unit) : MessageAssembler(onMessageComplete) {
    override fun J9.h_2.append(frameData: Any?) {
        J9.c_2.d(this, frameData as K9.a_2)
    }

    override fun J9.i_2.assemble(): K9.a_2 {
        return J9.c_2.a(this)
    }
}
