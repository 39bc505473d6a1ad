/*
 * Draws a full-width hero carousel over a vertical gradient, with its maximum height picked from
 * the window size class. Each hero item becomes a page lambda that HeroCarouselComponent calls
 * with a modifier and the shared PagerState. The page works out its wrapped distance from the
 * current pager position and passes it to HeroCarouselItemComponent. A second lambda turns the
 * same PagerState into one float position for PageIndicator. A small wrapper shows the carousel
 * inside ScaffoldComponent.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero

import card.components.ScaffoldComponent
import indicator.PageIndicator
import design.tokens.ColorTokens
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.window.core.layout.WindowHeightSizeClass
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass
import au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel.HeroCarouselComponent
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.COMPACT_LANDSCAPE_DEVICE_ITEM_MAX_HEIGHT
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.COMPACT_PORTRAIT_DEVICE_ITEM_MAX_HEIGHT
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common.MEDIUM_AND_EXPANDED_DEVICE_ITEM_MAX_HEIGHT
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model.HeroData

/**
 * Takes the window size class from the current adaptive info unless one is passed in. The String
 * given to onCtaButtonClick is handed unchanged to each item's onClick.
 */
@Composable
fun HeroCarousel(
    heroItems: List<HeroData>,
    modifier: Modifier = Modifier,
    deviceConfig: WindowSizeClass = currentWindowAdaptiveInfo().windowSizeClass,
    onCtaButtonClick: (String) -> Unit = {}
) {
    val deviceType = deviceConfig.windowWidthSizeClass
    // A compact width uses the portrait constant and a medium width uses the medium/expanded
    // constant. An expanded width uses the landscape constant only when the height class is also
    // compact. Any other width class throws IllegalStateException.
    val deviceItemHeight = when (deviceType) {
        WindowWidthSizeClass.COMPACT -> COMPACT_PORTRAIT_DEVICE_ITEM_MAX_HEIGHT
        WindowWidthSizeClass.MEDIUM -> MEDIUM_AND_EXPANDED_DEVICE_ITEM_MAX_HEIGHT
        WindowWidthSizeClass.EXPANDED -> {
            if (deviceConfig.windowHeightSizeClass == WindowHeightSizeClass.COMPACT) {
                COMPACT_LANDSCAPE_DEVICE_ITEM_MAX_HEIGHT
            } else {
                MEDIUM_AND_EXPANDED_DEVICE_ITEM_MAX_HEIGHT
            }
        }

        else -> throw IllegalStateException("$deviceType Not expected")
    }

    // heightIn only caps the height, so shorter content can make the box smaller than the chosen
    // constant.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = deviceItemHeight)
            .background(
                Brush.verticalGradient(
                    listOf(
                        ColorTokens.colorValue48,
                        ColorTokens.colorValue49
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // Only the item count is the key, so a new list of the same size keeps the carousel and
        // its remembered state.
        val contentSize = heroItems.size
        // Recreate the carousel when the number of items changes
        key(contentSize) {
            // Each lambda keeps its own itemIndex, so a page knows which real item it stands for,
            // whatever page number the pager gives it.
            val heroContentPages = heroItems.mapIndexed { itemIndex, item ->
                @Composable { itemModifier: Modifier, pagerState: PagerState ->
                    val repeatedItems = heroItems.size

                    // current page offset fraction is between -1 .. 1
                    val pageOffset = pagerState.run {
                        (currentPage % repeatedItems + currentPageOffsetFraction - itemIndex).let {
                            // This wraps the raw distance into the range -size/2..size/2. For
                            // example, with 5 items on page 9 and no offset, item 0 gets 9%5 - 0 =
                            // 4, which is above 2.5, so it becomes -1. The later clamp holds every
                            // page that is further away at -1 or 1.
                            if (it > repeatedItems / 2f) it - repeatedItems
                            else if (it < -repeatedItems / 2f) it + repeatedItems
                            else it
                        }
                    }.coerceIn(-1f, 1f)

                    // The clamped offset goes in as percentageYInHeroHeight. This item component
                    // decides how the value is used.
                    HeroCarouselItemComponent(
                        heroData = item,
                        modifier = itemModifier,
                        percentageYInHeroHeight = pageOffset,
                        onClick = onCtaButtonClick
                    )
                }
            }

            // The page lambdas and indicator lambda are given to the component together, with
            // auto-advance switched on.
            HeroCarouselComponent(
                content = heroContentPages,
                modifier = Modifier.fillMaxSize(),
                autoAdvance = true,
                pagerIndicatorContent = { indicatorModifier, pagerState ->
                    val repeatedRealItemCount = heroItems.size

                    val pagerStateSnapshot = remember {
                        // derivedStateOf recomputes only when the pager's page or its offset
                        // changes. remember has no key, but the enclosing key(contentSize)
                        // rebuilds this state whenever the item count changes.
                        derivedStateOf {
                            // The modulo turns the pager's page number into a real item index, 0
                            // to count-1.
                            val currentPage = pagerState.currentPage % repeatedRealItemCount
                            val currentPageOffsetFraction = pagerState.currentPageOffsetFraction

                            // With 4 items, moving from item 3 with an offset of 0.25 gives
                            // 3*(0.75)=2.25, so the indicator slides back toward 0. Moving from
                            // item 0 with an offset of -0.5 gives 3*0.5=1.5, so it slides toward
                            // 3. Otherwise page 1 with an offset of 0.4 gives 1.4, clamped to
                            // 0..3.
                            return@derivedStateOf when {
                                // Pagers last item swipe from end -> start
                                currentPage == repeatedRealItemCount - 1 && currentPageOffsetFraction > 0f -> (repeatedRealItemCount - 1) * (1 - currentPageOffsetFraction)
                                // Pagers first item swipe from start -> end
                                currentPage == 0 && currentPageOffsetFraction < 0f -> (repeatedRealItemCount - 1) * -currentPageOffsetFraction
                                // Pager is scrolling between two valid pages, find the current offset
                                else -> (currentPage + currentPageOffsetFraction).coerceIn(
                                    0f,
                                    (repeatedRealItemCount - 1).toFloat()
                                )
                            }
                        }
                    }

                    PageIndicator(
                        repeatedRealItemCount,
                        pagerStateSnapshot,
                        ColorTokens.indicatorSelectedColor,
                        ColorTokens.indicatorUnselectedColor,
                        indicatorModifier
                            .align(Alignment.BottomCenter)
                            .height(ComponentSizeTokens.componentSizeValue10)
                            .padding(
                                top = PaddingTokens.paddingValue3,
                                bottom = PaddingTokens.paddingValue1
                            ),
                        ComponentSizeTokens.indicatorItemSize,
                        ComponentSizeTokens.indicatorItemSpacing
                    )
                },
            )
        }
    }
}

/**
 * Shows HeroCarousel with its default window size class and callback inside ScaffoldComponent.
 */
@Composable
private fun HeroCarouselComponentPreview(
    heroItems: List<HeroData>
) = ScaffoldComponent {
    HeroCarousel(heroItems = heroItems)
}
