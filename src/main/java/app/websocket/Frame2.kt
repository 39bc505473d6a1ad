/*
 * Frame kinds a WebSocketSession queues; only the reason of Close may be null.
 */
package app.websocket

sealed class Frame2 {
    data class Close(val code: Int, val reason: String?) : Frame2()

    data class Text(val text: String) : Frame2()

    data class Binary(val bytes: K9.a_2) : Frame2()
}
