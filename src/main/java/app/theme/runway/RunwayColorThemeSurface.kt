package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Color Theme Tokens : Surface
 */
public data class RunwayColorThemeSurface(
    public val backgroundPrimary: Color,
    public val backgroundSecondary: Color,
    public val backgroundTertiary: Color,
    public val backgroundDark: Color,
    public val backgroundToast: Color,
    public val highlightOnPrimary: Color,
    public val highlightOnSecondary: Color,
    public val highlightOnTertiary: Color,
    public val elevationTapped: Color,
)
