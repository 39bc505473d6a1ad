/*
 * Wraps a single color and exposes it through the read-only color property.
 */
package app.theme.runway

import androidx.compose.ui.graphics.Color

data class RunwayColorThemeApp internal constructor(private val textFieldEnabled: Color) {
    val color: Color get() = textFieldEnabled
}
