/*
 * Renders a solid block, a Spacer that fills all the space it is given and is painted with
 * ColorTokens.getColorValue6(). The caller's modifier starts the chain, so its constraints apply
 * first, and the PagerState argument is never read.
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
internal val HeroCarouselLambda1081991945: @Composable (Modifier, PagerState) -> Unit = { modifier, _ ->
    Spacer(modifier = modifier.background(ColorTokens.getColorValue6()).fillMaxSize())
}
