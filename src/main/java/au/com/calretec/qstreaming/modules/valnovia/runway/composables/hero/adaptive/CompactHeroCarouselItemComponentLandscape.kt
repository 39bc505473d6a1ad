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
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.COMPACT_LANDSCAPE_DEVICE_ITEM_MAX_HEIGHT
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.HeroImageComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.HeroTextAndCTAComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.parallaxOffset
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model.HeroData
import kotlin.math.abs

/**
 * A compact hero carousel item with a landscape layout.
 *
 * This component displays a hero section with a background image and overlaid text
 * and call-to-action (CTA) elements, aligned to the bottom of the item.
 *
 * @param heroData The [HeroData] that contains all the content to be displayed, such as the image URL,
 * title, subtitle, and body text.
 * @param modifier The modifier to be applied to the component.
 * @param offsetFraction The fractional offset of the item within a carousel, used to apply a
 * parallax effect to the background image and to fade the text. Defaults to `0f`.
 * @param onCtaClick A callback executed when the CTA is clicked, receiving a [String].
 * Defaults to an empty lambda.
 */
@Composable
fun CompactHeroCarouselItemComponentLandscape(
    heroData: HeroData,
    modifier: Modifier = Modifier,
    offsetFraction: Float = 0f,
    onCtaClick: (String) -> Unit = {},
) {
    // Text fades linearly as the item moves off centre and ignores direction: an offset of 0.25 or
    // -0.25 gives alpha 0.75. The clamp keeps alpha in 0..1, so the text is fully transparent at
    // one page away or further.
    val textAlpha = 1f - abs(offsetFraction).coerceIn(0f, 1f)
    // Stays null until the text component reports an index. It is remembered so the choice
    // survives recomposition, and it is shared so the text component writes it and the image reads
    // it.
    val selectedImageIndex = remember { mutableStateOf<Int?>(null) }

    // clipToBounds keeps the image shifted by parallaxOffset from drawing outside this item. The
    // height is capped by the compact landscape maximum.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clipToBounds()
            .heightIn(max = COMPACT_LANDSCAPE_DEVICE_ITEM_MAX_HEIGHT)
    ) {
        // Declared first so the text is drawn over the image. It takes the raw, unclamped
        // offsetFraction, while the text alpha uses the clamped value.
        HeroImageComponent(
            imageUrl = heroData.imageUrl,
            fallbackAsset = heroData.fallbackAsset,
            fallbackText = heroData.fallbackText,
            modifier = Modifier.parallaxOffset(pageOffset = offsetFraction),
            hazeModifier = Modifier.align(Alignment.BottomCenter),
        )

        // The index reported here is kept in selectedImageIndex; the image above takes no index.
        HeroTextAndCTAComponent(
            uid = heroData.uid,
            title = heroData.title,
            subtitle = heroData.subtitle,
            body = heroData.body,
            maxLines = TextDefaults.Landscape,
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
private fun CompactHeroCarouselItemComponentLandscapePreview(heroData: HeroData) {
    CompactHeroCarouselItemComponentLandscape(heroData = heroData)
}
