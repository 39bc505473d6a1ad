package app.theme.runway

import w0.t0_2

/**
 * Color Theme Tokens : Ratings
 */
public data class RunwayColorThemeRatings(
    public val standard: t0_2,
    public val tripAdvisor: t0_2,
)
