/*
 * Renders one fixed-width carousel entry: a poster drawn by ShelfPosterComponent, then, only when
 * the item has a title, a gap and the title text. The width from carouselItemWidth is chained
 * after the caller's modifier, and the poster fills that width, so the poster and the title line
 * up in one column.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.shelf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.theme.runway.AppTheme
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfItemModel
import design.tokens.PaddingTokens

@Composable
fun ShelfCarouselItemComponent(shelfItem: ShelfItemModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .width(CalretecIfeShelfCarouselComponent.carouselItemWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ShelfPosterComponent(shelfItem.contentType, shelfItem.imageUrl, Modifier.fillMaxWidth())
        // The spacer sits inside this check, so an item with no title ends at the poster's bottom
        // edge and leaves no trailing gap.
        if (shelfItem.title != null) {
            Spacer(
                modifier = Modifier.height(
                    PaddingTokens.paddingValue5
                )
            )
            // The title may wrap to two lines and is then cut off with an ellipsis, which caps how
            // tall a carousel entry can grow.
            Text(
                text = AnnotatedString(shelfItem.title),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.title
            )
        }
    }
}
