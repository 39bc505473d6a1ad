package au.com.calretec.qstreaming.modules.valnovia.runway.composables.shelf

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens
import design.tokens.SizeTokens
import design.tokens.SpacingTokens

internal object CalretecIfeShelfCarouselComponent {

    val shelfTopPadding = PaddingTokens.getPaddingValue7()
    val shelfStartPadding = PaddingTokens.getPaddingValue7()
    val shelfEndPadding = PaddingTokens.getPaddingValue7()
    val shelfSpacing = PaddingTokens.getPaddingValue10()

    val carouselItemWidth = ComponentSizeTokens.getComponentSizeValue25()
    /**
     * Sum of two size tokens.
     */
    val carouselItemHeight =
        ComponentSizeTokens.getComponentSizeValue26() + ComponentSizeTokens.getComponentSizeValue21()
    val carouselItemSpacing = PaddingTokens.getPaddingValue6()

    val gridMinItemWidth = ComponentSizeTokens.getComponentSizeValue25()
    val gridMaxItemWidth = ComponentSizeTokens.getComponentSizeValue28()
    val gridVerticalItemSpacing = PaddingTokens.getPaddingValue9()
    val gridHorizontalItemSpacing = PaddingTokens.getPaddingValue6()

    /**
     * Uses the same tokens as the grid item width bounds, so image and cell widths stay in the
     * same range.
     */
    val minImageWidth = ComponentSizeTokens.getComponentSizeValue25()
    val maxImageWidth = ComponentSizeTokens.getComponentSizeValue28()
    /**
     * As width over height, 0.67 is portrait: a 100dp-wide image is about 149dp tall.
     */
    val imageAspectRatio = 0.67f
    val imageRoundedCornerShape = RoundedCornerShape(
        SpacingTokens.getSpacingValue4(),
        SpacingTokens.getSpacingValue4(),
        SpacingTokens.getSpacingValue4(),
        SpacingTokens.getSpacingValue4()
    )
    /**
     * The raw size value is halved before being turned into dp.
     */
    val imageBorderRadius = (SizeTokens.getSizeValue1() / 2).dp
}
