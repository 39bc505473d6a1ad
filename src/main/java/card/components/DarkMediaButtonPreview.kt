/*
 * Renders the media-button icon with dark on-media tint and extra-small size, but passes no
 * modifier or touch target, so ButtonUtility's defaults apply there.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import design.resources.Drawables
import ui.image.ImageItem

internal object DarkMediaButtonPreview {
    @Composable
    fun content(modifier: Modifier) {
        card.components.ButtonUtility(
            icon = ImageItem(assetDrawableId = Drawables.mediaButtonIcon),
            tint = ContentEmphasis.ON_MEDIA_DARK,
            size = BadgeSize.XSMALL,
            onClick = { onClick() },
        )
    }

    private fun onClick() {
    }
}
