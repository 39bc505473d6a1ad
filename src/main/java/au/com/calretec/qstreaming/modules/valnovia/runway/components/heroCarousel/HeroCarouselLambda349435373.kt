/*
 * Fills the caller's area with the solid colour ColorTokens.colorValue26. Apart from the object
 * name, its body matches the first colour lambda, and it ignores the pager state.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pager.PagerState
import design.tokens.ColorTokens

internal object HeroCarouselLambda349435373 {

    val content: @Composable (Modifier, PagerState) -> Unit = { modifier, _ ->
        Box(modifier.background(ColorTokens.colorValue26).fillMaxSize())
    }
}
