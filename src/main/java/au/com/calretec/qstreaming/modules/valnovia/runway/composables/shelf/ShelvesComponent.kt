/*
 * Shows the browse shelves as a vertical list of carousels in list order, each preceded by the
 * same fixed spacer, and passes all four callbacks unchanged to every carousel.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.shelf

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfModel
import design.tokens.PaddingTokens

/**
 * The browse screen's shelves, one ShelfCarouselComponent a shelf in list order; every shelf gets
 * the same callbacks.
 */
@Composable
fun ShelvesComponent(
    shelves: List<ShelfModel>,
    modifier: Modifier = Modifier,
    onShelfCtaClicked: (String) -> Unit = {},
    onShelfItemClicked: (String) -> Unit = {},
    onStartOfCarouselReached: () -> Unit = {},
    onEndOfCarouselReached: () -> Unit = {},
) {
    Column(modifier) {
        // An empty list leaves the Column empty. The spacer comes before each carousel, so the
        // first shelf is also pushed down and nothing follows the last one.
        shelves.forEach { shelf ->
            Spacer(Modifier.height(PaddingTokens.paddingValue9))
            // The start-reached and end-reached callbacks become this carousel's previous-page and
            // next-page hooks.
            ShelfCarouselComponent(
                shelf = shelf,
                onCtaClick = onShelfCtaClicked,
                onShelfItemClicked = onShelfItemClicked,
                onPreviousPage = onStartOfCarouselReached,
                onNextPage = onEndOfCarouselReached,
            )
        }
    }
}
