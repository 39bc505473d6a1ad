package app.theme.runway

import androidx.compose.ui.graphics.Color as t0_2

/**
 * Color Theme Tokens : Ratings
 */
public data class RunwayColorThemeRatings(
    public val standard: t0_2,
    public val tripAdvisor: t0_2,
)
