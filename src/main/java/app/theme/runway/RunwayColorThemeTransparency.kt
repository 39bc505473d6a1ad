package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Transparent, overlay, and "no fill" colour tokens.
 */
public data class RunwayColorThemeTransparency(
    val noFill: Color,
    val textHighlight: Color,
    val overlayPrimaryStrong: Color,
    val overlayPrimaryMedium: Color,
    val overlayPrimarySubtle: Color,
    val overlaySecondaryStrong: Color,
    val overlaySecondaryMedium: Color,
    val overlaySecondarySubtle: Color,
)
