package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Color Theme Tokens : Ratings
 */
public data class RunwayColorThemeRatings(
    public val standard: Color,
    public val tripAdvisor: Color,
)
