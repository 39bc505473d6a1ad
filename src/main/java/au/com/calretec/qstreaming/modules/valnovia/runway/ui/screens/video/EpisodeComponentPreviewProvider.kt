/*
 * Feeds Compose previews one ContentDetailModel per entry in the shared episode sample list, so
 * each episode gets its own preview.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentDetailModel

internal class EpisodeComponentPreviewProvider : PreviewParameterProvider<ContentDetailModel> {
    override val values: Sequence<ContentDetailModel>
        get() = sampleEpisodeBrowseData.asSequence()
}
