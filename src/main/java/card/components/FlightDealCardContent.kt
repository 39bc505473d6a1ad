/*
 * Builds an image-top card for a flight deal from fixed sample values. It uses the
 * Drawables.flightDeal image on a t0_2 background colour, a title and sub-text of long repeated
 * filler words, an image size of PaddingTokens.paddingValue18, and paddingValue5 on the start, end
 * and bottom. Three wish-list entries each take an icon button from CardComponentsSingletons. The
 * background and tab content also come from CardComponentsSingletons.
 */
package card.components

import Y0.d_2
import androidx.compose.runtime.Composable
import ui.image.ImageItem
import listitems.ListItemEntry
import resources.Drawables
import design.tokens.PaddingTokens
import w0.t0_2

@Composable
internal fun FlightDealCardContent() {
    // The leading null is the only positional argument, so it fills the component's first
    // parameter; the trailing { } after each ListItemEntry.Item is that entry's last lambda
    // argument, and each is empty.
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
        imageSize = PaddingTokens.paddingValue18,
        startPadding = PaddingTokens.paddingValue5,
        endPadding = PaddingTokens.paddingValue5,
        bottomPadding = PaddingTokens.paddingValue5,
        wishListItems = listOf(
            ListItemEntry.Item(
                iconButton = CardComponentsSingletons.iconButtonContent,
                contentDescription = "",
            ) { },
            ListItemEntry.Item(
                iconButton = CardComponentsSingletons.contentSlot21,
                contentDescription = "",
            ) { },
            ListItemEntry.Item(
                iconButton = CardComponentsSingletons.iconButtonContentAlt,
                contentDescription = "",
            ) { },
        ),
        onClickSubTitleText = {},
        backgroundColor = CardComponentsSingletons.contentSlot22,
        tabContent = CardComponentsSingletons.contentSlot23,
    )
}
