package app.theme.runway

import androidx.compose.ui.graphics.Color as t0_2

/**
 * Color Theme Tokens : Surface
 */
public data class RunwayColorThemeSurface(
    public val backgroundPrimary: t0_2,
    public val backgroundSecondary: t0_2,
    public val backgroundTertiary: t0_2,
    public val backgroundDark: t0_2,
    public val backgroundToast: t0_2,
    public val highlightOnPrimary: t0_2,
    public val highlightOnSecondary: t0_2,
    public val highlightOnTertiary: t0_2,
    public val elevationTapped: t0_2,
)
