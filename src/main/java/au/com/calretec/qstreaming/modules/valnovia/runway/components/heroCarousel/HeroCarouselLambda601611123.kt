/*
 * Draws a row of small square page-indicator dots along the bottom of a full-size box, with one
 * dot for each page in the given PagerState. The dot for the current page is black and the others
 * are gray. The outer box reserves bottom padding, and inside it the row is centred both
 * horizontally and vertically.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import pager.PagerState
import design.tokens.PaddingTokens

internal object HeroCarouselLambda601611123 {

    val content: @Composable (Modifier, PagerState) -> Unit = { modifier, pagerState ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = PaddingTokens.paddingValue7)
        ) {
            // The caller's modifier is applied to the row, not to the outer box, so bottom-centre
            // alignment, side padding and full width are added after whatever the caller supplies.
            Row(
                modifier = modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = PaddingTokens.paddingValue7)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One dot per page; the current page gets the highlight colour.
                for (page in 0 until pagerState.pageCount) {
                    // For example, with three pages and currentPage 1 the dots read gray, black,
                    // gray. With zero pages the loop does not run and the row stays empty.
                    val color = if (page == pagerState.currentPage) Color.Black else Color.Gray
                    // Padding comes before background, so each coloured square is paddingValue5
                    // wide and neighbouring squares are separated by twice paddingValue5.
                    Box(
                        Modifier
                            .padding(horizontal = PaddingTokens.paddingValue5)
                            .background(color)
                            .size(PaddingTokens.paddingValue5)
                    )
                }
            }
        }
    }
}
