/*
 * Provides one preview value: a list of three ShelfModel entries, each with the same title,
 * subtitle, call-to-action label and full video shelf sample list.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import au.com.calretec.qstreaming.modules.valnovia.R as ValnoviaResources
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfModel

internal class ShelvesComponentPreviewProvider : PreviewParameterProvider<List<ShelfModel>> {
    /**
     * sequenceOf holds a single list, so the tooling renders one preview containing all three
     * shelves rather than three previews; each extra list added here would add another preview.
     */
    override val values: Sequence<List<ShelfModel>>
        get() =
            sequenceOf(
                listOf(
                    ShelfModel(
                        id = "",
                        title = "Section title",
                        subtitle = "Section subtitle",
                        ctaTextRes = ValnoviaResources.string.shelf_cta_view_all,
                        items = sampleVideoShelvesData,
                    ),
                    ShelfModel(
                        id = "",
                        title = "Section title",
                        subtitle = "Section subtitle",
                        ctaTextRes = ValnoviaResources.string.shelf_cta_view_all,
                        items = sampleVideoShelvesData,
                    ),
                    ShelfModel(
                        id = "",
                        title = "Section title",
                        subtitle = "Section subtitle",
                        ctaTextRes = ValnoviaResources.string.shelf_cta_view_all,
                        items = sampleVideoShelvesData,
                    ),
                )
            )
}
