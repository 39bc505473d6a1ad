package app.theme.runway

import w0.t0_2

/**
 * Color Theme Tokens : Tab
 */
public data class RunwayColorThemeTab(
    public val active: t0_2,
    public val inactive: t0_2,
)
