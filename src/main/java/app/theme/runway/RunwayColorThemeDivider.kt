/*
 * Divider colors, where only standard is public and default and subtle stay private.
 */
package app.theme.runway

import androidx.compose.ui.graphics.Color

data class RunwayColorThemeDivider internal constructor(
    private val default: Color, val standard: Color, private val subtle: Color
)
