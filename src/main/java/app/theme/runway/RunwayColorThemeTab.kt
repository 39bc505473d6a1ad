package app.theme.runway

import androidx.compose.ui.graphics.Color as t0_2

/**
 * Color Theme Tokens : Tab
 */
public data class RunwayColorThemeTab(
    public val active: t0_2,
    public val inactive: t0_2,
)
