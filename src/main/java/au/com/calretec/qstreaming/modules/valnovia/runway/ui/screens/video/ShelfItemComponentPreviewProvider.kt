/*
 * Gives Compose previews one ShelfItemModel per entry in the shared video shelf sample list, one
 * preview each.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfItemModel

internal class ShelfItemComponentPreviewProvider : PreviewParameterProvider<ShelfItemModel> {
    override val values: Sequence<ShelfItemModel>
        get() = sampleVideoShelvesData.asSequence()
}
