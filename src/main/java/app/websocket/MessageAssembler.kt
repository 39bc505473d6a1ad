/*
 * Collects the frames of a message and hands the finished message to onMessageComplete when a
 * frame with fin set arrives. Subclasses define how each frame joins the shared buffer and how the
 * buffer becomes a message.
 */
package app.websocket

abstract class MessageAssembler(
    private val onMessageComplete: suspend (message: Any?) -> Unit
) {
    private val buffer = J9.a_2()

    suspend fun handleFrame(frameData: Any?, fin: Boolean) {
        // an unfragmented message is passed on without buffering
        if (buffer.f() && fin) {
            onMessageComplete(frameData)
            return
        }
        buffer.append(frameData)
        if (fin) {
            val message = buffer.assemble()
            onMessageComplete(message)
        }
    }

    fun close() {
        buffer.close()
    }

    abstract fun J9.h_2.append(frameData: Any?)

    abstract fun J9.i_2.assemble(): Any?
}
