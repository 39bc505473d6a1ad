/*
 * Yields each sample hero item, then each of their null-image copies, as separate preview values,
 * one preview per item.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video.sampleVideoHeroData

class HeroComponentPreviewProvider : PreviewParameterProvider<HeroData> {
    override val values: Sequence<HeroData>
        get() = (sampleVideoHeroData + sampleDataWithMissingImages).asSequence()
}
