/*
 * Draws a round, icon-only button whose container and icon colours come from a ButtonPalette entry
 * and switch to the pressed pair while a press is held. The remembered interaction source is
 * passed to the IconButton, so the press state read here is that button's own. The icon colour
 * worked out from it is used both as the button's content colour and as the tint of the drawn
 * image.
 */
package button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import card.components.ImageItemComponent
import design.tokens.ColorTokens
import ui.image.ImageItem

/** Colour sets of the utility (icon-only) buttons; MUTED shares the on-media-light colours. */
enum class ButtonPalette(
    val icon: Color,
    val container: Color,
    val pressedIcon: Color,
    val pressedContainer: Color,
) {
    ON_MEDIA_DARK(ColorTokens.colorValue53, ColorTokens.colorValue66, ColorTokens.colorValue53, ColorTokens.colorValue68),
    ON_MEDIA_LIGHT(ColorTokens.colorValue51, ColorTokens.colorValue59, ColorTokens.colorValue51, ColorTokens.colorValue53),
    MUTED(ColorTokens.colorValue51, ColorTokens.colorValue59, ColorTokens.colorValue51, ColorTokens.colorValue53),
}

/** Sizes of the utility buttons: the button's side and its icon's. */
enum class ButtonUtilitySize(val size: Dp, val iconSize: Dp) {
    /**
     * This is the only size, so every ButtonUtility is 40 dp with a 24 dp icon, which leaves 8 dp
     * between icon and edge on each side.
     */
    MEDIUM(40.dp, 24.dp),
}

/** A round icon-only button in one of the [ButtonPalette] colours; pressing swaps to the pressed pair. */
@Composable
fun ButtonUtility(
    color: ButtonPalette,
    imageItem: ImageItem,
    onClick: () -> Unit,
    size: ButtonUtilitySize,
    modifier: Modifier = Modifier,
) {
    // remember keeps one source across recompositions; creating a new one each time would drop the
    // pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val iconColor = if (pressed) color.pressedIcon else color.icon
    IconButton(
        onClick = onClick,
        modifier = modifier.size(size.size),
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = if (pressed) color.pressedContainer else color.container,
            contentColor = iconColor,
        ),
        interactionSource = interactionSource,
    ) {
        // The copy replaces any tint the caller set on imageItem, so the icon always follows the
        // palette's icon or pressed-icon colour.
        ImageItemComponent(imageItem.copy(tintColor = iconColor), Modifier.size(size.iconSize))
    }
}
