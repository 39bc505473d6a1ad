/*
 * Exposes one private brand color through the public color property.
 */
package app.theme.runway

import androidx.compose.ui.graphics.Color

data class RunwayColorThemeBrand internal constructor(private val primary: Color) {
    val color: Color get() = primary
}
