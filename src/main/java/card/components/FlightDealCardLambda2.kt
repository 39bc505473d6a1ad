/*
 * Renders a flight-deal card through CardImageTopComponent with a blue image placeholder, an image
 * height from ComponentSizeTokens and an explicit buttonHeight. It passes no actions,
 * trailingContent or buttonSpacing, so those parameters take the defaults CardImageTopComponent
 * declares. The only slot it fills is content, with the shared contentSlot lambda.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import design.resources.R
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens
import ui.image.ImageItem

object FlightDealCardLambda2 {
    // Composite: card.components.CardImageTopComponent
    @JvmStatic
    @Composable
    public fun render() {
        // Color.Blue here differs from the LightGray placeholder used by the action and empty-list
        // cards.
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
            content = CardComponentsSingletons.contentSlot
        )
    }
}
