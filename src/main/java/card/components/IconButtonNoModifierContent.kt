/*
 * Draws the same extra-small ON_MEDIA_DARK close-icon utility button with a no-op click, but calls
 * ButtonUtility without a modifier argument.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.image.ImageItem
import resources.Drawables

@Composable
internal fun IconButtonNoModifierContent(modifier: Modifier) {
    ButtonUtility(
        image = ImageItem(assetDrawableId = Drawables.closeIcon),
        onClick = { },
        buttonSize = UtilityButtonSize.XSMALL,
        utilityColor = ButtonPalette.ON_MEDIA_DARK,
    )
}
