/*
 * Offers each item from getSampleAudioDetailData as a separate ContentDetailModel preview
 * parameter, keeping that source's order.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.audio

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentDetailModel

// Supplies sample chapter data for previews
class ChapterPreviewProvider : PreviewParameterProvider<ContentDetailModel> {
    override val values = getSampleAudioDetailData().asSequence()
}
