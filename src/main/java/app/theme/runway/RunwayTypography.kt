package app.theme.runway

import androidx.compose.ui.text.TextStyle

/**
 * Text styles of the design system, read through AppTheme.typography.
 */
data class RunwayTypography(
    val display: TextStyle,
    val heading: TextStyle,
    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading3: TextStyle,
    val heading4: TextStyle,
    val heading5: TextStyle,
    val heading6: TextStyle,
    val subheading1: TextStyle,
    val title: TextStyle,
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val subtitle: TextStyle,
    val body: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val caption: TextStyle,
    val label: TextStyle,
    val primary: TextStyle,
    val secondary: TextStyle,
    val buttonTitle: TextStyle,
    val buttonTitleSmall: TextStyle,
    val buttonSubtitle: TextStyle,
    val textExtraSmall: TextStyle,
    val textSmall: TextStyle,
    val textSmallEmphasis: TextStyle,
    val textMedium: TextStyle,
    val textMediumEmphasis: TextStyle,
    val textLarge: TextStyle,
    val textLargeEmphasis: TextStyle,
)

/** Link colour of interactive text. */
data class RunwayColorThemeInteractive internal constructor(val link: androidx.compose.ui.graphics.Color)
