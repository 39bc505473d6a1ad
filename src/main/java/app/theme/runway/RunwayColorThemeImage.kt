package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Color Theme Tokens : Image
 */
public data class RunwayColorThemeImage(
    public val placeholder: Color,
    public val loading: Color,
)
