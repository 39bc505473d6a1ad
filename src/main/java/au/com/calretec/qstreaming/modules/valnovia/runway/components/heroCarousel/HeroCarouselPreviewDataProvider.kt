package au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Preview inputs for the hero carousel, one per flag combination.
 */
class HeroCarouselPreviewDataProvider : PreviewParameterProvider<HeroCarouselPreviewData> {
    /**
     * Eight cases cover every combination of isUpcoming, isDynamic and customActions given or
     * omitted. Order: isDynamic false before true, customActions omitted before given, isUpcoming
     * true before false. Each case has four identical slides that draw an empty Box with only the
     * passed modifier and ignore the second lambda argument, so previews show layout and spacing
     * rather than content.
     */
    override val values: Sequence<HeroCarouselPreviewData> = sequenceOf(
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            isUpcoming = true,
            isDynamic = false
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            isUpcoming = false,
            isDynamic = false
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            isUpcoming = true,
            isDynamic = false,
            customActions = { modifier, _ -> Box(modifier) }
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            isUpcoming = false,
            isDynamic = false,
            customActions = { modifier, _ -> Box(modifier) }
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            isUpcoming = true,
            isDynamic = true
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            isUpcoming = false,
            isDynamic = true
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            isUpcoming = true,
            isDynamic = true,
            customActions = { modifier, _ -> Box(modifier) }
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            isUpcoming = false,
            isDynamic = true,
            customActions = { modifier, _ -> Box(modifier) }
        ),
    )
}
