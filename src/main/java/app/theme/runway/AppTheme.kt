package app.theme.runway

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import colors.ExtendedColors
import colors.NotificationColorScheme
import brandcolors.BrandExtendedColors
import brandcolors.BrandNotificationColors
import brandtheme.BrandColorSchemes
import brandtheme.BrandLightColorScheme
import brandtheme.BrandTypography

/**
 * Entry point to all design-system theme values.
 *
 * Brand selection is fixed for the lifetime of the app.
 */
public object AppTheme {

    public enum class Brand {
        CALRETEC,
        JETSTAR;

        public companion object {
            /**
             * valueOf matches constant names case-sensitively, so the name is uppercased to
             * "CALRETEC". A name with no matching constant throws IllegalArgumentException.
             */
            public val defaultBrand: Brand
                get() = valueOf("calretec".uppercase())
        }
    }

    /**
     * These defaults apply only where no RunwayTheme provider sits above the caller. Because the
     * local is static, a change in a provided value recomposes the whole provided subtree, not
     * just the readers.
     */
    internal val typographyLocal = staticCompositionLocalOf<RunwayTypography> {
        when (Brand.defaultBrand) {
            Brand.CALRETEC -> BrandTypography.typography()
            Brand.JETSTAR -> TODO()
        }
    }

    internal val colorSchemeLocal = staticCompositionLocalOf<RunwayColorTheme> {
        when (Brand.defaultBrand) {
            Brand.CALRETEC -> BrandLightColorScheme.colorScheme()
            Brand.JETSTAR -> TODO()
        }
    }

    internal val notificationColorSchemeLocal = staticCompositionLocalOf<NotificationColorScheme> {
        when (Brand.defaultBrand) {
            Brand.CALRETEC -> BrandNotificationColors.default()
            Brand.JETSTAR -> TODO()
        }
    }

    internal val extendedColorsLocal = staticCompositionLocalOf<ExtendedColors> {
        when (Brand.defaultBrand) {
            Brand.CALRETEC -> BrandExtendedColors.default()
            Brand.JETSTAR -> TODO()
        }
    }

    /**
     * Outside RunwayTheme this returns the light scheme from the default above, whatever the
     * system dark mode is.
     */
    public val colorScheme: RunwayColorTheme
        @Composable get() = colorSchemeLocal.current

    public val notificationColorScheme: NotificationColorScheme
        @Composable get() = notificationColorSchemeLocal.current

    public val typography: RunwayTypography
        @Composable get() = typographyLocal.current

    public val colors: AppThemeColors
        @Composable get() = AppThemeColors(colorSchemeLocal.current)

    /**
     * Creates a [RunwayColorTheme] based on the current brand and theme mode.
     *
     * @param isDarkTheme Whether to use the dark theme variant
     * @return The appropriate [RunwayColorTheme] instance
     */
    public fun createColorScheme(isDarkTheme: Boolean): RunwayColorTheme {
        return when (Brand.defaultBrand) {
            Brand.CALRETEC -> BrandColorSchemes.colorScheme(isDarkTheme)
            Brand.JETSTAR -> TODO()
        }
    }

}
