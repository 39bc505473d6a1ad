package au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * pagerIndicatorContent defaults to null, so previews may omit it; each content lambda receives
 * the modifier and pager state.
 */
data class HeroCarouselPreviewData(
    val content: List<@Composable (modifier: Modifier, pagerState: PagerState) -> Unit>,
    val autoAdvance: Boolean,
    val enableInfiniteScroll: Boolean,
    val pagerIndicatorContent: @Composable ((modifier: Modifier, pagerState: PagerState) -> Unit)? = null,
    val modifier: Modifier = Modifier,
)
