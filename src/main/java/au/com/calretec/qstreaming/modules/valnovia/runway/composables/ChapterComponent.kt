/*
 * Lays out one chapter as a horizontal row: the poster on the left, then a column holding the
 * title above the description. Each of the three parts is drawn only when its ContentDetailModel
 * field is non-null.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentDetailModel
import card.components.StyledText
import card.components.TypographyStyle

@Composable
fun ChapterComponent(
    chapter: ContentDetailModel,
    modifier: Modifier = Modifier
) {
    // SpaceBetween spreads any spare width between the children, so in a row wider than its
    // content the text column is pushed to the far edge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null imageUrl no poster is drawn, but the following spacer still is, so the text
        // starts indented by 16 dp.
        chapter.imageUrl?.let { AudioPosterComponent(it, size = 176) }
        Spacer(Modifier.size(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is passed both as an AnnotatedString and as the plain string.
            chapter.title?.let { StyledText(AnnotatedString(it), it, TypographyStyle.HEADING2, true) }
            chapter.description?.let {
                // This spacer sits inside the let block, so the gap appears only when a
                // description exists. A null title with a description leaves a 16 dp gap above it.
                Spacer(Modifier.size(16.dp))
                StyledText(AnnotatedString(it), it, TypographyStyle.BODY2, true)
            }
        }
    }
}
