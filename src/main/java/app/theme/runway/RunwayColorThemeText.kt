package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Color Theme Tokens : Text
 */
public data class RunwayColorThemeText(
    public val primary: Color,
    public val secondary: Color,
    public val primaryOnDark: Color,
    public val secondaryOnDark: Color,
    public val positive: Color,
    public val warning: Color,
    public val negative: Color,
)
