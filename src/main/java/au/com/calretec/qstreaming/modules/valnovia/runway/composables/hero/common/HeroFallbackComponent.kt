/*
 * Renders a placeholder hero banner: a pictogram and a localized heading, centred on a full-width
 * horizontal gradient. The window size class decides two things. It sets the banner's minimum
 * height, and it chooses whether the pictogram sits above the heading in a column (compact width)
 * or beside it in a row (every other width). The window class comes from the current adaptive info
 * unless the caller passes one in. Three previews show different pictogram and label pairs with
 * the default window class.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.window.core.layout.WindowHeightSizeClass
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass
import au.com.calretec.qstreaming.modules.valnovia.R
import card.components.ImageResourceComponent
import app.theme.runway.AppTheme
import design.tokens.ColorTokens
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens

@Composable
fun HeroFallbackComponent(
    @DrawableRes pictogramDrawableRes: Int,
    @StringRes titleStringRes: Int,
    modifier: Modifier = Modifier,
    windowConfig: WindowSizeClass = currentWindowAdaptiveInfo().windowSizeClass,
) {
    // The width class is read once and drives both the height choice and the column-or-row branch
    // below.
    val sizeClass = windowConfig.windowWidthSizeClass
    // Item height depends on the window width, and on the height for expanded widths
    val deviceItemMaxHeight = when (sizeClass) {
        WindowWidthSizeClass.COMPACT -> COMPACT_PORTRAIT_DEVICE_ITEM_MAX_HEIGHT
        WindowWidthSizeClass.MEDIUM -> MEDIUM_AND_EXPANDED_DEVICE_ITEM_MAX_HEIGHT
        // Example: EXPANDED width with COMPACT height gets the compact-landscape height, while
        // EXPANDED width with any other height class gets the shared medium/expanded height.
        WindowWidthSizeClass.EXPANDED -> if (windowConfig.windowHeightSizeClass == WindowHeightSizeClass.COMPACT) COMPACT_LANDSCAPE_DEVICE_ITEM_MAX_HEIGHT else MEDIUM_AND_EXPANDED_DEVICE_ITEM_MAX_HEIGHT
        else -> COMPACT_PORTRAIT_DEVICE_ITEM_MAX_HEIGHT
    }
    // These two colour tokens are the gradient's ends, painted left to right by the horizontal
    // gradient below.
    val gradientStart = ColorTokens.colorValue48
    val gradientEnd = ColorTokens.colorValue50
    // Resolved once here and reused by whichever branch renders the heading.
    val text = stringResource(titleStringRes)

    // The caller's modifier comes first, so its own settings apply before the gradient background.
    // The chosen height is only a minimum through heightIn, so content taller than it makes the
    // banner grow rather than being clipped.
    val levelModifier = modifier
        .background(
            brush = Brush.horizontalGradient(
                colors = listOf(gradientStart, gradientEnd),
            ),
        )
        .fillMaxWidth()
        .heightIn(min = deviceItemMaxHeight)

    // Only the width class picks the layout: COMPACT stacks vertically, and MEDIUM, EXPANDED or
    // any other value falls to the row branch, even though the height rule above gives unknown
    // classes the compact-portrait height.
    when (sizeClass) {
        WindowWidthSizeClass.COMPACT -> {
            // Compact Vertical
            Column(
                modifier = levelModifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The pictogram is a fixed square sized by one token, identical in both branches,
                // so switching layout never resizes it.
                ImageResourceComponent(
                    resourceId = pictogramDrawableRes,
                    modifier = Modifier
                        .width(ComponentSizeTokens.componentSizeValue22)
                        .height(ComponentSizeTokens.componentSizeValue22),
                )
                // The column uses a vertical gap of paddingValue10, while the row branch uses a
                // narrower horizontal gap of paddingValue5.
                Spacer(modifier = Modifier.height(PaddingTokens.paddingValue10))
                Text(
                    text = AnnotatedString(text),
                    modifier = Modifier,
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.heading,
                )
            }
        }

        else -> {
            // Medium and Expanded Horizontal
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = levelModifier,
            ) {
                ImageResourceComponent(
                    resourceId = pictogramDrawableRes,
                    modifier = Modifier
                        .width(ComponentSizeTokens.componentSizeValue22)
                        .height(ComponentSizeTokens.componentSizeValue22),
                )
                Spacer(modifier = Modifier.width(PaddingTokens.paddingValue5))
                Text(
                    text = AnnotatedString(text),
                    modifier = Modifier,
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.heading,
                )
            }
        }
    }
}

/**
 * The previews pass no windowConfig, so each one follows the size class of the preview window it
 * is rendered in.
 */
@Preview
@Composable
private fun HeroFallbackComponentPreview1() {
    HeroFallbackComponent(
        R.drawable.runway_pictogram_video,
        R.string.label_movies,
    )
}

@Preview
@Composable
private fun HeroFallbackComponentPreview2() {
    HeroFallbackComponent(
        R.drawable.runway_pictogram_tv,
        R.string.label_tv_shows,
    )
}

@Preview
@Composable
private fun HeroFallbackComponentPreview3() {
    HeroFallbackComponent(
        R.drawable.runway_pictogram_magazine,
        R.string.label_audiobooks,
    )
}
