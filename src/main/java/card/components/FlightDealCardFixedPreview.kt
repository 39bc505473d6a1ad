/*
 * Renders a CardImageTopComponent with the flight-deal image at the height from
 * CardDimensions.imageHeight(), heading and body text long enough to span several lines, and equal
 * start, end and bottom header padding.
 */
package card.components

import Y0.d_2
import androidx.compose.runtime.Composable
import design.resources.CardDimensions
import design.resources.Drawables
import design.tokens.PaddingTokens
import ui.image.ImageItem
import w0.t0_2

internal object FlightDealCardFixedPreview {
    @Composable
    fun content() {
        // The modifier is given as null explicitly; no actions or fundraising label are passed,
        // and a tap on the card goes to the private onClick.
        CardComponents.CardImageTopComponent(
            modifier = null,
            image = ImageItem(
                assetDrawableId = Drawables.flightDealImage,
                contentDescription = "Flight deal",
                backgroundColor = t0_2.i(t0_2.b.c()),
            ),
            imageHeight = CardDimensions.imageHeight(),
            heading = d_2("Fly away for less with long title content content content content content content content content content content content content "),
            body = d_2("New Zealand and the Pacific Islands with long content content content content content content content content content content content content content"),
            onClick = { onClick() },
            headerPaddingStart = PaddingTokens.paddingValue5,
            headerPaddingEnd = PaddingTokens.paddingValue5,
            headerPaddingBottom = PaddingTokens.paddingValue5,
        )
    }

    private fun onClick() {
    }
}
