package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.adaptive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import text.TextDefaults
import androidx.compose.ui.tooling.preview.Preview
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.HeroImageComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.HeroTextAndCTAComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.MEDIUM_AND_EXPANDED_DEVICE_ITEM_MAX_HEIGHT
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.parallaxOffset
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model.HeroData
import design.tokens.PaddingTokens
import kotlin.math.abs

/**
 * Hero item designed for large (expanded/desktop) layouts.
 *
 * @param heroData The hero item to render (image URL, fallback asset, heading and optional fields)
 * @param modifier Modifier for styling/layout
 * @param offset Horizontal swipe offset for parallax and fade
 * @param onClick Click callback receiving the hero item uid.
 */
@Composable
internal fun ExpandedHeroCarouselItemComponent(
    heroData: HeroData,
    modifier: Modifier = Modifier,
    offset: Float = 0f,
    onClick: (heroItemUid: String) -> Unit = {},
) {
    // Content fades out as the item is swiped away.
    val alpha = 1 - abs(offset).coerceIn(0f, 1f)
    // Value reported by the text component and handed to the image component.
    var heroImageUrl by remember { mutableStateOf<Int?>(null) }
    // The height is capped at MEDIUM_AND_EXPANDED_DEVICE_ITEM_MAX_HEIGHT. clipToBounds cuts off
    // anything drawn past the item's edges, such as the image shifted by parallaxOffset.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clipToBounds()
            .heightIn(max = MEDIUM_AND_EXPANDED_DEVICE_ITEM_MAX_HEIGHT),
    ) {
        // Drawn first so the text and call to action sit on top of it. heroImageUid stays null
        // until the text component's onError reports a value.
        HeroImageComponent(
            imageUrl = heroData.imageUrl,
            fallbackAsset = heroData.fallbackAsset,
            fallbackText = heroData.fallbackText,
            modifier = Modifier.parallaxOffset(pageOffset = offset),
            hazeModifier = Modifier.align(Alignment.BottomCenter),
        )

        // Only this layer fades. An offset of 0.25 gives alpha 0.75, and an offset of 1 or more in
        // either direction gives 0. The image gets no alpha here and moves with the parallax
        // instead.
        HeroTextAndCTAComponent(
            uid = heroData.uid,
            title = heroData.title,
            subtitle = heroData.subtitle,
            body = heroData.body,
            maxLines = TextDefaults.Landscape,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .alpha(alpha)
                    .padding(horizontal = PaddingTokens.paddingValue7),
            onClick = onClick,
            onIndexChange = { uid -> heroImageUrl = uid },
        )
    }
}

@Preview
@Composable
private fun ExpandedHeroCarouselItemComponentPreview(
    heroData: HeroData,
) {
    // Relies on the defaults: offset 0, so the text is fully opaque, and a click handler that does
    // nothing.
    ExpandedHeroCarouselItemComponent(heroData = heroData)
}
