/*
 * Builds the same flight-deal image-top card as FlightDealCardContent, with the same image, title,
 * sub-text and paddings. It sizes the image with ComponentSizeTokens.componentSizeValue24 instead
 * of a padding token. Its wish list holds a single entry, and the icon, background and tab content
 * come from other CardComponentsSingletons slots.
 */
package card.components

import Y0.d_2
import androidx.compose.runtime.Composable
import ui.image.ImageItem
import listitems.ListItemEntry
import resources.Drawables
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens
import w0.t0_2

@Composable
internal fun FlightDealCardWithTextContent() {
    // As in FlightDealCardContent, null is the one positional argument and fills the component's
    // first parameter.
    CardImageTopComponent(
        null,
        image = ImageItem(
            assetDrawableId = Drawables.flightDeal,
            contentDescription = "Flight deal",
            backgroundColor = t0_2.b.f(),
        ),
        title = d_2(
            "Fly away for less with long title content content content content content content content content content content content content ",
        ),
        subText = d_2(
            "New Zealand and the Pacific Islands " +
                "with long content content content content content content content content content content content content content",
        ),
        imageSize = ComponentSizeTokens.componentSizeValue24,
        startPadding = PaddingTokens.paddingValue5,
        endPadding = PaddingTokens.paddingValue5,
        bottomPadding = PaddingTokens.paddingValue5,
        wishListItems = listOf(
            ListItemEntry.Item(
                iconButton = CardComponentsSingletons.contentSlot44,
                contentDescription = "",
            ) { },
        ),
        onClickSubTitleText = {},
        backgroundColor = CardComponentsSingletons.contentSlot45,
        tabContent = CardComponentsSingletons.contentSlot46,
    )
}
