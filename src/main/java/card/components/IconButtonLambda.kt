/*
 * Provides one shared composable block that draws the sample-icon utility button with an
 * extra-small badge, media-dark emphasis and an empty click handler.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.image.ImageItem
import resources.Drawables

private class IconButtonLambda : Function3<Modifier, Composer, Int, Unit> {
  @Composable
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
    // Unlike ContentModifierButtonLambda, neither the incoming modifier nor a touch target size is
    // passed, so ButtonUtility's defaults apply.
    ButtonUtility(
      image = ImageItem(assetDrawableId = Drawables.sampleIcon),
      onClick = {},
      badgeStyle = BadgeSize.XSMALL,
      colorValue = ContentEmphasis.ON_MEDIA_DARK
    )
  }

  companion object {
    val INSTANCE: IconButtonLambda = IconButtonLambda()
  }
}
