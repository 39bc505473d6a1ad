package app.theme.runway

import androidx.compose.ui.graphics.Color as t0_2

/**
 * Color Theme Tokens : Loading Indicator
 */
public data class RunwayColorThemeLoadingIndicator(
    public val primary: t0_2,
    public val secondary: t0_2,
    public val inverse: t0_2,
)
