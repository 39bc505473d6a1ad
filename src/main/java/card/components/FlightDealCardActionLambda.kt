/*
 * Renders a sample flight-deal card through CardImageTopComponent, with an image on top, long
 * headline and body text, and one action entry in its actions list. The leading content of that
 * entry and the card's content and trailing slots all come from shared lambdas in
 * CardComponentsSingletons. Those shared slot composables are reused across the card samples in
 * this package, so the same composables appear in several cards.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.components.ListItem
import design.resources.R
import design.tokens.PaddingTokens
import ui.image.ImageItem

object FlightDealCardActionLambda {
    // Composite: card.components.CardImageTopComponent
    @JvmStatic
    @Composable
    public fun render() {
        // Every argument is named, so trailingContent, content and buttonSpacing can share a line
        // after the actions list without depending on parameter order.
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
            actions = listOf<ListItem.Entry>(
                    ListItem.Entry(
                        leadingContent = CardComponentsSingletons.listItemLeadingContent,
                        headline = "",
                        onClick = {

                            }
                    )
                ), content = CardComponentsSingletons.actionCardContent, trailingContent = CardComponentsSingletons.actionCardTrailingContent, buttonSpacing = PaddingTokens.none
        )
    }
}
