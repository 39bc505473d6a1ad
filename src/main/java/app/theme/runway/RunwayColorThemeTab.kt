package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Color Theme Tokens : Tab
 */
public data class RunwayColorThemeTab(
    public val active: Color,
    public val inactive: Color,
)
