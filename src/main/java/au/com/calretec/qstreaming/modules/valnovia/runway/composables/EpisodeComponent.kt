/*
 * Renders one episode as a Row with an optional poster on the left and a Column holding an
 * optional title and description. Each part appears only when its field on ContentDetailModel is
 * non-null, so a model with all three null gives an empty Row. The poster is drawn by
 * EpisodePosterComponent at its fixed size.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentDetailModel
import card.components.StyledText
import card.components.TypographyStyle

@Composable
fun EpisodeComponent(
    episode: ContentDetailModel,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        // The 16 dp spacer sits inside this let, so no gap is left beside the text when there is
        // no image.
        episode.imageUrl?.let { imageUrl ->
            EpisodePosterComponent(imageUrl = imageUrl)
            Spacer(modifier = Modifier.size(16.dp))
        }
        Column {
            episode.title?.let { title ->
                StyledText(
                    text = AnnotatedString(title),
                    textContentDescription = title,
                    config = TypographyStyle.HEADING2,
                    applySemantics = true
                )
            }
            // This spacer is added even when the title is null, which leaves a 16 dp gap above the
            // description.
            episode.description?.let { description ->
                Spacer(modifier = Modifier.size(16.dp))
                StyledText(
                    text = AnnotatedString(description),
                    textContentDescription = description,
                    config = TypographyStyle.BODY2,
                    applySemantics = true
                )
            }
        }
    }
}

/**
 * The preview forwards the model unchanged and uses the default modifier.
 */
@Preview(showSystemUi = true)
@Composable
fun EpisodeComponentPreview(
    episode: ContentDetailModel,
) {
    EpisodeComponent(episode = episode)
}
