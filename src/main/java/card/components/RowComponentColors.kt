/*
 * Holds the four text colours for a row's overline, title, subtitle and body. Its hand-written
 * value equality makes two instances with the same colours compare and hash alike.
 */
package card.components

import androidx.compose.ui.graphics.Color

class RowComponentColors(
    val overlineRowTextItemColor: Color,
    val titleRowTextItemColor: Color,
    val subtitleRowTextItemColor: Color,
    val bodyRowTextItemColor: Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowComponentColors) return false

        // Fields are compared in declaration order, and the first difference returns false.
        if (overlineRowTextItemColor != other.overlineRowTextItemColor) return false
        if (titleRowTextItemColor != other.titleRowTextItemColor) return false
        if (subtitleRowTextItemColor != other.subtitleRowTextItemColor) return false
        return bodyRowTextItemColor == other.bodyRowTextItemColor
    }

    override fun hashCode(): Int {
        var result = overlineRowTextItemColor.hashCode()
        // Combines the four hashes in declaration order with multiplier 31, over the same fields
        // equals compares, so equal instances hash equally.
        result = 31 * result + titleRowTextItemColor.hashCode()
        result = 31 * result + subtitleRowTextItemColor.hashCode()
        result = 31 * result + bodyRowTextItemColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "RowComponentColors(overlineRowTextItemColor=${overlineRowTextItemColor}, titleRowTextItemColor=${titleRowTextItemColor}, subtitleRowTextItemColor=${subtitleRowTextItemColor}, bodyRowTextItemColor=${bodyRowTextItemColor})"
    }
}
