package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Color Theme Tokens : Switch
 */
public data class RunwayColorThemeSwitch(
    public val on: Color,
    public val off: Color,
)
