/*
 * Draws a rounded badge with an optional icon and optional text, using colours from TagDimens.
 * Padding depends on which of the two is present. A non-empty label becomes the badge's content
 * description, and the inner text is then hidden from accessibility, so screen readers hear the
 * label only once.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import app.theme.runway.AppTheme
import card.components.ImageItemComponent
import design.components.TagDimens
import design.tokens.CornerTokens
import design.tokens.PaddingTokens
import design.tokens.SizeTokens
import ui.image.ImageItem
import ui.image.componentTag

/**
 * Width defaults to TIGHT, so the badge wraps its content; only FILL_WIDTH stretches it to the
 * parent's width.
 */
@Composable
fun BadgeComponent(
    image: ImageItem?,
    text: AnnotatedString,
    colors: TagDimens,
    modifier: Modifier = Modifier,
    label: String? = null,
    width: BadgeWidth = BadgeWidth.TIGHT,
) {
    val shape = RoundedCornerShape(CornerTokens.radius)

    // Recomputed only when image or text changes. Icon alone gets even paddingValue3 sides; icon
    // with text gets paddingValue5 at the end; text alone, or neither, gets paddingValue5 on both
    // sides.
    val padding = remember(image, text) {
        when {
            image != null && text.isEmpty() -> PaddingValues(
                horizontal = PaddingTokens.paddingValue3, vertical = PaddingTokens.paddingValue2
            )

            image != null && text.isNotEmpty() -> PaddingValues(
                start = PaddingTokens.paddingValue3,
                top = PaddingTokens.paddingValue2,
                end = PaddingTokens.paddingValue5,
                bottom = PaddingTokens.paddingValue2
            )

            else -> PaddingValues(
                horizontal = PaddingTokens.paddingValue5, vertical = PaddingTokens.paddingValue2
            )
        }
    }

    // Order matters: clip precedes background so the fill is rounded, and defaultMinSize follows
    // padding, so the iconSize minimum applies to the content inside the padding.
    Row(
        modifier = modifier
            .componentTag(object {}::class)
            .clip(shape)
            .background(colors.backgroundColor)
            .then(
                if (colors.borderColor != Color.Unspecified) {
                    // Drawn only when a border colour is set; it reuses the clip shape so the
                    // corners match.
                    Modifier.border(SizeTokens.borderWidth, colors.borderColor, shape)
                } else {
                    Modifier
                }
            )
            .padding(padding)
            .defaultMinSize(minWidth = SizeTokens.iconSize)
            .then(if (width == BadgeWidth.FILL_WIDTH) Modifier.fillMaxWidth() else Modifier)
            .semantics(mergeDescendants = label != null) {
                // mergeDescendants is on for any non-null label, but the description is set only
                // for a non-empty one, so an empty label merges the children without naming the
                // badge.
                if (!label.isNullOrEmpty()) {
                    contentDescription = label
                }
            },
        horizontalArrangement = Arrangement.spacedBy(PaddingTokens.paddingValue3, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With neither image nor text the row is empty but keeps its padding and minimum width.
        if (image != null) {
            ImageItemComponent(
                image = image, modifier = Modifier.size(SizeTokens.iconSize)
            )
        }

        if (text.isNotEmpty()) {
            Text(
                text = text,
                // The label already describes the badge, so the text is hidden from accessibility
                modifier = if (!label.isNullOrEmpty()) Modifier.clearAndSetSemantics {} else Modifier,
                color = colors.textColor,
                style = AppTheme.typography.bodyMedium
            )
        }
    }
}
