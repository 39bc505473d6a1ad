/*
 * Collects the app's color tokens into one immutable value: a Material 3 ColorScheme plus one
 * holder for each component family. Holders marked private, such as border, switch and tab, cannot
 * be read outside this class, so callers only reach the public ones.
 */
package app.theme.runway

import androidx.compose.material3.ColorScheme

/**
 * Two themes are equal only when every constructor property matches, private holders included, so
 * hidden holders still affect equals, hashCode and copy.
 */
data class RunwayColorTheme(
    val materialColorScheme: ColorScheme,
    val brand: RunwayColorThemeBrand,
    val icon: RunwayColorThemeIcon,
    val text: RunwayColorThemeText,
    val interactive: RunwayColorThemeInteractive,
    private val border: RunwayColorThemeBorder,
    val charts: RunwayColorThemeCharts,
    val chip: RunwayColorThemeChip,
    val divider: RunwayColorThemeDivider,
    private val handle: RunwayColorThemeHandle,
    private val image: RunwayColorThemeImage,
    private val loadingIndicator: RunwayColorThemeLoadingIndicator,
    val notification: RunwayColorThemeNotification,
    private val pageIndicator: RunwayColorThemePageIndicator,
    private val ratings: RunwayColorThemeRatings,
    val surface: RunwayColorThemeSurface,
    private val switch: RunwayColorThemeSwitch,
    private val tab: RunwayColorThemeTab,
    val textField: RunwayColorThemeTextField,
    private val web: RunwayColorThemeWeb,
    val app: RunwayColorThemeApp,
    val transparency: RunwayColorThemeTransparency,
    val tiers: RunwayColorThemeTiers,
) {
    /**
     * Computed again on every read from materialColorScheme.primary; the result is not
     * stored.
     */
    val schemeColor get() = materialColorScheme.primary
}
