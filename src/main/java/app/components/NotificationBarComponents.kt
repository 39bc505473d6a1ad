/*
 * Renders a full-width notification bar with leading content or a fallback icon, optional text and
 * an optional hairline divider below, all styled from NotificationBarConfig. The caller's modifier
 * goes on the row, not the column, so the divider sits outside it. The inner icon and text always
 * clear their own semantics, so the row either speaks the config's description or is silent.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import app.theme.runway.AppTheme
import card.components.ImageItemComponent
import design.tokens.SizeTokens
import ui.image.ImageItem
import ui.image.componentTag

private val sampleText = AnnotatedString(
    "Some really long body. Is this long enough? Maybe create a sentence with the whole english alphabet. The quick brown fox jumps over the lazy dog"
)

@Composable
fun NotificationBarComponent(
    config: NotificationBarConfig,
    clickable: Boolean,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
    border: Shape? = null,
) {
    Column {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .componentTag(object {}::class)
                .then(if (border != null) Modifier.clip(border) else Modifier)
                .background(config.colors.backgroundColor)
                .then(
                    if (clickable && config.contentDescription != null) {
                        // Only a clickable bar with a description is exposed to accessibility, as
                        // one merged node; every other case clears the row so screen readers skip
                        // it.
                        Modifier.semantics(mergeDescendants = true) {
                            contentDescription = config.contentDescription ?: ""
                        }
                    } else {
                        Modifier.clearAndSetSemantics {}
                    }
                )
                .then(
                    // The divider replaces the border when shown
                    if (config.colors.borderColor != Color.Unspecified && !showDivider) {
                        // With a shape, the hairline border follows its outline; without one it is
                        // drawn on the plain rectangular bounds.
                        if (border != null) {
                            Modifier.border(Dp.Hairline, config.colors.borderColor, border)
                        } else {
                            Modifier.border(Dp.Hairline, config.colors.borderColor)
                        }
                    } else {
                        Modifier
                    }
                )
                .padding(horizontal = SizeTokens.iconSize, vertical = SizeTokens.spacing),
            horizontalArrangement = Arrangement.spacedBy(SizeTokens.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // leadingShown is null when leadingContent is null or invoking it gives null; only
            // then does the icon below stand in for it.
            val leadingShown = config.leadingContent?.let { it(Modifier) }

            if (leadingShown == null && config.icon != null) {
                // The fallback icon is tinted with iconColor and has no description of its own,
                // since the row's semantics describe the bar.
                ImageItemComponent(
                    image = ImageItem(
                        icon = config.icon,
                        contentDescription = null,
                        tint = config.colors.iconColor,
                    ),
                    modifier = Modifier
                        .size(SizeTokens.iconSize)
                        .clearAndSetSemantics {},
                )
            }

            // Text returns Unit, so textShown is null only when config.text is null; the text
            // takes the spare width through weight(1f).
            val textShown = config.text?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .weight(1f)
                        .clearAndSetSemantics {},
                    color = config.colors.textColor,
                    style = AppTheme.typography.bodyMedium,
                )
            }

            if (textShown == null) {
                // With no text, a weighted Spacer takes the spare width instead, keeping the
                // leading content at the start.
                Spacer(Modifier.weight(1f))
            }
        }

        if (showDivider) {
            // Drawn below the row, outside any clip shape, because the caller's modifier applies
            // to the row only.
            HorizontalDivider(
                thickness = Dp.Hairline,
                color = config.colors.borderColor,
            )
        }
    }
}
