package app.websocket

interface WebSocketConnection {
    val url: String
    val host: String get() = url.substringAfter("://").substringBefore("/").substringBefore(":")
    val protocol: String
    val frames: B9.f_2<Any?>
    suspend fun send(data: K9.a_2)
    suspend fun sendText(text: String)
    suspend fun close(code: Int, reason: String)
}
