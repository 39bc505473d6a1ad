package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Color Theme Tokens : Page Indicator
 */
public data class RunwayColorThemePageIndicator(
    public val active: Color,
    public val inactive: Color,
)
