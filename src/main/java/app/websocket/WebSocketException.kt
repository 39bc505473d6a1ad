/*
 * Base exception for web socket failures, carrying a message and an optional cause.
 */
package app.websocket

open class WebSocketException(message: String, cause: Throwable?) : Exception(message, cause)
