/*
 * Renders the video browse screen from a single UI state, picking a failure view, a loading view
 * or a scrolling list. On success, the hero carousel and the shelves are drawn from the state's
 * content. User actions in those parts are passed up through the callback parameters, which do
 * nothing by default. The preview helper wraps the screen in the theme and a scaffold.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import au.com.calretec.qstreaming.modules.valnovia.runway.composables.FailStateComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.LoadingStateComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.HeroCarousel
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.shelf.ShelvesComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaVideoBrowseUIState

import card.components.ScaffoldComponent

import app.theme.runway.RunwayTheme

@Composable
fun VideoBrowsingScreen(
    contentPadding: PaddingValues,
    browsingState: ValnoviaVideoBrowseUIState,
    modifier: Modifier = Modifier,
    onHeroItemClicked: (itemUid: String) -> Unit = {},
    onShelfCtaClicked: (ctaUrl: String) -> Unit = {},
    onShelfItemClicked: (itemUid: String) -> Unit = {},
    onStartOfCarouselReached: () -> Unit = {},
    onEndOfCarouselReached: () -> Unit = {},
) {
    // The when covers Fail, Loading and Success, so each state leads to exactly one of three
    // views.
    when (browsingState) {
        is ValnoviaVideoBrowseUIState.Fail -> FailStateComponent(testTextString = browsingState.error.message)
        ValnoviaVideoBrowseUIState.Loading -> LoadingStateComponent()
        is ValnoviaVideoBrowseUIState.Success -> LazyColumn(
            modifier = modifier.fillMaxSize(),
            // Only the bottom inset of the surrounding padding is applied to the list
            contentPadding = PaddingValues(bottom = contentPadding.calculateBottomPadding()),
        ) {
            // Hero and shelves sit in one list item, so they are composed together rather than
            // item by item as they scroll.
            item {
                val heroItems = browsingState.content.heroItems
                val shelves = browsingState.content.shelves

                // An empty hero list skips the carousel, and the shelves then start at the top. If
                // both lists are empty, the list holds a single empty item.
                if (heroItems.isNotEmpty()) {
                    HeroCarousel(
                        heroItems = heroItems,
                        onCtaButtonClick = { uid -> onHeroItemClicked(uid) },
                    )
                }

                if (shelves.isNotEmpty()) {
                    ShelvesComponent(
                        shelves = shelves,
                        onShelfCtaClicked = onShelfCtaClicked,
                        onShelfItemClicked = onShelfItemClicked,
                        onStartOfCarouselReached = onStartOfCarouselReached,
                        onEndOfCarouselReached = onEndOfCarouselReached,
                    )
                }
            }
        }
    }
}

@Composable
private fun VideoBrowsingScreenPreview(state: ValnoviaVideoBrowseUIState) {
    RunwayTheme {
        // The scaffold supplies contentPadding, and the preview leaves every callback at its no-op
        // default.
        ScaffoldComponent { contentPadding ->
            VideoBrowsingScreen(
                contentPadding = contentPadding,
                browsingState = state,
            )
        }
    }
}
