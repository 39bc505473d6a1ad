/*
 * Holds a single private foreground color that has no public getter.
 */
package app.theme.runway

import androidx.compose.ui.graphics.Color

data class RunwayColorThemeHandle internal constructor(private val foreground: Color)
