/*
 * Renders a flight-deal card through CardImageTopComponent that adds a secondaryLogo image, built
 * from a second local drawable, alongside the main top image. Its image height, line limits and
 * button height match FlightDealCardLambda2. It passes no content slot, so CardImageTopComponent
 * falls back to the default for that parameter.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import design.resources.R
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens
import ui.image.ImageItem

object FlightDealCardSecondaryLambda {
    // Composite: card.components.CardImageTopComponent
    @JvmStatic
    @Composable
    public fun render() {
        // Both ImageItem values carry the contentDescription "Flight deal". The logo's ImageItem
        // sets no placeholderColor, so it uses that parameter's default.
        CardImageTopComponent(
            modifier = null,
            imageItem = ImageItem(
                contentDescription = "Flight deal",
                localRes = R.drawable.home_carousel_article1,
                placeholderColor = Color.Blue
            ),
            imageHeight = ComponentSizeTokens.navigationIconlarge,
            headline = AnnotatedString("Fly away for less with long title content content content content content content content content content content content content "),
            body = AnnotatedString("New Zealand and the Pacific Islands with long content content content content content content content content content content content content content"),
            onClick = {

                },
            headlineMaxLines = PaddingTokens.small,
            bodyMaxLines = PaddingTokens.medium,
            buttonHeight = PaddingTokens.xlarge,
            secondaryLogo = ImageItem(
                contentDescription = "Flight deal",
                localRes = R.drawable.airline_logo
            )
        )
    }
}
