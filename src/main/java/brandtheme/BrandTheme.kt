/*
 * Builds the brand's Runway colour theme and type scale from two fixed palettes. colorScheme picks
 * the light or dark Palette and hands it to build. build fills a Material 3 scheme and every
 * Runway colour group from the palette's eight roles, plus its clear and overlay defaults, so
 * changing one Palette value recolours every slot mapped to that role. BrandLightColorScheme
 * reuses build with the light palette, and BrandTypography derives every text style from one
 * size-and-weight helper.
 */
package brandtheme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.runway.*

/** Colours a brand scheme is built from. */
internal class Palette(
    val fg: Color, val bg: Color, val muted: Color, val accent: Color,
    val ok: Color, val warn: Color, val err: Color, val info: Color,
    val clear: Color = Color.Transparent, val overlay: Color = Color(0x66000000),
)

/**
 * Leaves clear and overlay at the Palette defaults, transparent and semi-transparent black; dark
 * does the same.
 */
private val light = Palette(
    fg = Color(0xFF1A1A1A), bg = Color(0xFFFFFFFF), muted = Color(0xFF5C5C5C), accent = Color(0xFFC8102E),
    ok = Color(0xFF1E7B34), warn = Color(0xFFB25E00), err = Color(0xFFB00020), info = Color(0xFF1F5FAD),
)
private val dark = Palette(
    fg = Color(0xFFFFFFFF), bg = Color(0xFF121212), muted = Color(0xFFB3B3B3), accent = Color(0xFFFF5A6E),
    ok = Color(0xFF6FCF87), warn = Color(0xFFFFB74D), err = Color(0xFFFF6B6B), info = Color(0xFF82B1FF),
)

/** The brand's light and dark colour schemes. */
object BrandColorSchemes {
    // The one flag chooses both the palette and whether build uses darkColorScheme or
    // lightColorScheme, so here they always agree; build itself would accept a mismatched pair.
    fun colorScheme(isDarkTheme: Boolean): RunwayColorTheme = build(if (isDarkTheme) dark else light, isDarkTheme)

    // Arguments reach RunwayColorTheme by position, so their order must match its constructor: the
    // Material scheme first, then the groups from brand to tiers, with the interactive group built
    // inline from the accent. Material primary is the accent, background and surface share bg, and
    // onBackground and onSurface share fg; Material slots not named keep the chosen scheme's
    // library defaults.
    internal fun build(p: Palette, isDark: Boolean) = RunwayColorTheme(
        if (isDark) darkColorScheme(primary = p.accent, background = p.bg, surface = p.bg, onBackground = p.fg, onSurface = p.fg, error = p.err)
        else lightColorScheme(primary = p.accent, background = p.bg, surface = p.bg, onBackground = p.fg, onSurface = p.fg, error = p.err),
        brandGroup(p), iconGroup(p), textGroup(p), RunwayColorThemeInteractive(p.accent), borderGroup(p), chartsGroup(p),
        chipGroup(p), dividerGroup(p), handleGroup(p), imageGroup(p), loadingIndicatorGroup(p), notificationGroup(p),
        pageIndicatorGroup(p), ratingsGroup(p), surfaceGroup(p), switchGroup(p), tabGroup(p), textFieldGroup(p),
        webGroup(p), appGroup(p), transparencyGroup(p), tiersGroup(p),
    )

    private fun brandGroup(p: Palette) = RunwayColorThemeBrand(p.accent)
    private fun iconGroup(p: Palette) = RunwayColorThemeIcon(p.accent, p.muted, p.accent)
    private fun textGroup(p: Palette) = RunwayColorThemeText(p.fg, p.muted, p.bg, p.muted, p.ok, p.warn, p.err)
    private fun borderGroup(p: Palette) = RunwayColorThemeBorder(p.accent, p.accent, p.muted)
    // Twenty positional colours: positions 4 to 6 take ok, warn and err, and every other slot is
    // accent or muted.
    private fun chartsGroup(p: Palette) = RunwayColorThemeCharts(p.accent, p.muted, p.accent, p.ok, p.warn, p.err, p.accent, p.muted, p.accent, p.accent, p.muted, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent)
    // Sixteen colours in foreground and background pairs: the first four pairs are fg on bg, the
    // last four muted on bg.
    private fun chipGroup(p: Palette) = RunwayColorThemeChip(p.fg, p.bg, p.fg, p.bg, p.fg, p.bg, p.fg, p.bg, p.muted, p.bg, p.muted, p.bg, p.muted, p.bg, p.muted, p.bg)
    private fun dividerGroup(p: Palette) = RunwayColorThemeDivider(p.accent, p.accent, p.muted)
    private fun handleGroup(p: Palette) = RunwayColorThemeHandle(p.fg)
    private fun imageGroup(p: Palette) = RunwayColorThemeImage(p.muted, p.accent)
    private fun loadingIndicatorGroup(p: Palette) = RunwayColorThemeLoadingIndicator(p.accent, p.muted, p.accent)
    // Fifteen colours: info, ok, warn and err each fill three slots in a row, then come accent,
    // accent and muted.
    private fun notificationGroup(p: Palette) = RunwayColorThemeNotification(p.info, p.info, p.info, p.ok, p.ok, p.ok, p.warn, p.warn, p.warn, p.err, p.err, p.err, p.accent, p.accent, p.muted)
    private fun pageIndicatorGroup(p: Palette) = RunwayColorThemePageIndicator(p.accent, p.muted)
    private fun ratingsGroup(p: Palette) = RunwayColorThemeRatings(p.accent, p.accent)
    private fun surfaceGroup(p: Palette) = RunwayColorThemeSurface(p.bg, p.bg, p.bg, p.bg, p.bg, p.accent, p.muted, p.accent, p.accent)
    private fun switchGroup(p: Palette) = RunwayColorThemeSwitch(p.accent, p.muted)
    private fun tabGroup(p: Palette) = RunwayColorThemeTab(p.accent, p.muted)
    private fun textFieldGroup(p: Palette) = RunwayColorThemeTextField(p.muted, p.accent, p.accent, p.err, p.bg, p.bg)
    private fun webGroup(p: Palette) = RunwayColorThemeWeb(p.fg)
    private fun appGroup(p: Palette) = RunwayColorThemeApp(p.fg)
    // Eight colours: clear first, fg second, then six slots that all share the one overlay colour.
    private fun transparencyGroup(p: Palette) = RunwayColorThemeTransparency(p.clear, p.fg, p.overlay, p.overlay, p.overlay, p.overlay, p.overlay, p.overlay)
    // Thirty-six positional colours, all accent except positions 2, 6, 10, 13 and 19, which take
    // muted.
    private fun tiersGroup(p: Palette) = RunwayColorThemeTiers(p.accent, p.muted, p.accent, p.accent, p.accent, p.muted, p.accent, p.accent, p.accent, p.muted, p.accent, p.accent, p.muted, p.accent, p.accent, p.accent, p.accent, p.accent, p.muted, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent, p.accent)
}

/** The light scheme, used where no RunwayTheme is above the caller. */
object BrandLightColorScheme {
    /**
     * Gives the same result as BrandColorSchemes.colorScheme(false), built anew on each call.
     */
    fun colorScheme(): RunwayColorTheme = BrandColorSchemes.build(light, false)
}

/** The brand's type scale. */
object BrandTypography {
    /**
     * Line height is always six sp above the font size, so style(16) gives 16.sp text on 22.sp
     * lines; weight defaults to Normal.
     */
    private fun style(size: Int, weight: FontWeight = FontWeight.Normal) =
        TextStyle(fontSize = size.sp, lineHeight = (size + 6).sp, fontWeight = weight)

    /**
     * Several names get equal but separate styles, for example heading and heading1 at 28 bold, or
     * body, body1, bodyLarge and textMedium at 16 normal. Changing one of those calls leaves its
     * twins as they were.
     */
    fun typography(): RunwayTypography = RunwayTypography(
        display = style(40, FontWeight.Bold), heading = style(28, FontWeight.Bold),
        heading1 = style(28, FontWeight.Bold), heading2 = style(24, FontWeight.Bold),
        heading3 = style(20, FontWeight.Bold), heading4 = style(18, FontWeight.Bold),
        heading5 = style(16, FontWeight.Bold), heading6 = style(14, FontWeight.Bold),
        subheading1 = style(18), title = style(20, FontWeight.SemiBold), titleLarge = style(22, FontWeight.SemiBold),
        titleMedium = style(16, FontWeight.SemiBold), subtitle = style(16), body = style(16), body1 = style(16),
        body2 = style(14), bodyLarge = style(16), bodyMedium = style(14), bodySmall = style(12), caption = style(12),
        label = style(14, FontWeight.Medium), primary = style(16), secondary = style(14),
        buttonTitle = style(16, FontWeight.SemiBold), buttonTitleSmall = style(14, FontWeight.SemiBold), buttonSubtitle = style(12),
        textExtraSmall = style(12), textSmall = style(14), textSmallEmphasis = style(14, FontWeight.SemiBold),
        textMedium = style(16), textMediumEmphasis = style(16, FontWeight.SemiBold),
        textLarge = style(18), textLargeEmphasis = style(18, FontWeight.SemiBold),
    )
}
