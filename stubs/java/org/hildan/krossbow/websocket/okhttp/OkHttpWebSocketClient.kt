// Stand-in for Krossbow's OkHttp web-socket adapter (org.hildan.krossbow:krossbow-websocket-okhttp), which no
// registry here serves. Krossbow's WebSocketClient over OkHttp's WebSocket: connect opens the socket and
// resumes on onOpen (or fails on onFailure); incoming frames reach Krossbow through its own
// WebSocketListenerFlowAdapter.
package org.hildan.krossbow.websocket.okhttp

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import kotlinx.io.bytestring.ByteString
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString
import org.hildan.krossbow.websocket.WebSocketClient
import org.hildan.krossbow.websocket.WebSocketConnection
import org.hildan.krossbow.websocket.WebSocketConnectionException
import org.hildan.krossbow.websocket.WebSocketFrame
import org.hildan.krossbow.websocket.WebSocketListenerFlowAdapter

class OkHttpWebSocketClient(private val client: OkHttpClient = OkHttpClient()) : WebSocketClient {

    override val supportsCustomHeaders: Boolean = true

    override suspend fun connect(url: String, protocols: List<String>, headers: Map<String, String>): WebSocketConnection {
        val request = Request.Builder().url(url).apply {
            headers.forEach { (name, value) -> header(name, value) }
            if (protocols.isNotEmpty()) header("Sec-WebSocket-Protocol", protocols.joinToString(", "))
        }.build()
        val adapter = WebSocketListenerFlowAdapter()
        val opened = CompletableDeferred<OkHttpSocketConnection>()
        client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                opened.complete(OkHttpSocketConnection(webSocket, url, response.header("Sec-WebSocket-Protocol"), adapter))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                runBlocking { adapter.onTextMessage(text) }
            }

            override fun onMessage(webSocket: WebSocket, bytes: okio.ByteString) {
                runBlocking { adapter.onBinaryMessage(ByteString(bytes.toByteArray())) }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                runBlocking { adapter.onClose(code, reason) }
                webSocket.close(code, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (!opened.isCompleted) {
                    opened.completeExceptionally(
                        WebSocketConnectionException(url, response?.code, response?.message ?: (t.message ?: "web socket failed"), t.message ?: "", t),
                    )
                } else {
                    adapter.onError(t)
                }
            }
        })
        return opened.await()
    }
}

private class OkHttpSocketConnection(
    private val webSocket: WebSocket,
    override val url: String,
    override val protocol: String?,
    adapter: WebSocketListenerFlowAdapter,
) : WebSocketConnection {
    @Volatile private var open = true

    override val canSend: Boolean get() = open

    override val incomingFrames: Flow<WebSocketFrame> = adapter.incomingFrames

    override suspend fun sendText(frameText: String) {
        webSocket.send(frameText)
    }

    override suspend fun sendBinary(frameData: ByteString) {
        webSocket.send(frameData.toByteArray().toByteString())
    }

    override suspend fun close(code: Int, reason: String?) {
        open = false
        webSocket.close(code, reason)
    }
}
