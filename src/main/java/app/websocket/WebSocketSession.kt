/*
 * Joins sent text and binary frames into whole messages, each wrapped as a Frame2 for channel.e.
 * The two kinds have separate assemblers, so their fragments never mix.
 */
package app.websocket

class WebSocketSession(
    capacity: Int = -2,
    onBufferOverflow: A9.a_2 = A9.a_2.SUSPEND
) {
    private val channel = A9.j_2.b<Frame2>(capacity, onBufferOverflow)
    val incoming: B9.f_2<Frame2> = B9.h_2.D(channel)

    private val textAssembler = TextMessageAssembler { message ->
        channel.e(Frame2.Text(message as String))
    }

    private val binaryAssembler = BinaryMessageAssembler { message ->
        channel.e(Frame2.Binary(message as K9.a_2))
    }

    suspend fun sendBinary(data: K9.a_2, fin: Boolean = true) {
        binaryAssembler.handleFrame(data, fin)
    }

    suspend fun sendText(text: String, fin: Boolean = true) {
        textAssembler.handleFrame(text, fin)
    }

    fun closeWithError(cause: Throwable?) {
        // Falls back to "web socket error" when the cause or its message is null.
        channel.a(WebSocketException(cause?.message ?: "web socket error", cause))
        binaryAssembler.close()
    }

    suspend fun close(code: Int, reason: String?) {
        // When channel.f() is true nothing happens; otherwise Close goes to channel.e before
        // channel.a() is called.
        if (channel.f()) return
        channel.e(Frame2.Close(code, reason))
        channel.a()
        binaryAssembler.close()
    }
}
