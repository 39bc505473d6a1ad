/*
 * Supplies Compose previews with three browse states in order: loading, a success with sample hero
 * items and one shelf of sample videos, and a failure.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaVideoBrowseUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentBrowseModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfModel

class ValnoviaVideoBrowsingStatePreviewProvider : PreviewParameterProvider<ValnoviaVideoBrowseUIState> {
    /**
     * Each value becomes a separate preview, so this sequence yields exactly three; the failure
     * carries a fixed exception.
     */
    override val values =
        sequenceOf(
            ValnoviaVideoBrowseUIState.Loading,
            ValnoviaVideoBrowseUIState.Success(
                ContentBrowseModel(
                    heroItems = sampleVideoHeroData,
                    shelves =
                        listOf(
                            ShelfModel(
                                "",
                                shelfItems = sampleVideoShelvesData,
                            ),
                        ),
                ),
            ),
            ValnoviaVideoBrowseUIState.Fail(Exception("Preview failure")),
        )
}
