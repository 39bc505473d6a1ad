/*
 * Renders a solid block, a Spacer filled to the maximum size it is allowed and painted with
 * ColorTokens.getColorValue32(). The caller's modifier comes first in the chain, and the
 * PagerState parameter is discarded.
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
internal val HeroCarouselLambda4: @Composable (Modifier, PagerState) -> Unit = { modifier, _ ->
    Spacer(modifier = modifier.background(ColorTokens.getColorValue32()).fillMaxSize())
}
