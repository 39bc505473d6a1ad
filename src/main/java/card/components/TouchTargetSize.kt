/*
 * A width and height pair in Dp, with equality, hashing and string form written by hand over both
 * fields. Two instances with equal width and height are equal and hash alike.
 */
package card.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * Represents the 2D size of a touch target.
 */
@Immutable
class TouchTargetSize(
    val width: Dp,
    val height: Dp,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the class is final, this check accepts only TouchTargetSize itself.
        if (other !is TouchTargetSize) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // Multiplying by 31 before adding makes swapped values, such as width 48 with height 24,
        // usually hash differently.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "TouchTargetSize(width=$width, height=$height)"
    }
}
