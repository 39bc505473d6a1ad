/*
 * Renders a solid block, a Spacer that expands to fill its bounds and is painted with
 * ColorTokens.getColorValue36(). The incoming modifier is applied before the background, and the
 * PagerState argument goes unused.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import design.tokens.ColorTokens

@Suppress("ktlint", "UnusedPrivateMember", "ktlint:standard:function-naming")
internal val HeroCarouselLambda7: @Composable (Modifier, PagerState) -> Unit = { modifier, _ ->
    Spacer(modifier = modifier.background(ColorTokens.getColorValue36()).fillMaxSize())
}
