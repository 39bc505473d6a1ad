/*
 * Renders one ButtonUtility with the media-button icon, dark on-media tint and extra-small size,
 * passing the caller's modifier through as contentModifier and giving it an explicit touch target.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import design.button.ButtonColors
import design.resources.Drawables
import ui.image.ImageItem

internal object DarkMediaButtonContentPreview {
    @Composable
    fun content(contentModifier: Modifier) {
        // Both touch-target dimensions come from ButtonColors.touchTargetWidth(), so width and
        // height always match.
        val buttonBorderValue = ButtonColors.touchTargetWidth()
        val buttonPaddingValue = ButtonColors.touchTargetWidth()
        card.components.ButtonUtility(
            icon = ImageItem(assetDrawableId = Drawables.mediaButtonIcon),
            tint = ContentEmphasis.ON_MEDIA_DARK,
            size = BadgeSize.XSMALL,
            onClick = { onClick() },
            contentModifier = contentModifier,
            touchTargetSize = TouchTargetSize(
                width = buttonBorderValue,
                height = buttonPaddingValue
            )
        )
    }

    private fun onClick() {
    }
}
