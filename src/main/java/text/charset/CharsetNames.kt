package text.charset

abstract class CharsetNames {
  companion object {
    private val DEFAULT_CHARSET_NAME = unwrapCharsetName("UTF-8")

    private fun unwrapCharsetName(name: String): String = name

    /** Maps every UTF-8 alias to the default charset name; other names are returned unchanged. */
    fun normalizeCharsetName(name: String): String =
      if (name in getUTF8Aliases()) defaultCharsetName else unwrapCharsetName(name)

    /**
     * Every alias from getUTF8Aliases normalizes to this value, so "utf8" becomes "UTF-8".
     */
    val defaultCharsetName: String
      get() = DEFAULT_CHARSET_NAME
  }
}
