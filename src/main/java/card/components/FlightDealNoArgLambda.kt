/*
 * Provides one shared composable block that draws the flight deal card with an alternate sample
 * image and a vertical padding. It passes no action items, header content or tag, so
 * CardImageTopComponent's defaults fill those.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import ui.image.ImageItem
import resources.Drawables
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens

private class FlightDealNoArgLambda : Function2<Composer, Int, Unit> {
  @Composable
  override fun invoke(composer: Composer, changed: Int) {
    // In third position this passes the card image height token where FlightDealCardLambda passes
    // a spacing token, and the later positional spacing tokens are larger here, so the two cards
    // differ in those slots.
    CardImageTopComponent(
      null,
      ImageItem(
        assetDrawableId = Drawables.sampleImageAlternate,
        contentDescription = "Flight deal",
        backgroundColor = Color.c
      ),
      ComponentSizeTokens.cardImageHeight,
      AnnotatedString("Fly away for less with long title content content content content content content content content content content content content "),
      AnnotatedString("New Zealand and the Pacific Islands with long content content content content content content content content content content content content content"),
      {},
      PaddingTokens.spacingXLarge,
      PaddingTokens.spacingLarge,
      verticalPadding = PaddingTokens.spacingXSmall
    )
  }

  companion object {
    val INSTANCE: FlightDealNoArgLambda = FlightDealNoArgLambda()
  }
}
