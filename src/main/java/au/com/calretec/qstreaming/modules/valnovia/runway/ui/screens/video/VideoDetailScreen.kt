/*
 * Shows the detail page for one video from a ValnoviaVideoDetailUIState, picking a failure,
 * loading or success view. The screen holds no state of its own; the caller passes the whole state
 * in, so a new state value brings a new layout. On success, a header row shows the poster beside
 * the title and description. An episode list with dividers follows only when the content says it
 * has sub-content.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material3.HorizontalDivider
import card.components.ScaffoldComponent
import card.components.StyledText
import card.components.TypographyStyle
import app.theme.runway.RunwayTheme
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.AudioPosterComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.EpisodeComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.FailStateComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.LoadingStateComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaVideoDetailUIState

/**
 * The modifier goes to the scaffold only; the success list builds its own fillMaxSize modifier.
 */
@Composable
fun VideoDetailScreen(
    detailState: ValnoviaVideoDetailUIState,
    modifier: Modifier = Modifier
) {
    RunwayTheme {
        // contentPadding from the scaffold is handed to the LazyColumn in the success branch, so
        // the list content is inset by it; the fail and loading branches do not use it.
        ScaffoldComponent(modifier) { contentPadding ->
            when (detailState) {
                is ValnoviaVideoDetailUIState.Fail -> FailStateComponent(testTextString = detailState.error.message)
                is ValnoviaVideoDetailUIState.Success -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = contentPadding
                    ) {
                        // The header and every episode sit inside this single item, so they scroll
                        // as one block and are not separate list entries.
                        item {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // With a null imageUrl the poster is left out, but the 16 dp
                                // spacer after it is still added, so the title column starts 16 dp
                                // in.
                                detailState.contentDetail.imageUrl?.let { AudioPosterComponent(it) }
                                Spacer(modifier = Modifier.size(16.dp))
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // A null title drops both the heading and the 32 dp gap below
                                    // it, so the description then sits at the top of the column.
                                    detailState.contentDetail.title?.let {
                                        StyledText(
                                            AnnotatedString(it),
                                            it,
                                            TypographyStyle.HEADING2,
                                            true,
                                        )
                                        Spacer(modifier = Modifier.size(32.dp))
                                    }

                                    detailState.contentDetail.description?.let {
                                        StyledText(
                                            AnnotatedString(it),
                                            it,
                                            TypographyStyle.BODY1,
                                            true,
                                        )
                                    }
                                }
                            }
                            // Only the hasSubContent flag is checked. When it is true, the heading
                            // and spacing appear even if the subContent list is empty.
                            if (detailState.contentDetail.hasSubContent) {
                                Spacer(modifier = Modifier.size(32.dp))
                                StyledText(AnnotatedString("Episodes"), "Episodes", TypographyStyle.HEADING3, true)
                                Spacer(modifier = Modifier.size(16.dp))

                                val subContent = detailState.contentDetail.subContent
                                subContent.mapIndexed { index, episode ->
                                    EpisodeComponent(episode)
                                    // Divider between episodes, not after the last one
                                    if (index < subContent.size - 1) {
                                        // For 3 episodes, size minus 1 is 2, so indices 0 and 1
                                        // each get a 16 dp gap, a 1 dp divider and another 16 dp
                                        // gap, while index 2 gets none.
                                        Spacer(modifier = Modifier.size(16.dp))
                                        HorizontalDivider(
                                            modifier = Modifier.height(1.dp)
                                        )
                                        Spacer(modifier = Modifier.size(16.dp))
                                    }
                                }
                            }
                        }
                    }
                }

                // Loading is matched by equality, not with is, so the branch is taken for that one
                // instance.
                ValnoviaVideoDetailUIState.Loading -> LoadingStateComponent()
            }
        }
    }
}

