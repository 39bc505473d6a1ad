package app.theme.runway

import androidx.compose.ui.graphics.Color as t0_2

/**
 * Color Theme Tokens : Image
 */
public data class RunwayColorThemeImage(
    public val placeholder: t0_2,
    public val loading: t0_2,
)
