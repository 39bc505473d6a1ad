/*
 * Supplies one shared composable block that draws the sample-icon utility button with an
 * extra-small badge and media-dark emphasis, forwarding the caller's modifier.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import button.ButtonColors
import ui.image.ImageItem
import resources.Drawables

private class ContentModifierButtonLambda : Function3<Modifier, Composer, Int, Unit> {
  @Composable
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
    // Touch target size is built from ButtonColors' width and height, so changing those resizes
    // every button drawn here.
    ButtonUtility(
      image = ImageItem(assetDrawableId = Drawables.sampleIcon),
      onClick = {},
      modifier = modifier,
      badgeStyle = BadgeSize.XSMALL,
      colorValue = ContentEmphasis.ON_MEDIA_DARK,
      touchTargetSize = ButtonColors.let { buttonColors ->
            TouchTargetSize(buttonColors.touchTargetWidth, buttonColors.touchTargetHeight)
          }
    )
  }

  companion object {
    val INSTANCE: ContentModifierButtonLambda = ContentModifierButtonLambda()
  }
}
