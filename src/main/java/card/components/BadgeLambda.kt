/*
 * Renders one extra-small ButtonUtility icon button that shows a local drawable resource and uses
 * the ON_MEDIA_DARK palette, through a single static render entry point.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import design.resources.R
import ui.image.ImageItem

object BadgeLambda {
    // Composite: card.components.ButtonUtility
    @JvmStatic
    @Composable
    public fun render(
        modifier: Modifier
    ) {
        ButtonUtility(
            icon = ImageItem(
                localRes = R.drawable.destination_maui
            ),
            onClick = {

                },
            buttonSize = ButtonSize2.XSMALL,
            buttonPalette = ButtonPalette.ON_MEDIA_DARK
        )
    }
}
