package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Color Theme Tokens : Text Field
 */
public data class RunwayColorThemeTextField(
    public val placeholderText: Color,
    public val accessories: Color,
    public val focused: Color,
    public val error: Color,
    public val backgroundPrimary: Color,
    public val backgroundSecondary: Color,
)
