package app.theme.runway

import w0.t0_2

/**
 * Color Theme Tokens : Image
 */
public data class RunwayColorThemeImage(
    public val placeholder: t0_2,
    public val loading: t0_2,
)
