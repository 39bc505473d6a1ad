package au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel

import K.C_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * pagerIndicatorContent defaults to null, so previews may omit it; each content lambda receives
 * the modifier and padding.
 */
data class HeroCarouselPreviewData(
    val content: List<@Composable (modifier: Modifier, padding: C_2) -> Unit>,
    val autoAdvance: Boolean,
    val enableInfiniteScroll: Boolean,
    val pagerIndicatorContent: @Composable ((modifier: Modifier, padding: C_2) -> Unit)? = null,
    val modifier: Modifier = Modifier,
)
