/*
 * Shows all items of one shelf as a scrolling grid, picked by the browse state: a failure view, a
 * loading view, or on success a grid whose column count adapts to the available width. On success
 * it reports the shelf title through onShelfTitle and passes each tapped item's uid to
 * onShelfItemClicked, leaving navigation to the caller. Sizes and spacing come from the carousel
 * component's shared values.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.FailStateComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.LoadingStateComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.shelf.CalretecIfeShelfCarouselComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.shelf.ShelfGridItemComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaShelfBrowseUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.utils.getContentPaddingValues

/**
 * The caller can pass its own gridState to keep or drive the scroll position; the default is
 * remembered across recompositions.
 */
@Composable
fun ValnoviaShelfViewAllScreen(
    contentPadding: PaddingValues,
    shelfState: ValnoviaShelfBrowseUIState,
    modifier: Modifier = Modifier,
    gridState: LazyGridState = rememberLazyGridState(),
    onShelfItemClicked: (String) -> Unit = {},
    onShelfTitle: (String) -> Unit = {}
) {
    when (shelfState) {
        is ValnoviaShelfBrowseUIState.Fail -> {
            // error.message is nullable and is passed on unchanged.
            FailStateComponent(testTextString = shelfState.error.message)
        }

        // Loading is matched by equality, not by type check, so it is a single value.
        ValnoviaShelfBrowseUIState.Loading -> LoadingStateComponent()
        is ValnoviaShelfBrowseUIState.Success -> {
            val shelfData = shelfState.shelf
            // This runs during composition, so it fires again on each recomposition of the success
            // branch; a null title is sent as an empty string.
            onShelfTitle(shelfData.title ?: "")

            val adaptiveWidth = CalretecIfeShelfCarouselComponent.gridMinItemWidth

            // With a 150dp minimum and 16dp spacing, 500dp of width gives (500 + 16) / (150 + 16)
            // = 3 columns, each stretched to fill. Only the top and bottom of contentPadding apply
            // here; the sides come from getContentPaddingValues, with the shelf start padding as
            // both fallbacks.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(adaptiveWidth),
                modifier = modifier
                    .padding(
                        top = contentPadding.calculateTopPadding(),
                        bottom = contentPadding.calculateBottomPadding()
                    )
                    .fillMaxWidth(),
                state = gridState,
                contentPadding = getContentPaddingValues(
                    fallbackStartPadding = CalretecIfeShelfCarouselComponent.shelfStartPadding,
                    fallbackEndPadding = CalretecIfeShelfCarouselComponent.shelfStartPadding
                ),
                verticalArrangement = Arrangement.spacedBy(CalretecIfeShelfCarouselComponent.gridVerticalItemSpacing),
                horizontalArrangement = Arrangement.spacedBy(CalretecIfeShelfCarouselComponent.gridHorizontalItemSpacing),
            ) {
                // Keys are each item's uid, which Compose requires to be unique within the grid;
                // they keep item state tied to the item when the list changes.
                items(
                    count = shelfData.shelfGridItems.size,
                    key = { shelfData.shelfGridItems[it].uid }
                ) { index ->
                    val shelfGridItem = shelfData.shelfGridItems[index]

                    ShelfGridItemComponent(
                        shelfGridItem,
                        modifier = Modifier.clickable {
                            // Only the uid leaves this screen, not the whole item.
                            onShelfItemClicked(shelfGridItem.uid)
                        }
                    )
                }
            }
        }
    }
}
