/*
 * Picks one of four hero carousel item layouts from the window's size class and, for Expanded
 * windows only, from its orientation. Every branch gets the same hero data, modifier, vertical
 * percentage and click callback, so the variants differ only in layout.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.adaptive.CompactHeroCarouselItemComponentLandscape
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.adaptive.CompactHeroCarouselItemComponentPortrait
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.adaptive.ExpandedHeroCarouselItemComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.adaptive.MediumHeroCarouselItemComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model.HeroData

import windowsize.Orientation
import windowsize.SizeClass
import windowsize.WindowSize

import windowinfo.currentWindowInfo

import card.components.ScaffoldComponent

/**
 * The window size defaults to the one read from currentWindowInfo during composition, and passing
 * one in forces a specific layout. For example, an Expanded landscape window gets the Compact
 * landscape variant, while a Compact window always gets the portrait variant whatever its
 * orientation.
 */
@Composable
fun HeroCarouselItemComponent(
    heroData: HeroData,
    modifier: Modifier = Modifier,
    percentageYInHeroHeight: Float = 0f,
    windowSize: WindowSize = currentWindowInfo().windowSize,
    onClick: (String) -> Unit = {}
) {
    when (windowSize.sizeClass) {
        SizeClass.Compact -> CompactHeroCarouselItemComponentPortrait(
            heroData,
            modifier,
            percentageYInHeroHeight,
            onClick
        )

        SizeClass.Medium -> MediumHeroCarouselItemComponent(heroData, modifier, percentageYInHeroHeight, onClick)
        // Expanded is the only size class where orientation changes the layout.
        SizeClass.Expanded -> {
            if (windowSize.orientation == Orientation.Landscape) {
                CompactHeroCarouselItemComponentLandscape(
                    heroData,
                    modifier,
                    percentageYInHeroHeight,
                    onClick
                )
            } else {
                ExpandedHeroCarouselItemComponent(
                    heroData,
                    modifier,
                    percentageYInHeroHeight,
                    onClick
                )
            }

        }

        // Any other size class renders nothing
        else -> {}
    }
}

/**
 * Renders the item inside ScaffoldComponent with the default window size, a zero percentage and a
 * click that does nothing.
 */
@Composable
private fun HeroCarouselItemComponentPreview(
    heroData: HeroData
) {
    ScaffoldComponent {
        HeroCarouselItemComponent(heroData)
    }
}
