/*
 * Draws an extra-small ON_MEDIA_DARK close-icon utility button with a no-op click, using the same
 * arguments as CloseIconButtonAltContent, modifier included.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.image.ImageItem
import resources.Drawables

@Composable
internal fun CloseIconButtonContent(modifier: Modifier) {
    ButtonUtility(
        image = ImageItem(assetDrawableId = Drawables.closeIcon),
        onClick = { },
        buttonSize = UtilityButtonSize.XSMALL,
        utilityColor = ButtonPalette.ON_MEDIA_DARK,
        modifier = modifier,
    )
}
