package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import N3.y_2
import D3.A1_2
import F.C_2
import F.c_2
import I.GridCells
import I.LazyGridState
import I.LazyVerticalGrid
import I.rememberLazyGridState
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
 * Renders one shelf as a grid. Only the Success state reports the shelf title and lists items.
 */
@Composable
fun ValnoviaShelfViewAllScreen(
    contentPadding: C_2,
    shelfState: ValnoviaShelfBrowseUIState,
    modifier: Modifier = Modifier,
    gridState: LazyGridState = rememberLazyGridState(),
    onShelfItemClicked: (String) -> Unit = {},
    onShelfTitle: (String) -> Unit = {}
) {
    when (shelfState) {
        is ValnoviaShelfBrowseUIState.Fail -> {
            FailStateComponent(testTextString = shelfState.error.message)
        }

        ValnoviaShelfBrowseUIState.Loading -> LoadingStateComponent()
        is ValnoviaShelfBrowseUIState.Success -> {
            val shelfData = shelfState.shelf
            // Runs on every recomposition of the Success branch, so onShelfTitle may be called
            // repeatedly with the same title.
            onShelfTitle(shelfData.title)

            val adaptiveWidth = CalretecIfeShelfCarouselComponent.gridMinItemWidth

            // The column count follows the available width: as many columns as fit at
            // gridMinItemWidth each.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(adaptiveWidth),
                modifier = modifier
                    .padding(
                        top = contentPadding.c(),
                        bottom = contentPadding.b()
                    )
                    .fillMaxWidth(),
                state = gridState,
                contentPadding = getContentPaddingValues(
                    horizontalPadding = CalretecIfeShelfCarouselComponent.shelfStartPadding,
                    verticalPadding = CalretecIfeShelfCarouselComponent.shelfStartPadding
                ),
                verticalArrangement = c_2.spacedBy(CalretecIfeShelfCarouselComponent.gridVerticalItemSpacing),
                horizontalArrangement = c_2.spacedBy(CalretecIfeShelfCarouselComponent.gridHorizontalItemSpacing),
            ) {
                // Items are keyed by uid so that scroll position and item state follow the item
                // when the list changes. Duplicate uids in one shelf make the lazy grid throw.
                items(
                    count = shelfData.shelfGridItems.size,
                    key = { shelfData.shelfGridItems[it].uid }
                ) { index ->
                    val shelfGridItem = shelfData.shelfGridItems[index]

                    ShelfGridItemComponent(
                        shelfGridItem,
                        modifier = Modifier.clickable {
                            // Reports the uid rather than the index, so the click still identifies
                            // the right item after reordering.
                            onShelfItemClicked(shelfGridItem.uid)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Preview helper that passes the screen the contentPadding supplied by A1_2.b.
 */
@Composable
private fun ValnoviaShelfViewAllScreenPreview(
    shelfState: ValnoviaShelfBrowseUIState,
) {
    y_2.a {
        A1_2.b { contentPadding ->
            ValnoviaShelfViewAllScreen(
                contentPadding = contentPadding,
                shelfState = shelfState
            )
        }
    }
}
