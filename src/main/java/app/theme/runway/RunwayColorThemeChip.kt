/*
 * Chip palette with foreground and background pairs for the primary and secondary variants in
 * enabled, hover, pressed and selected states.
 */
package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Enabled and pressed pairs are public for both variants, while hover and selected pairs are
 * private and unreadable by callers, yet still compared by equals.
 */
data class RunwayColorThemeChip internal constructor(
    val primaryEnabledForeground: Color,
    val primaryEnabledBackground: Color,
    private val primaryHoverForeground: Color,
    private val primaryHoverBackground: Color,
    val primaryPressedForeground: Color,
    val primaryPressedBackground: Color,
    private val primarySelectedForeground: Color,
    private val primarySelectedBackground: Color,
    val secondaryEnabledForeground: Color,
    val secondaryEnabledBackground: Color,
    private val secondaryHoverForeground: Color,
    private val secondaryHoverBackground: Color,
    val secondaryPressedForeground: Color,
    val secondaryPressedBackground: Color,
    private val secondarySelectedForeground: Color,
    private val secondarySelectedBackground: Color,
)
