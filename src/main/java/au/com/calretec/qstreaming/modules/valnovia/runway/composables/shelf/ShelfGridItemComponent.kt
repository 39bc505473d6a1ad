/*
 * Renders one grid cell: a poster, then up to three optional text lines (title, subTitle,
 * subSubTitle), each clipped to one line with an ellipsis. The width is bounded between
 * gridMinItemWidth and gridMaxItemWidth instead of being fixed, so the cell can stretch within
 * that range, and the poster fills whatever width results. A single spacer separates the poster
 * from the text and is added only when at least one text field is non-null.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.shelf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.theme.runway.AppTheme
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfGridItemModel
import design.tokens.PaddingTokens

@Composable
fun ShelfGridItemComponent(shelfGridItem: ShelfGridItemModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .widthIn(
                min = CalretecIfeShelfCarouselComponent.gridMinItemWidth,
                max = CalretecIfeShelfCarouselComponent.gridMaxItemWidth
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ShelfPosterComponent(
            shelfGridItem.contentType,
            shelfGridItem.imageUrl,
            Modifier.fillMaxWidth()
        )
        // The combined check adds the gap once for any mix of fields. For example, a cell with
        // only subSubTitle still gets the spacer, but a cell with all three fields null shows the
        // poster alone.
        if (shelfGridItem.title != null || shelfGridItem.subTitle != null || shelfGridItem.subSubTitle != null) {
            Spacer(
                modifier = Modifier.height(
                    PaddingTokens.paddingValue5
                )
            )
            // Each field is checked on its own, so missing fields collapse and leave no empty
            // rows. The order of the lines is always title, subTitle, subSubTitle.
            if (shelfGridItem.title != null) {
                Text(
                    text = AnnotatedString(shelfGridItem.title),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.title
                )
            }
            // subTitle and subSubTitle share the secondary text colour and differ only in
            // typography (subtitle against caption). This keeps the title in the primary colour
            // above both of them.
            if (shelfGridItem.subTitle != null) {
                Text(
                    text = AnnotatedString(shelfGridItem.subTitle),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.subtitle
                )
            }
            if (shelfGridItem.subSubTitle != null) {
                Text(
                    text = AnnotatedString(shelfGridItem.subSubTitle),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}
