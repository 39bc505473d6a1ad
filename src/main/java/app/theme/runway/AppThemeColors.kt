/*
 * Maps a RunwayColorTheme onto small role groups that components read, such as text, accent,
 * surface and chip colours. Every value is copied out of the scheme when the object is built, so a
 * new scheme needs a new instance.
 */
package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * The colour roles the design-system components read through AppTheme.colors, each taken from the
 * current RunwayColorTheme.
 */
class AppThemeColors(scheme: RunwayColorTheme) {
    class Text(val primary: Color, val secondary: Color, val subtle: Color)
    class Pair(val primary: Color, val secondary: Color)
    class Subtle(val primary: Color, val subtle: Color)
    class Link(val link: Color)
    class Highlight(val subtle: Color)
    class Single(val color: Color)
    class ChipAction(
        val foreground: Color, val foregroundPressed: Color, val foregroundPrimary: Color, val foregroundPrimaryPressed: Color,
        val background: Color, val backgroundPressed: Color, val backgroundPrimary: Color, val backgroundPrimaryPressed: Color,
    )

    /**
     * text.subtle and text.secondary are the same colour, scheme.text.secondary.
     */
    val text = Text(scheme.text.primary, scheme.text.secondary, scheme.text.secondary)
    /**
     * accent pairs the brand colour with the Material scheme's primary, which is a separate value.
     */
    val accent = Pair(scheme.brand.color, scheme.materialColorScheme.primary)
    val interactive = Link(scheme.interactive.link)
    val highlight = Highlight(scheme.materialColorScheme.primaryContainer)
    /**
     * outline and border both use divider.standard in both slots, so they look the same.
     */
    val outline = Subtle(scheme.divider.standard, scheme.divider.standard)
    /**
     * icon.primary is the primary text colour, not an icon colour from the scheme.
     */
    val icon = Subtle(scheme.text.primary, scheme.icon.secondary)
    val surface = Pair(scheme.surface.backgroundPrimary, scheme.surface.backgroundSecondary)
    val border = Subtle(scheme.divider.standard, scheme.divider.standard)
    val placeholderText = Single(scheme.textField.placeholderText)
    val supportingText = Single(scheme.text.secondary)
    /**
     * The argument order maps the chip's secondary colours to the unprefixed ChipAction slots and
     * its primary colours to the Primary slots, foregrounds first and then backgrounds.
     */
    val chipAction = scheme.chip.run {
        ChipAction(
            secondaryEnabledForeground, secondaryPressedForeground, primaryEnabledForeground, primaryPressedForeground,
            secondaryEnabledBackground, secondaryPressedBackground, primaryEnabledBackground, primaryPressedBackground,
        )
    }
}
