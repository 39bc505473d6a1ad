/*
 * Supplies previews with one list that joins the sample hero items with copies of them whose image
 * URLs are null.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video.sampleVideoHeroData

class HeroCarouselPreviewProvider : PreviewParameterProvider<List<HeroData>> {
    override val values: Sequence<List<HeroData>>
        get() = sequenceOf(sampleVideoHeroData + sampleDataWithMissingImages)
}
