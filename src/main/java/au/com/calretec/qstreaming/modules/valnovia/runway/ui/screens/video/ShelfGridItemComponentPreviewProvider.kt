/*
 * Gives Compose previews one ShelfGridItemModel per entry in the shared grid sample list, one
 * preview each.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfGridItemModel

internal class ShelfGridItemComponentPreviewProvider : PreviewParameterProvider<ShelfGridItemModel> {
    override val values: Sequence<ShelfGridItemModel>
        get() = sampleVideoShelvesGridData.asSequence()
}
