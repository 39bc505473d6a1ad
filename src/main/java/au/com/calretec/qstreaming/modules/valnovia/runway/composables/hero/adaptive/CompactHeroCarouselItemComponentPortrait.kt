package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.adaptive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import text.TextDefaults
import androidx.compose.ui.tooling.preview.Preview
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.COMPACT_PORTRAIT_DEVICE_ITEM_MAX_HEIGHT
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.HeroImageComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.HeroTextAndCTAComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.parallaxOffset
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model.HeroData
import kotlin.math.abs

/**
 * A composable function to display a hero carousel item in a compact, portrait layout,
 * with centered text and call-to-action elements over a background image.
 *
 * @param heroData The [HeroData] containing the content to display (image, title, subtitle, etc.).
 * @param modifier The modifier to be applied to the component.
 * @param offsetFraction The fractional offset of the item in a carousel, used for
 * parallax effects and text transitions.
 * @param onCtaClick A lambda function to be invoked when the call-to-action button is clicked.
 */
@Composable
fun CompactHeroCarouselItemComponentPortrait(
    heroData: HeroData,
    modifier: Modifier = Modifier,
    offsetFraction: Float = 0f,
    onCtaClick: (String) -> Unit = {},
) {
    // Alpha never drops below 1 - fadeOutThreshold. At 1 the text can fade fully to transparent.
    val fadeOutThreshold = 1f
    // Direction is ignored: an offset of 0.4 or -0.4 gives alpha 0.6, and any offset of 1 or more
    // gives 0.
    val textAlpha = 1f - abs(offsetFraction).coerceIn(0f, fadeOutThreshold)
    // Null until the text component reports an index. It is remembered across recomposition and
    // read by the image below.
    val selectedImageIndex = remember { mutableStateOf<Int?>(null) }

    // Clips the parallax-shifted image to this item and caps the height at the compact portrait
    // maximum.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clipToBounds()
            .heightIn(max = COMPACT_PORTRAIT_DEVICE_ITEM_MAX_HEIGHT)
    ) {
        // Declared before the text so the text is drawn on top. The parallax uses the unclamped
        // offset.
        HeroImageComponent(
            imageUrl = heroData.imageUrl,
            fallbackAsset = heroData.fallbackAsset,
            fallbackText = heroData.fallbackText,
            modifier = Modifier.parallaxOffset(pageOffset = offsetFraction),
            hazeModifier = Modifier.align(Alignment.BottomCenter),
        )

        // Unlike the landscape layout, the text here is centred.
        HeroTextAndCTAComponent(
            uid = heroData.uid,
            title = heroData.title,
            subtitle = heroData.subtitle,
            body = heroData.body,
            maxLines = TextDefaults.Portrait,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .alpha(textAlpha),
            onClick = onCtaClick,
            onIndexChange = { index -> selectedImageIndex.value = index },
        )
    }
}

@Preview
@Composable
private fun CompactHeroCarouselItemComponentPortraitPreview(heroData: HeroData) {
    CompactHeroCarouselItemComponentPortrait(heroData = heroData)
}
