/*
 * Renders the audio detail screen inside RunwaySurface and ScaffoldComponent, choosing what to
 * show from the case of the ValnoviaAudioDetailUIState passed in. A failure shows
 * FailStateComponent and loading shows LoadingStateComponent. On success, the state's
 * contentDetail fills a header row with an optional poster beside an optional title and
 * description. When the media reports sub-content, a Chapters heading and its chapters follow,
 * with dividers between them. The screen keeps no state of its own, so each recomposition redraws
 * everything from the state it is given.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.audio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import theme.RunwaySurface
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.AudioPosterComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.ChapterComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.FailStateComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.LoadingStateComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaAudioDetailUIState
import card.components.ScaffoldComponent
import card.components.StyledText
import card.components.TypographyStyle

/**
 * Composable function that displays the content of the screen.
 *
 * @param detailState The UI state of the screen.
 * @param modifier Optional modifier for styling.
 */
@Composable
fun AudioDetailScreen(
    detailState: ValnoviaAudioDetailUIState,
    modifier: Modifier = Modifier
) {
    // Only the success branch passes the scaffold's contentPadding on, to the LazyColumn; the fail
    // and loading views receive no padding.
    RunwaySurface {
        ScaffoldComponent(
            modifier = modifier,
            scaffoldContent = { contentPadding ->
                when (detailState) {
                    is ValnoviaAudioDetailUIState.Fail -> {
                        // The error's message is handed over as is; no fallback text is supplied
                        // here.
                        FailStateComponent(testTextString = detailState.error.message)
                    }
                    // Loading is matched as a single value rather than by type, unlike Fail and
                    // Success, which carry data.
                    ValnoviaAudioDetailUIState.Loading -> {
                        // Show the loading state
                        LoadingStateComponent()
                    }
                    is ValnoviaAudioDetailUIState.Success -> {
                        // Show the success state
                        LazyColumn(
                            Modifier.fillMaxSize(),
                            contentPadding = contentPadding
                        ) {
                            // All content sits in one lazy item, so the header and every chapter
                            // are composed together and scroll as a single block rather than being
                            // laid out per chapter.
                            item {
                                val media = detailState.contentDetail
                                val imageUrl = media.imageUrl

                                Row(
                                    Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // With no image URL the poster is left out, and the text
                                    // column becomes the first child of the row.
                                    if (imageUrl != null) {
                                        AudioPosterComponent(imageUrl)
                                    }
                                    Spacer(Modifier.height(16.dp))
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        // The title and its 32dp gap appear only when title is
                                        // non-null; otherwise the description moves to the top of
                                        // the column.
                                        media.title?.let { title ->
                                            StyledText(
                                                text = AnnotatedString(title),
                                                textContentDescription = title,
                                                config = TypographyStyle.HEADING2,
                                                applySemantics = true
                                            )
                                            Spacer(Modifier.height(32.dp))
                                        }
                                        media.description?.let { description ->
                                            StyledText(
                                                text = AnnotatedString(description),
                                                textContentDescription = description,
                                                config = TypographyStyle.BODY1,
                                                applySemantics = true
                                            )
                                        }
                                    }
                                }

                                // The chapter section depends on hasSubContent rather than on the
                                // list itself, so a true flag with an empty subContent still shows
                                // the heading and its spacing with no chapters below it.
                                if (media.hasSubContent) {
                                    Spacer(Modifier.height(32.dp))
                                    // The heading text is a fixed English string, used both for
                                    // display and as its content description.
                                    StyledText(
                                        text = AnnotatedString("Chapters"),
                                        textContentDescription = "Chapters",
                                        config = TypographyStyle.HEADING3,
                                        applySemantics = true
                                    )
                                    Spacer(Modifier.height(16.dp))

                                    val chapters = media.subContent
                                    // With three chapters, indices 0 and 1 pass index < 2, giving
                                    // two dividers between chapters and none after the last; a
                                    // single chapter gets no divider.
                                    chapters.forEachIndexed { index, chapter ->
                                        ChapterComponent(chapter)
                                        // Add the spacer after the content only if it's not the last one
                                        if (index < chapters.size - 1) {
                                            Spacer(modifier = Modifier.height(16.dp))
                                            // Each divider spans the full width with 16dp above
                                            // and 16dp below, so neighbouring chapters sit 32dp
                                            // plus the divider's thickness apart.
                                            HorizontalDivider(
                                                Modifier.fillMaxWidth(),
                                            )
                                            Spacer(modifier = Modifier.height(16.dp))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

