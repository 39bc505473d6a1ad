/*
 * Renders the CardImageTopComponent with the most arguments of the flight-deal previews: the
 * flight-deal image at ComponentSizeTokens.componentSizeValue24 height, long heading and body, one
 * custom action, and a fundraising label and card from CardComponentsSingletons. The action and
 * the card tap call two separate private handlers, so each path can be told apart.
 */
package card.components

import Y0.d_2
import androidx.compose.runtime.Composable
import design.resources.Drawables
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens
import ui.image.ImageItem
import ui.list.ListItemEntry
import w0.t0_2

internal object FlightDealCardPreview {
    @Composable
    fun content() {
        CardComponents.CardImageTopComponent(
            modifier = null,
            image = ImageItem(
                assetDrawableId = Drawables.flightDealImage,
                contentDescription = "Flight deal",
                backgroundColor = t0_2.i(t0_2.b.f()),
            ),
            imageHeight = ComponentSizeTokens.componentSizeValue24,
            heading = d_2("Fly away for less with long title content content content content content content content content content content content content "),
            body = d_2("New Zealand and the Pacific Islands with long content content content content content content content content content content content content content"),
            actions = listOf(
                ListItemEntry.Custom(CardComponentsSingletons.contentSlot36, "", { onFirstAction() }),
            ),
            fundraisingLabel = CardComponentsSingletons.economyReturnFareAlt,
            fundraisingCard = CardComponentsSingletons.contentSlot37,
            onClick = { onSecondAction() },
            headerPaddingStart = PaddingTokens.paddingValue5,
            headerPaddingEnd = PaddingTokens.paddingValue5,
            headerPaddingBottom = PaddingTokens.paddingValue5,
        )
    }

    private fun onFirstAction() {
    }

    private fun onSecondAction() {
    }
}
