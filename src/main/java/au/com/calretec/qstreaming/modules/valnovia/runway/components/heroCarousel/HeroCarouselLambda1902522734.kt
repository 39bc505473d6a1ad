/*
 * Fills the area given by the caller's modifier with the solid colour ColorTokens.colorValue36.
 * The pager state is discarded, so the result does not depend on the current page or the page
 * count.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pager.PagerState
import design.tokens.ColorTokens

internal object HeroCarouselLambda1902522734 {

    val content: @Composable (Modifier, PagerState) -> Unit = { modifier, _ ->
        Box(modifier.background(ColorTokens.colorValue36).fillMaxSize())
    }
}
