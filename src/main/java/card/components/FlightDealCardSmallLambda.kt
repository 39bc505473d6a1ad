/*
 * Renders a flight-deal card through CardImageTopComponent whose image height comes from
 * DrawableSizes.large rather than from a padding or component-size token. It fills the content and
 * trailing slots with the small-card lambdas from CardComponentsSingletons. It passes no actions
 * argument, so that parameter stays at its declared default.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import design.resources.DrawableSizes
import design.resources.R
import design.tokens.PaddingTokens
import ui.image.ImageItem

object FlightDealCardSmallLambda {
    // Composite: card.components.CardImageTopComponent
    @JvmStatic
    @Composable
    public fun render() {
        // buttonSpacing is PaddingTokens.none, as in the action and empty-list cards, while
        // buttonHeight is left at its default here.
        CardImageTopComponent(
            modifier = null,
            imageItem = ImageItem(
                contentDescription = "Flight deal",
                localRes = R.drawable.home_carousel_article1,
                placeholderColor = Color.Blue
            ),
            imageHeight = DrawableSizes.large,
            headline = AnnotatedString("Fly away for less with long title content content content content content content content content content content content content "),
            body = AnnotatedString("New Zealand and the Pacific Islands with long content content content content content content content content content content content content content"),
            onClick = {

                },
            headlineMaxLines = PaddingTokens.none,
            bodyMaxLines = PaddingTokens.none,
            content = CardComponentsSingletons.smallCardContent,
            trailingContent = CardComponentsSingletons.smallCardTrailingContent,
            buttonSpacing = PaddingTokens.none
        )
    }
}
