package text.charset

/**
 * Matching is case-sensitive, so "Utf-8" is not an alias and stays unchanged after normalization.
 */
private val UTF8_ALIASES = setOf("utf-8", "UTF-8", "utf8", "UTF8")

fun getUTF8Aliases() = UTF8_ALIASES

/** Extracts the first non-empty charset parameter of a typed MIME type, normalized by [CharsetNames] */
internal fun extractCharset(mimeTypeText: String): String? = mimeTypeText.splitToSequence(';')
    .drop(1)
    .map { it.substringAfter("charset=", "") }
    .firstOrNull(String::isNotEmpty)
    ?.let(CharsetNames.Companion::normalizeCharsetName)
