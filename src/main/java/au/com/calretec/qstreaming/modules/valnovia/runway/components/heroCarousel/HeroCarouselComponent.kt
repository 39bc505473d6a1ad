package au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.theme.runway.RunwayTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A highly customizable, full-bleed carousel component for displaying a series of content panes with optional auto-advance and infinite scrolling.
 *
 * @param content A list of composable lambdas representing each hero panel in the carousel.
 * @param modifier Modifier to be applied to the root element.
 * @param autoAdvance Enables automatic paging between pages.
 * @param autoAdvanceTimeInMillis The total time between automatic page transitions (in milliseconds).
 * @param scrollToPageAnimationTimeInMillis The duration of the animation when scrolling to a new page (in milliseconds).
 * @param scrollToPageAnimationEasing The easing function used for the scroll animation.
 * @param beyondBoundsPageCount How many pages beyond the visible ones to preload (helps ensure smooth scrolling).
 * @param enableInfiniteScroll When true, the carousel keeps scrolling past the last page by wrapping around to the first.
 * @param pagerIndicatorContent Optional composable slot for custom indicators or overlays.
 */
@Composable
fun HeroCarouselComponent(
    content: List<@Composable (Modifier, PagerState) -> Unit>,
    modifier: Modifier = Modifier,
    autoAdvance: Boolean = true,
    autoAdvanceTimeInMillis: Long = 8000,
    scrollToPageAnimationTimeInMillis: Int = 1000,
    scrollToPageAnimationEasing: Easing = EmphasizedEasing,
    beyondBoundsPageCount: Int = 0,
    enableInfiniteScroll: Boolean = false,
    pagerIndicatorContent: (@Composable (Modifier, PagerState) -> Unit)? = null,
) {
    // An empty list renders nothing, which also keeps contentSize from being zero in the modulo
    // steps below.
    if (content.isEmpty()) return

    val contentSize = content.size

    val pageCount = when {
        enableInfiniteScroll && contentSize > 1 -> {
            // Previews use a smaller page count than the 10000 used at runtime.
            if (LocalInspectionMode.current) PREVIEW_INFINITE_PAGE_COUNT else INFINITE_PAGE_COUNT
        }
        else -> contentSize
    }

    val pagerState = rememberPagerState(
        pageCount = { pageCount },
    )

    val coroutineScope = rememberCoroutineScope()

    val initialTimestamp = System.currentTimeMillis()
    val lastInteractionTime = remember { mutableLongStateOf(initialTimestamp) }

    // Any page change, swiped or automatic, restarts the idle timer, so auto-advance waits a full
    // interval after a user swipe.
    LaunchedEffect(pagerState.currentPage) {
        lastInteractionTime.longValue = System.currentTimeMillis()
    }

    LaunchedEffect(autoAdvance, autoAdvanceTimeInMillis, contentSize, enableInfiniteScroll) {
        if (!autoAdvance) return@LaunchedEffect

        delay(1000)

        // The check runs about once per second, so a page turns between the interval and roughly
        // one second after it; with 8000 ms that is about 8000 to 9000 ms of idleness.
        while (true) {
            val currentTime = System.currentTimeMillis()
            val timeSinceLastInteraction = currentTime - lastInteractionTime.longValue

            if (timeSinceLastInteraction >= autoAdvanceTimeInMillis) {
                // In infinite mode the page index keeps growing so the animation always moves
                // forward; otherwise it wraps, so with 3 items page 2 goes to 0.
                val nextPage = if (enableInfiniteScroll) {
                    pagerState.currentPage + 1
                } else {
                    (pagerState.currentPage + 1) % contentSize
                }

                // The scroll runs in its own coroutine so the polling loop keeps ticking while the
                // animation plays.
                coroutineScope.launch {
                    pagerState.animateScrollToPage(
                        page = nextPage,
                        animationSpec = tween(
                            scrollToPageAnimationTimeInMillis,
                            0,
                            scrollToPageAnimationEasing,
                        ),
                    )

                    // Restamping after the animation ends measures the next interval from when the
                    // page settles.
                    lastInteractionTime.longValue = System.currentTimeMillis()
                }
            }

            if (!autoAdvance) return@LaunchedEffect
            delay(1000)
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        beyondViewportPageCount = beyondBoundsPageCount,
    ) { page ->
        val actualIndex = when {
            // Maps a virtual page to a content index; with 3 items, page 10 shows content[1].
            enableInfiniteScroll && contentSize > 1 -> {
                ((page % contentSize) + contentSize) % contentSize
            }
            else -> page
        }

        HeroCarouselItem(
            content = content[actualIndex],
            pagerState = pagerState,
        )
    }

    pagerIndicatorContent?.invoke(Modifier, pagerState)
}

/**
 * Represents a single slot in the carousel rendering its assigned composable.
 */
@Composable
private fun HeroCarouselItem(
    content: @Composable (Modifier, PagerState) -> Unit,
    pagerState: PagerState,
) {
    content.invoke(Modifier, pagerState)
}

/**
 * Renders the HeroCarouselComponent with preview data.
 */

private const val INFINITE_PAGE_COUNT = 10000

private const val PREVIEW_INFINITE_PAGE_COUNT = 32
