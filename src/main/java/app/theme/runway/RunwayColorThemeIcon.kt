/*
 * Icon colors, where secondary and primaryOnDark are public and primary is private.
 */
package app.theme.runway

import androidx.compose.ui.graphics.Color

data class RunwayColorThemeIcon internal constructor(
    private val primary: Color,
    val secondary: Color,
    val primaryOnDark: Color
)
