/*
 * Decodes ByteString bytes to text with the charset named by a string.
 */
package text.charset

import bytes.toByteArray
import bytestring.ByteString
import java.nio.charset.Charset

internal fun ByteString.decodeToString(charset: String): String = String(toByteArray(), charsetForName(charset))

private fun charsetForName(name: String): Charset = Charset.forName(name)
