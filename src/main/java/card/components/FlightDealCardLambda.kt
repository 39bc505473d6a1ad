/*
 * Provides one shared composable block that lays out an image-topped flight deal card with long
 * title and body text, one icon action, a bottom header area and a primary tag. The action icon,
 * header and tag come from CardComponentsSingletons, so editing those changes every card that
 * reuses them.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import ui.image.ImageItem
import listitem.ListItemEntry
import resources.Drawables
import design.tokens.PaddingTokens

private class FlightDealCardLambda : Function2<Composer, Int, Unit> {
  @Composable
  override fun invoke(composer: Composer, changed: Int) {
    // The first eight arguments go by position, so their order must match CardImageTopComponent's
    // parameters; the first is null and the empty lambda does nothing when run. The icon action
    // has an empty label and an empty handler.
    CardImageTopComponent(
      null,
      ImageItem(
        assetDrawableId = Drawables.sampleImage,
        contentDescription = "Flight deal",
        backgroundColor = Color.f
      ),
      PaddingTokens.spacingMedium,
      AnnotatedString("Fly away for less with long title content content content content content content content content content content content content "),
      AnnotatedString("New Zealand and the Pacific Islands with long content content content content content content content content content content content content content"),
      {},
      PaddingTokens.spacingSmall,
      PaddingTokens.spacingSmall,
      actionItems = listOf(ListItemEntry.IconAction(CardComponentsSingletons.actionIconContent, "", {})),
      bottomHeaderCardContent = CardComponentsSingletons.bottomHeaderContent,
      primaryTag = CardComponentsSingletons.primaryTagContent,
      horizontalPadding = PaddingTokens.spacingSmall
    )
  }

  companion object {
    val INSTANCE: FlightDealCardLambda = FlightDealCardLambda()
  }
}
