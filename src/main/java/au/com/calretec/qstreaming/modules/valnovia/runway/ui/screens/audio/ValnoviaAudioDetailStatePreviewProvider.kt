/*
 * Supplies detail-screen previews with a loading state first, then one Success state for each
 * sample chapter detail, then a failure.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.audio

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaAudioDetailUIState
import kotlin.sequences.Sequence

internal class ValnoviaAudioDetailStatePreviewProvider :
    PreviewParameterProvider<ValnoviaAudioDetailUIState> {
    override val values: Sequence<ValnoviaAudioDetailUIState> = buildList {
        add(ValnoviaAudioDetailUIState.Loading)
        // The number of success previews follows the size of getSampleChapterDetailData; if it is
        // empty, only the loading and fail states are offered.
        addAll(getSampleChapterDetailData().map { ValnoviaAudioDetailUIState.Success(it) })
        add(ValnoviaAudioDetailUIState.Fail(Exception("Preview failure")))
    }.asSequence()
}
