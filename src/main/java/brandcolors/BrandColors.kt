/*
 * Gives the brand's notification and extended colour sets for Compose, picking a fixed light or
 * dark set from the dark-theme flag; default() is always the light set.
 */
package brandcolors

import androidx.compose.ui.graphics.Color
import colors.ExtendedColors
import colors.NotificationColorScheme

/** The brand's notification colours for light and dark mode. */
object BrandNotificationColors {
    fun default(): NotificationColorScheme = forTheme(false)

    /**
     * These are the same literals as the info, ok, warn, err and bg entries of the palettes in
     * BrandTheme, but copied, so editing one file leaves the other unchanged.
     */
    fun forTheme(isDarkTheme: Boolean): NotificationColorScheme =
        if (isDarkTheme) NotificationColorScheme(Color(0xFF82B1FF), Color(0xFF6FCF87), Color(0xFFFFB74D), Color(0xFFFF6B6B), Color(0xFF121212))
        else NotificationColorScheme(Color(0xFF1F5FAD), Color(0xFF1E7B34), Color(0xFFB25E00), Color(0xFFB00020), Color(0xFFFFFFFF))
}

/** The brand's extended colours for light and dark mode. */
object BrandExtendedColors {
    fun default(): ExtendedColors = forTheme(false)

    fun forTheme(isDarkTheme: Boolean): ExtendedColors =
        if (isDarkTheme) ExtendedColors(Color(0xFF6FCF87), Color(0xFFFFB74D), Color(0xFFFF6B6B), Color(0xFFB3B3B3))
        else ExtendedColors(Color(0xFF1E7B34), Color(0xFFB25E00), Color(0xFFB00020), Color(0xFF5C5C5C))
}
