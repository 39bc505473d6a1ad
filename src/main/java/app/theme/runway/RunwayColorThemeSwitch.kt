package app.theme.runway

import androidx.compose.ui.graphics.Color as t0_2

/**
 * Color Theme Tokens : Switch
 */
public data class RunwayColorThemeSwitch(
    public val on: t0_2,
    public val off: t0_2,
)
