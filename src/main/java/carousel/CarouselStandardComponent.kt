package carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A horizontally scrollable carousel of items.
 *
 * When [autoScroll] is true the items are laid out in a [HorizontalPager] with a fixed page size,
 * otherwise in a [LazyRow]. Each item receives a [Modifier] that sizes it.
 *
 * @param width The height of the carousel and of each item.
 * @param height The width of each item.
 * @param alignment The spacing between items.
 * @param content The items of the carousel; each is called with the modifier that sizes it.
 * @param modifier Optional [Modifier] for the outer container of the carousel.
 * @param autoScroll If true, a pager is used; if false, a lazy row is used.
 * @param contentDescription Accessibility description of the carousel; when set, the carousel's semantics are merged.
 * @param padding The content padding of the carousel.
 * @param onPrevious Called when the carousel is at its first item and cannot scroll back.
 * @param onNext Called when the carousel is at its last item and cannot scroll forward.
 */
@Composable
internal fun CarouselStandardComponent(
    width: Dp,
    height: Dp,
    alignment: Dp,
    content: List<@Composable (Modifier) -> Unit>,
    modifier: Modifier = Modifier,
    autoScroll: Boolean = true,
    contentDescription: String? = null,
    padding: PaddingValues = PaddingValues(0.dp),
    onPrevious: () -> Unit = {},
    onNext: () -> Unit = {},
) {
    if (autoScroll) {
        // Paged carousel with a fixed page size
        // The page count lambda reads content.size on every query, and isLastPage compares against
        // the pager's current page count.
        val pagerState = rememberPagerState(pageCount = { content.size })

        val isFirstPage by remember {
            derivedStateOf {
                // The offset and canScrollBackward checks make this true only once the pager rests
                // at the start. It is therefore true on first display, so onPrevious runs once the
                // carousel appears.
                pagerState.currentPage == 0 &&
                    pagerState.currentPageOffsetFraction == 0f &&
                    !pagerState.canScrollBackward
            }
        }
        val isLastPage by remember {
            derivedStateOf {
                pagerState.currentPage == pagerState.pageCount - 1 &&
                    pagerState.currentPageOffsetFraction == 0f &&
                    !pagerState.canScrollForward
            }
        }

        // Keyed on the flag, so the callback runs once each time the flag turns true, not on every
        // recomposition.
        LaunchedEffect(isFirstPage) {
            if (isFirstPage) {
                onPrevious()
            }
        }
        LaunchedEffect(isLastPage) {
            if (isLastPage) {
                onNext()
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = carouselModifier(modifier, width, contentDescription),
            contentPadding = padding,
            pageSize = PageSize.Fixed(height),
            pageSpacing = alignment,
        ) { index ->
            CarouselStandardItem(
                content[index],
                height,
                width,
            )
        }
    } else {
        // Carousel backed by a lazy row
        val lazyScrollState = rememberLazyListState()

        val isFirstItem by remember {
            derivedStateOf {
                // firstVisibleItemIndex alone stays 0 while the first item is partly scrolled off,
                // so canScrollBackward is also required.
                lazyScrollState.firstVisibleItemIndex == 0 && !lazyScrollState.canScrollBackward
            }
        }
        val isLastItem by remember {
            derivedStateOf {
                // This is null before the first layout or when the row is empty, so onNext never
                // fires for an empty row.
                val lastVisibleItem = lazyScrollState.layoutInfo.visibleItemsInfo.lastOrNull()
                lastVisibleItem != null &&
                    lastVisibleItem.index == lazyScrollState.layoutInfo.totalItemsCount - 1 &&
                    !lazyScrollState.canScrollForward
            }
        }

        LaunchedEffect(isFirstItem) {
            if (isFirstItem) {
                onPrevious()
            }
        }
        LaunchedEffect(isLastItem) {
            if (isLastItem) {
                onNext()
            }
        }

        LazyRow(
            modifier = carouselModifier(modifier, width, contentDescription),
            state = lazyScrollState,
            contentPadding = padding,
            horizontalArrangement = Arrangement.spacedBy(alignment),
        ) {
            items(content.size) { index ->
                CarouselStandardItem(
                    content[index],
                    height,
                    width,
                )
            }
        }
    }
}

private fun carouselModifier(
    modifier: Modifier,
    carouselHeight: Dp,
    contentDescription: String?,
): Modifier {
    // The width argument sets the carousel's height here, and the carousel fills the available
    // width.
    val sizedModifier = modifier.height(carouselHeight).fillMaxWidth()
    if (contentDescription != null) {
        return sizedModifier.then(
            Modifier.semantics(mergeDescendants = true) {
                this.contentDescription = contentDescription
            }
        )
    }
    // Chaining the empty Modifier leaves the sized modifier unchanged.
    return sizedModifier.then(Modifier)
}

@Composable
private fun CarouselStandardItem(
    content: @Composable (Modifier) -> Unit,
    height: Dp,
    width: Dp,
) {
    // The height argument sets the item width and the width argument sets the item height,
    // matching the pager's page size.
    content(Modifier.width(height).height(width))
}
