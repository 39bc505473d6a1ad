/*
 * Feeds previews of the audio browsing screen with three ValnoviaAudioBrowsUIState values in a
 * fixed order: loading, then a success holding one shelf, then a failure whose exception reads
 * "Preview failure".
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.audio

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaAudioBrowsUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentBrowseModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfModel

internal class ValnoviaAudioBrowsingStatePreviewProvider :
    PreviewParameterProvider<ValnoviaAudioBrowsUIState> {
    /**
     * The shelf has an empty id and the model has no navigation links. Only the items come from
     * getSampleAudioShelvesData, the same source the poster preview provider draws its URLs from.
     */
    override val values = listOf(
        ValnoviaAudioBrowsUIState.Loading,
        ValnoviaAudioBrowsUIState.Success(
            ContentBrowseModel(
                navigationLinks = emptyList(),
                shelves = listOf(
                    ShelfModel(
                        id = "",
                        items = getSampleAudioShelvesData()
                    )
                )
            )
        ),
        ValnoviaAudioBrowsUIState.Fail(Exception("Preview failure")),
    ).asSequence()
}
