package au.com.calretec.qstreaming.common.uiframework.presentation.utils

/**
 * Contains list of available fonts with font name and font resource
 * @property value Value associated with the correct resource
 * @property fileName Name of the font
 * @property type The type/extension of the font(i.e. ttf)
 */
enum class FontType(val value: Int, val fileName: String, val type: String) {
  DEFAULT(0, "", ""),

  // Custom fonts
  REGULAR(1, "Ciutadella-Regular", "ttf"),
  MEDIUM(2, "Ciutadella-Medium", "ttf"),
  SEMIBOLD(3, "Ciutadella-SemiBold", "ttf");

  /**
   * findByValue returns REGULAR, not DEFAULT, when no entry or more than one entry matches.
   * DEFAULT, with no file name or type, comes back only for 0.
   */
  companion object {
    /**
     * Find the FontType object associates with the value.
     * @param value The value associated with the FontType object
     */
    fun findByValue(value: Int) =
        FontType.values()
            .filter { it.value == value }
            .singleOrNull()
            ?: REGULAR
  }
}
