package app.theme.runway

import androidx.compose.ui.graphics.Color as t0_2

/**
 * Color Theme Tokens : Text
 */
public data class RunwayColorThemeText(
    public val primary: t0_2,
    public val secondary: t0_2,
    public val primaryOnDark: t0_2,
    public val secondaryOnDark: t0_2,
    public val positive: t0_2,
    public val warning: t0_2,
    public val negative: t0_2,
)
