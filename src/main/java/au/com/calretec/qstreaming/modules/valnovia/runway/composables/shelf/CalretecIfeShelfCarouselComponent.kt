/*
 * Holds the fixed layout sizes for a shelf, its carousel items, its grid cells and their images,
 * all read from shared design tokens.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.shelf

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens
import design.tokens.SizeTokens
import design.tokens.SpacingTokens

internal object CalretecIfeShelfCarouselComponent {

    val shelfTopPadding = PaddingTokens.paddingValue7
    val shelfStartPadding = PaddingTokens.paddingValue7
    val shelfEndPadding = PaddingTokens.paddingValue7
    val shelfSpacing = PaddingTokens.paddingValue10

    val carouselItemWidth = ComponentSizeTokens.componentSizeValue25
    /**
     * Item height is the sum of two size tokens, not a single token.
     */
    val carouselItemHeight =
        ComponentSizeTokens.componentSizeValue26 + ComponentSizeTokens.componentSizeValue21
    val carouselItemSpacing = PaddingTokens.paddingValue6

    /**
     * Grid cell bounds use the same tokens as the image width bounds below.
     */
    val gridMinItemWidth = ComponentSizeTokens.componentSizeValue25
    val gridMaxItemWidth = ComponentSizeTokens.componentSizeValue28
    val gridVerticalItemSpacing = PaddingTokens.paddingValue9
    val gridHorizontalItemSpacing = PaddingTokens.paddingValue6

    val minImageWidth = ComponentSizeTokens.componentSizeValue25
    val maxImageWidth = ComponentSizeTokens.componentSizeValue28
    /**
     * A plain width-to-height ratio. If used that way, a 100dp wide image would be about 149dp
     * tall.
     */
    val imageAspectRatio = 0.67f
    val imageRoundedCornerShape = RoundedCornerShape(
        SpacingTokens.spacingValue4,
        SpacingTokens.spacingValue4,
        SpacingTokens.spacingValue4,
        SpacingTokens.spacingValue4
    )
    /**
     * Half of the token's dp value as a float, so a 3dp token gives 1.5dp rather than rounding
     * down.
     */
    val imageBorderRadius = (SizeTokens.sizeValue1.value / 2).dp
}
