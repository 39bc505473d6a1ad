package dimens

import androidx.compose.ui.unit.Dp
import design.tokens.ComponentSizeTokens

/** Component sizes of the chips (from the component size tokens). */
object Sizes {
    val chipMinHeight: Dp = ComponentSizeTokens.componentSizeValue11
    val icon: Dp = ComponentSizeTokens.componentSizeValue7
}

/** Gaps and insets inside chips, and the inset of overlays on images. */
object Spacing {
    val gap: Dp = ComponentSizeTokens.componentSizeValue4
    val inset: Dp = ComponentSizeTokens.componentSizeValue7
    val leadingInset: Dp = ComponentSizeTokens.componentSizeValue8
    val trailingInset: Dp = ComponentSizeTokens.componentSizeValue8
    val overlayInset: Dp = ComponentSizeTokens.componentSizeValue6
}
