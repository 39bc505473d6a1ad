package card.components

import androidx.compose.ui.unit.Dp
import design.tokens.PaddingTokens

/**
 * How dense a grid row is: up to maxItems items per row, spaced dpValue apart.
 */
enum class SpacingLevel(val maxItems: Int, val dpValue: Dp) {
    LOW(1, PaddingTokens.paddingValue7),
    MEDIUM(2, PaddingTokens.paddingValue6),
    HIGH(Int.MAX_VALUE, PaddingTokens.paddingValue5),
}
