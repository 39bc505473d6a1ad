/*
 * Handshake failure for a url with an optional status code and message; unless given, the message
 * is built by buildMessage.
 */
package app.websocket

open class WebSocketHandshakeException(
    private val url: String,
    private val statusCode: Int? = null,
    private val statusMessage: String? = null,
    message: String = buildMessage(url, statusCode, statusMessage),
    cause: Throwable? = null
) : WebSocketException(message, cause)
