package card.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Source form of the ScreenWidthBreakpoint enum (ScreenWidthBreakpoint.java beside it is its
 * compiled form, with the Dp widths unboxed): the largest screen width of each class.
 */
enum class ScreenWidthBreakpoint(val widthDp: Dp) {
    XSMALL(208.dp),
    SMALL(224.dp),
    MEDIUM(288.dp),
    LARGE(343.dp),
    XLARGE(382.dp),
}
