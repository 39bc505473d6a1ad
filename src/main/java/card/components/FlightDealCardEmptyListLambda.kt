/*
 * Renders the flight-deal card through CardImageTopComponent with the same image, headline and
 * body as the action variant, but with an empty actions list. Its content and trailing slots use
 * the empty-list lambdas from CardComponentsSingletons, showing how the card is laid out when
 * there are no action entries.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import design.resources.R
import design.tokens.PaddingTokens
import ui.image.ImageItem

object FlightDealCardEmptyListLambda {
    // Composite: card.components.CardImageTopComponent
    @JvmStatic
    @Composable
    public fun render() {
        // Passing modifier = null only compiles if CardImageTopComponent declares that parameter
        // as nullable.
        CardImageTopComponent(
            modifier = null,
            imageItem = ImageItem(
                contentDescription = "Flight deal",
                localRes = R.drawable.home_carousel_article1,
                placeholderColor = Color.LightGray
            ),
            imageHeight = PaddingTokens.large,
            headline = AnnotatedString("Fly away for less with long title content content content content content content content content content content content content "),
            body = AnnotatedString("New Zealand and the Pacific Islands with long content content content content content content content content content content content content content"),
            onClick = {

                },
            headlineMaxLines = PaddingTokens.none,
            bodyMaxLines = PaddingTokens.none,
            actions = listOf(),
            content = CardComponentsSingletons.emptyListCardContent,
            trailingContent = CardComponentsSingletons.emptyListCardTrailingContent,
            buttonSpacing = PaddingTokens.none
        )
    }
}
