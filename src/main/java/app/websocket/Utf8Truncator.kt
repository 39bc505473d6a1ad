package app.websocket

fun truncateUtf8(text: String, maxBytes: Int): String {
    val bytes = K9.b_2.c(text)
    if (bytes.e() <= maxBytes) return text

    val decoded = K9.b_2.b(bytes.f(0, maxBytes))
    // a cut through a multi-byte sequence leaves trailing replacement characters
    var end = decoded.length
    while (end > 0 && decoded[end - 1] == '\uFFFD') {
        end--
    }
    return decoded.substring(0, end)
}

/**
 * 123 bytes is the longest reason a WebSocket close frame can carry.
 */
fun truncateReason(text: String): String = truncateUtf8(text, 123)
