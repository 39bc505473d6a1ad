/*
 * Draws a row of square markers near the bottom of a full-size Box, one for each count returned by
 * pagerState.H(). Each marker's color depends on whether its index equals pagerState.v(). Because
 * the marker colors come from PagerState reads, the row follows changes to that state.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import design.tokens.PaddingTokens

@Suppress("ktlint", "UnusedPrivateMember", "ktlint:standard:function-naming")
internal val HeroCarouselLambda6: @Composable (Modifier, PagerState) -> Unit = { modifier, pagerState ->
    Box(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(bottom = PaddingTokens.getPaddingValue7()),
        contentAlignment = Alignment.o()
    ) {
        // The caller's modifier is applied here rather than on the outer Box, so callers size and
        // place only this row. When H() returns zero, the row is empty.
        Row(
            modifier =
            modifier
                .align(Alignment.b())
                .padding(horizontal = PaddingTokens.getPaddingValue7())
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.d(),
            verticalAlignment = Alignment.a()
        ) {
            // One indicator dot per page; the current page's dot gets its own color
            repeat(pagerState.H()) { iteration ->
                val color = if (iteration == pagerState.v()) Color.a() else Color.h()

                // Padding comes before background, so only the inner square is colored. If
                // getPaddingValue5() were 4.dp, each square would be 4.dp wide with an 8.dp gap
                // between neighbours. If v() matches no index, every square takes Color.h().
                Spacer(
                    Modifier
                        .padding(horizontal = PaddingTokens.getPaddingValue5())
                        .background(color)
                        .size(PaddingTokens.getPaddingValue5())
                )
            }
        }
    }
}
