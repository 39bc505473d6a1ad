package app.theme.runway

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import brandcolors.BrandExtendedColors
import brandcolors.BrandNotificationColors

/**
 * Root design-system theme composable for the app.
 *
 * Each call to this function provides a new set of theme components based on the current
 * theme mode (dark/light) and brand settings.
 *
 * @param isDarkTheme Whether to use the dark theme variant (defaults to system preference)
 * @param typography Typography system to use (defaults to current AppTheme typography)
 * @param content The content wrapped by this theme
 */
@Composable
public fun RunwayTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    typography: RunwayTypography = AppTheme.typography,
    content: @Composable () -> Unit,
) {
    // Nothing here is remembered, so all three sets are rebuilt on every recomposition. Each takes
    // the same isDarkTheme, so they always agree on mode.
    val colorScheme = AppTheme.createColorScheme(isDarkTheme)
    val notificationColorScheme = BrandNotificationColors.forTheme(isDarkTheme)
    val extendedColors = BrandExtendedColors.forTheme(isDarkTheme)

    // The typography default reads the enclosing provider, so a nested RunwayTheme keeps an outer
    // custom typography unless one is passed.
    CompositionLocalProvider(
        AppTheme.typographyLocal provides typography,
        AppTheme.colorSchemeLocal provides colorScheme,
        AppTheme.notificationColorSchemeLocal provides notificationColorScheme,
        AppTheme.extendedColorsLocal provides extendedColors,
    ) {
        MaterialTheme(
            colorScheme = colorScheme.materialColorScheme,
            content = { content() },
        )
    }
}
