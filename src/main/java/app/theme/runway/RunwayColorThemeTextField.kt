package app.theme.runway

import androidx.compose.ui.graphics.Color as t0_2

/**
 * Color Theme Tokens : Text Field
 */
public data class RunwayColorThemeTextField(
    public val placeholderText: t0_2,
    public val accessories: t0_2,
    public val focused: t0_2,
    public val error: t0_2,
    public val backgroundPrimary: t0_2,
    public val backgroundSecondary: t0_2,
)
