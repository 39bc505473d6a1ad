/*
 * Renders an audio browsing screen from a UI state: a loading indicator, a failure view, or all
 * shelf items as clickable posters in one three-column grid. Clicking a poster hands that item's
 * uid to onAudioClicked. The preview wraps the screen in the theme and a scaffold, which supplies
 * the content padding.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.audio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.runway.RunwayTheme
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.AudioPosterComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.FailStateComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.LoadingStateComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaAudioBrowsUIState
import card.components.ListSpacing
import card.components.ScaffoldComponent
import card.components.gridComponent

@Composable
fun AudioBrowsingScreen(
    contentPadding: PaddingValues,
    state: ValnoviaAudioBrowsUIState,
    modifier: Modifier = Modifier,
    onAudioClicked: (String) -> Unit = {}
) {
    // Each branch fills the screen on its own; contentPadding and modifier are used only by the
    // Success branch.
    when (state) {
        ValnoviaAudioBrowsUIState.Loading -> {
            LoadingStateComponent()
        }

        is ValnoviaAudioBrowsUIState.Success -> {
            val shelves = state.content.shelves
            // Only the bottom inset of contentPadding is applied, so top and side insets from the
            // scaffold are ignored here.
            val contentModifier = modifier.fillMaxWidth().padding(bottom = contentPadding.calculateBottomPadding())

            LazyColumn(
                modifier = contentModifier
            ) {
                // The whole grid is a single lazy item, so the column does not compose individual
                // rows lazily.
                item {
                    // flatMap joins shelves in order and drops their boundaries, so shelves of 2
                    // and 4 items give 6 cells in two rows of 3.
                    gridComponent(
                        // One grid cell per shelf item; items without an image render nothing.
                        content = shelves.flatMap { category ->
                            category.shelfItems.map { audioItem ->
                                @Composable {
                                    audioItem.imageUrl?.let { imageUrl ->
                                        AudioPosterComponent(
                                            imageUrl = imageUrl,
                                            modifier = Modifier.clickable { onAudioClicked(audioItem.uid) }
                                        )
                                    }
                                }
                            }
                        },
                        itemsPerRow = 3,
                        verticalSpacing = ListSpacing.LOOSE
                    )
                }
            }
        }

        is ValnoviaAudioBrowsUIState.Fail -> {
            FailStateComponent(testTextString = state.error.message)
        }
    }
}


@Composable
fun AudioBrowsingScreenPreview(state: ValnoviaAudioBrowsUIState) {
    RunwayTheme {
        // The scaffold's padding reaches the screen, which uses only its bottom edge.
        ScaffoldComponent { contentPadding ->
            AudioBrowsingScreen(contentPadding = contentPadding, state = state)
        }
    }
}
