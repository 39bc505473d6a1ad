/*
 * Shows a hero image loaded from a URL, and swaps in a pictogram-and-title fallback when the URL
 * is null or loading reports an error. The image registers as a haze source on a shared HazeState.
 * Once it reports Loaded, a haze box that reads that state is drawn over it, with a height
 * fraction picked from the window's size class and orientation.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common

import logging.DebugLog
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import windowinfo.currentWindowInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model.HeroData
import windowsize.Orientation
import windowsize.SizeClass
import windowsize.WindowSize
import card.components.ImageComponent
import components.ImageState
import ui.image.ImageItem

/**
 * The fallback arguments are drawable and string resource ids; modifier goes to the image or the
 * fallback, while hazeModifier applies only to the haze box.
 */
@Suppress("MagicNumber")
@Composable
internal fun HeroImageComponent(
    imageUrl: String?,
    fallbackAsset: Int,
    fallbackText: Int,
    modifier: Modifier = Modifier,
    hazeModifier: Modifier = Modifier,
    hazeRadius: Int? = 0,
    windowSize: WindowSize = currentWindowInfo().windowSize,
) {
    // Both flags are remembered, so they survive recomposition; the fallback flag starts again as
    // false whenever imageUrl changes.
    var showFallback by remember(imageUrl) { mutableStateOf(false) }
    var showHaze by remember { mutableStateOf(false) }
    val hazeState = remember { HazeState() }
    // Only compact landscape devices use the taller haze
    val hazeHeightFraction = when (windowSize.sizeClass) {
        SizeClass.Expanded -> MEDIUM_AND_EXPANDED_DEVICE_HAZE_HEIGHT_FRACTION
        SizeClass.Medium -> MEDIUM_AND_EXPANDED_DEVICE_HAZE_HEIGHT_FRACTION
        SizeClass.Compact ->
            if (windowSize.orientation == Orientation.Landscape) {
                COMPACT_LANDSCAPE_DEVICE_HAZE_HEIGHT_FRACTION
            } else {
                COMPACT_PORTRAIT_DEVICE_HAZE_HEIGHT_FRACTION
            }
        else -> MEDIUM_AND_EXPANDED_DEVICE_HAZE_HEIGHT_FRACTION
    }
    // For a null URL the flag stays true until imageUrl changes and the remember key resets it.
    if (imageUrl == null) {
        showFallback = true
    }
    if (showFallback) {
        HeroFallbackComponent(
            pictogramDrawableRes = fallbackAsset,
            titleStringRes = fallbackText,
            modifier = modifier,
        )
    } else {
        ImageComponent(
            imageItem = ImageItem(assetUrl = imageUrl),
            modifier = modifier.hazeSource(state = hazeState),
            onEvent = { imageState ->
                when (imageState) {
                    is ImageState.Error -> {
                        // After an error the fallback is shown until imageUrl changes.
                        DebugLog.logError(imageState.error)
                        showFallback = true
                    }
                    ImageState.Loaded -> {
                        // This flag is not keyed on imageUrl, so after one successful load the
                        // haze stays on for later URLs.
                        showHaze = true
                    }
                    else -> {}
                }
            },
        )
        // Only a null hazeRadius hides the haze; the default 0 still shows it.
        if (showHaze && hazeRadius != null) {
            HeroHazeBox(
                hazeState = hazeState,
                modifier = hazeModifier,
                maxHeightFraction = hazeHeightFraction,
            )
        }
    }
}

@Composable
@Preview
private fun HeroImageryComponentPreview(data: HeroData) {
    HeroImageComponent(
        imageUrl = data.imageUrl,
        fallbackAsset = data.fallbackAsset,
        fallbackText = data.fallbackText,
    )
}
