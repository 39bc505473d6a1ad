/*
 * Supplies one preview for each browse state (loading, success and failure), so each state can be
 * rendered.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaShelfBrowseUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfGridModel

internal class ValnoviaShelfBrowsingStatePreviewProvider : PreviewParameterProvider<ValnoviaShelfBrowseUIState> {
    /**
     * Previews follow this order: Loading, then Success over the shared grid samples, then Fail
     * with a fixed-message Exception.
     */
    override val values: Sequence<ValnoviaShelfBrowseUIState>
        get() =
            sequenceOf(
                ValnoviaShelfBrowseUIState.Loading,
                ValnoviaShelfBrowseUIState.Success(
                    ShelfGridModel(
                        id = "",
                        title = "Category",
                        items = sampleVideoShelvesGridData,
                    )
                ),
                ValnoviaShelfBrowseUIState.Fail(Exception("Preview failure"))
            )
}
