/*
 * Wraps the whole video shelf sample list in a single ShelfModel, so a carousel preview shows one
 * shelf with a title, subtitle and call-to-action label.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import au.com.calretec.qstreaming.modules.valnovia.R as ValnoviaResources
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfModel

internal class ShelfCarouselComponentPreviewProvider : PreviewParameterProvider<ShelfModel> {
    /**
     * Because this is a getter, the ShelfModel is rebuilt each time values is read.
     */
    override val values: Sequence<ShelfModel>
        get() =
            sequenceOf(
                ShelfModel(
                    id = "",
                    title = "Section title",
                    subtitle = "Section subtitle",
                    ctaTextRes = ValnoviaResources.string.shelf_cta_view_all,
                    items = sampleVideoShelvesData,
                )
            )
}
