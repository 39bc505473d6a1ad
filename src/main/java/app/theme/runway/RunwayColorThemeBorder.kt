/*
 * Holds three border colors, none of which has a public getter.
 */
package app.theme.runway

import androidx.compose.ui.graphics.Color

data class RunwayColorThemeBorder internal constructor(
    private val strong: Color, private val standard: Color, private val subtle: Color
)
