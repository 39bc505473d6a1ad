package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Color Theme Tokens : Loading Indicator
 */
public data class RunwayColorThemeLoadingIndicator(
    public val primary: Color,
    public val secondary: Color,
    public val inverse: Color,
)
