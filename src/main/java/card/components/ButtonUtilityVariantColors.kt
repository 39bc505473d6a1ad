/*
 * Holds a button's icon and background colors for its enabled and pressed states.
 */
package card.components

import androidx.compose.ui.graphics.Color

data class ButtonUtilityVariantColors(
    val iconEnabledColor: Color,
    val backgroundEnabledColor: Color,
    val iconPressedColor: Color,
    val backgroundPressedColor: Color
)
