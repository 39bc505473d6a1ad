/*
 * Supplies the fixed set of HeroCarouselPreviewData cases that Compose preview tooling reads
 * through PreviewParameterProvider, rendering one preview for each element of values. Nothing else
 * is computed or shared: the class only builds the sequence and hands it to the tooling.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class HeroCarouselPreviewDataProvider : PreviewParameterProvider<HeroCarouselPreviewData> {
    /**
     * Eight cases cover every combination of autoAdvance, enableInfiniteScroll and
     * pagerIndicatorContent given or omitted. Order: enableInfiniteScroll false before true,
     * pagerIndicatorContent omitted before given, autoAdvance true before false. Each case has four
     * identical slides that draw an empty Box with only the passed modifier and ignore the second
     * lambda argument, so previews show layout and spacing rather than content.
     */
    override val values: Sequence<HeroCarouselPreviewData> = sequenceOf(
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            autoAdvance = true,
            enableInfiniteScroll = false
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            autoAdvance = false,
            enableInfiniteScroll = false
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            autoAdvance = true,
            enableInfiniteScroll = false,
            pagerIndicatorContent = { modifier, _ -> Box(modifier) }
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            autoAdvance = false,
            enableInfiniteScroll = false,
            pagerIndicatorContent = { modifier, _ -> Box(modifier) }
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            autoAdvance = true,
            enableInfiniteScroll = true
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            autoAdvance = false,
            enableInfiniteScroll = true
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            autoAdvance = true,
            enableInfiniteScroll = true,
            pagerIndicatorContent = { modifier, _ -> Box(modifier) }
        ),
        HeroCarouselPreviewData(
            listOf(
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
                { modifier, _ -> Box(modifier) },
            ),
            autoAdvance = false,
            enableInfiniteScroll = true,
            pagerIndicatorContent = { modifier, _ -> Box(modifier) }
        ),
    )
}
