/*
 * Names the screen colours of the help and welcome screens after tokens of AppTheme.colorScheme,
 * and wraps Material3 Scaffold and StyledText so those screens share one frame and one text style.
 * Every AppColors value is a @Composable getter that reads the scheme on each access. So it
 * follows the theme current at the call site and can only be read during composition. AppScaffold
 * takes its container colour and default content colour from AppColors, and AppText passes its
 * arguments to StyledText unchanged.
 */
package theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.theme.runway.AppTheme
import card.components.StyledText
import card.components.TypographyStyle

/**
 * The screen colours of the help and welcome screens, taken from the RunwayTheme colour scheme
 * around them (some screens read them as properties, others call them).
 */
object AppColors {
    /**
     * background, primaryBackground, surface and topBarContainer all read the same
     * backgroundPrimary token, so a change to that token moves all four together.
     */
    val background: Color @Composable get() = AppTheme.colorScheme.surface.backgroundPrimary
    val primaryBackground: Color @Composable get() = AppTheme.colorScheme.surface.backgroundPrimary
    val secondaryBackground: Color @Composable get() = AppTheme.colorScheme.surface.backgroundSecondary
    val surface: Color @Composable get() = AppTheme.colorScheme.surface.backgroundPrimary
    val topBarContainer: Color @Composable get() = AppTheme.colorScheme.surface.backgroundPrimary
    /**
     * The card and pill colours come from the Material scheme's surfaceVariant, not from the
     * surface group that the backgrounds read.
     */
    val cardBackground: Color @Composable get() = AppTheme.colorScheme.materialColorScheme.surfaceVariant
    val cardSurface: Color @Composable get() = AppTheme.colorScheme.materialColorScheme.surfaceVariant
    val cardContainer: Color @Composable get() = AppTheme.colorScheme.materialColorScheme.surfaceVariant
    val pillBackground: Color @Composable get() = AppTheme.colorScheme.materialColorScheme.surfaceVariant
    val textPrimary: Color @Composable get() = AppTheme.colorScheme.text.primary
    val textSecondary: Color @Composable get() = AppTheme.colorScheme.text.secondary
    val text: Color @Composable get() = AppTheme.colorScheme.text.primary
    val headingText: Color @Composable get() = AppTheme.colorScheme.text.primary
    val primaryContent: Color @Composable get() = AppTheme.colorScheme.text.primary
    val secondaryContent: Color @Composable get() = AppTheme.colorScheme.text.secondary
    val topBarContent: Color @Composable get() = AppTheme.colorScheme.text.primary
    /**
     * accent, cardIcon and primaryButtonBackground all read the brand colour, so they change
     * together.
     */
    val accent: Color @Composable get() = AppTheme.colorScheme.brand.color
    val cardIcon: Color @Composable get() = AppTheme.colorScheme.brand.color
    val divider: Color @Composable get() = AppTheme.colorScheme.divider.standard
    val primaryButtonBackground: Color @Composable get() = AppTheme.colorScheme.brand.color
    /**
     * The button text reads the Material scheme's onPrimary, while the button background two lines
     * up reads the brand colour.
     */
    val primaryButtonText: Color @Composable get() = AppTheme.colorScheme.materialColorScheme.onPrimary
    val secondaryButtonBorder: Color @Composable get() = AppTheme.colorScheme.text.primary
    val secondaryButtonText: Color @Composable get() = AppTheme.colorScheme.text.primary

    /**
     * The function forms return the same values as the properties; surfaceColor() gives
     * cardBackground (surfaceVariant), not the surface property, and onBackground() gives
     * textPrimary.
     */
    @Composable fun background(): Color = background
    @Composable fun onBackground(): Color = textPrimary
    @Composable fun textPrimary(): Color = textPrimary
    @Composable fun primaryText(): Color = textPrimary
    @Composable fun surfaceColor(): Color = cardBackground
}

/** The page frame of the help and welcome screens: an optional top bar over the content. */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // contentColor becomes the default colour for text and icons inside both topBar and content.
    // The PaddingValues that Scaffold hands to content hold the top bar's height, so content that
    // ignores them draws beneath the bar.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        containerColor = AppColors.background,
        contentColor = AppColors.textPrimary,
        content = content,
    )
}

/** Styled text of the welcome screen; headings are announced as headings. */
@Composable
fun AppText(
    text: AnnotatedString,
    contentDescription: String,
    style: TypographyStyle,
    isHeading: Boolean,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
) {
    StyledText(text, contentDescription, style, isHeading, modifier = modifier, textAlign = textAlign)
}
