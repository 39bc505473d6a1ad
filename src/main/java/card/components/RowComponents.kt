/*
 * Lays out a list row in Compose: RowComponent builds a padded, optionally clickable Row holding a
 * leading icon, a weighted text column, a trailing icon and an end image, and
 * RowTextContentComponent stacks up to four text lines. The get…TextStyle helpers turn a RowSize
 * and the emphasis flag into theme typography, which RowComponent hands to the text column.
 * RowComponent computes one flag, true only when no row contentDescription is given and semantics
 * are merged, and passes it to both icon slots and the text column to decide whether each piece
 * keeps its own accessibility text.
 */
package card.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import ui.image.ImageItem
import ui.image.withCallerTag
import ui.image.withFadedBackground
import app.theme.runway.AppTheme
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens

/**
 * Only the title style reacts to the emphasis flag: each size picks its Emphasis variant when
 * emphasized is true, e.g. MEDIUM with true gives textMediumEmphasis.
 */
@Composable
fun getRowTitleTextStyle(size: RowSize, emphasized: Boolean): TextStyle =
    when (size) {
        RowSize.SMALL -> if (emphasized) AppTheme.typography.textSmallEmphasis else AppTheme.typography.textSmall
        RowSize.MEDIUM -> if (emphasized) AppTheme.typography.textMediumEmphasis else AppTheme.typography.textMedium
        RowSize.LARGE -> if (emphasized) AppTheme.typography.textLargeEmphasis else AppTheme.typography.textLarge
    }

/**
 * The emphasized flag is ignored here; SMALL maps to textSmall and both MEDIUM and LARGE share
 * textMedium, the same mapping the overline uses.
 */
@Composable
fun getRowSubtitleTextStyle(size: RowSize, emphasized: Boolean): TextStyle =
    when (size) {
        RowSize.SMALL -> AppTheme.typography.textSmall
        RowSize.MEDIUM, RowSize.LARGE -> AppTheme.typography.textMedium
    }

@Composable
fun getRowOverlineTextStyle(size: RowSize, emphasized: Boolean): TextStyle =
    when (size) {
        RowSize.SMALL -> AppTheme.typography.textSmall
        RowSize.MEDIUM, RowSize.LARGE -> AppTheme.typography.textMedium
    }

/**
 * Body text sits one step below the subtitle scale: SMALL gives textExtraSmall and MEDIUM or LARGE
 * give textSmall, whatever emphasized is.
 */
@Composable
fun getRowBodyTextStyle(size: RowSize, emphasized: Boolean): TextStyle =
    when (size) {
        RowSize.SMALL -> AppTheme.typography.textExtraSmall
        RowSize.MEDIUM, RowSize.LARGE -> AppTheme.typography.textSmall
    }

/**
 * Callers choose which slots to fill; any text slot left null is skipped by the text column. Each
 * icon lambda receives the semantics flag and a Modifier to apply.
 */
@Composable
fun RowComponent(
    rowSize: RowSize,
    iconVerticalAlignment: Alignment.Vertical,
    modifier: Modifier = Modifier,
    emphasizeTitle: Boolean = false,
    leadingIcon: (@Composable (Boolean, Modifier) -> Unit)? = null,
    overline: RowTextContent? = null,
    title: RowTextContent? = null,
    subtitle: RowTextContent? = null,
    body: RowTextContent? = null,
    trailingIcon: (@Composable (Boolean, Modifier) -> Unit)? = null,
    imageItem: ImageItem? = null,
    contentDescription: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    mergeSemantics: Boolean = true,
    rowColors: RowColors = RowComponentDefaults.rowTextColors()
) {
    val horizontalPadding: Dp = PaddingTokens.paddingValue4
    // An emphasized title gets paddingValue4 above and below instead of paddingValue3, while
    // horizontal padding stays paddingValue4 in both cases.
    val verticalPadding: Dp = if (emphasizeTitle) {
        PaddingTokens.paddingValue4
    } else {
        PaddingTokens.paddingValue3
    }
    val contentPadding = PaddingValues(
        horizontal = horizontalPadding,
        vertical = verticalPadding
    )

    // Modifier order matters: heightIn and the click modifiers come before padding, so the minimum
    // height counts the padding and the clickable area covers the padded edges, not just the
    // content.
    val rowModifier = modifier
        .heightIn(min = ComponentSizeTokens.componentSizeValue1)
        .semantics(mergeDescendants = mergeSemantics) {
            // When set, this becomes the row's description; the same non-null value turns the
            // shared flag false, so the texts clear their own semantics instead of adding to it.
            contentDescription?.let { this.contentDescription = it }

            // Button role is announced only when a click handler exists, matching the clickable
            // added further down.
            if (onClick != null) {
                role = Role.Button
            }
        }
        .then(
            if (!enabled) {
                // A disabled row is drawn faded and given a clickable with enabled = false and an
                // empty handler, so it takes no click action.
                Modifier
                    .withFadedBackground()
                    .clickable(enabled = false) { }
            } else {
                Modifier
            }
        )
        .then(
            if (onClick != null) {
                // Clicks reach onClick only while enabled is true; with enabled false this
                // clickable does nothing.
                Modifier.clickable(enabled = enabled) { onClick() }
            } else {
                Modifier
            }
        )
        .padding(contentPadding)
        .withCallerTag(object {}::class)

    // The text column takes weight 1f, so the icons and end image keep their own width and the
    // text fills the rest; spacedBy puts paddingValue3 between every slot that emits content.
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(PaddingTokens.paddingValue3),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The first argument is true only when contentDescription is null and mergeSemantics is
        // true; e.g. a row given any contentDescription, or built with mergeSemantics false,
        // passes false.
        leadingIcon?.invoke(
            contentDescription == null && mergeSemantics,
            Modifier.align(iconVerticalAlignment)
        )

        RowTextContentComponent(
            overlineTextStyle = getRowOverlineTextStyle(rowSize, emphasizeTitle),
            titleTextStyle = getRowTitleTextStyle(rowSize, emphasizeTitle),
            subtitleTextStyle = getRowSubtitleTextStyle(rowSize, emphasizeTitle),
            bodyTextStyle = getRowBodyTextStyle(rowSize, emphasizeTitle),
            textSemanticsEnabled = contentDescription == null && mergeSemantics,
            modifier = Modifier.weight(1f),
            overline = overline,
            title = title,
            subtitle = subtitle,
            body = body,
            rowColors = rowColors
        )

        // The trailing icon gets the same flag but a plain Modifier, so it follows the Row's
        // center alignment rather than iconVerticalAlignment.
        trailingIcon?.invoke(contentDescription == null && mergeSemantics, Modifier)

        // A clickable row without its own image gets the click indicator image
        imageItem?.let {
            ImageItemComponent(it)
        } ?: if (onClick != null) {
            // With neither imageItem nor onClick the empty else branch runs and the end slot emits
            // nothing.
            ImageItemComponent(ImageItem.chevronRight())
        } else {
        }
    }
}

/**
 * Stacks overline, title, subtitle and body in that order, each only when both the content and its
 * text are non-null; a content object with null text draws nothing, not even its icon.
 */
@Composable
fun RowTextContentComponent(
    overlineTextStyle: TextStyle,
    titleTextStyle: TextStyle,
    subtitleTextStyle: TextStyle,
    bodyTextStyle: TextStyle,
    textSemanticsEnabled: Boolean,
    modifier: Modifier = Modifier,
    overline: RowTextContent? = null,
    title: RowTextContent? = null,
    subtitle: RowTextContent? = null,
    body: RowTextContent? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    rowColors: RowColors = RowComponentDefaults.rowTextColors()
) {
    // Gap between a text and its inline icon; paddingValue1 separates the lines themselves.
    val spacing: Dp = PaddingTokens.paddingValue2

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(PaddingTokens.paddingValue1)
    ) {
        // The text is read into a local so the null check smart-casts it for the Text call below.
        val overlineText = overline?.text
        if (overline != null && overlineText != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = overlineText,
                    modifier = Modifier.then(
                        if (textSemanticsEnabled) {
                            Modifier.semantics {
                                contentDescription = overline.contentDescription ?: overlineText.toString()
                            }
                        } else {
                            // Clearing leaves this Text without semantics of its own, so with a
                            // row contentDescription only that description is read.
                            Modifier.clearAndSetSemantics { }
                        }
                    ),
                    color = rowColors.overlineColor,
                    style = overlineTextStyle,
                )
                // Unlike the other lines, the overline's icon follows its text, so it is padded on
                // the start side rather than the end.
                overline.icon?.invoke(Modifier.padding(start = spacing))
            }
        }

        val titleText = title?.text
        if (title != null && titleText != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                title.icon?.invoke(Modifier.padding(end = spacing))
                Text(
                    text = titleText,
                    modifier = Modifier.then(
                        if (textSemanticsEnabled) {
                            Modifier.semantics {
                                // With a null title contentDescription and text Inbox, the node's
                                // description becomes Inbox; a non-null contentDescription
                                // replaces the text instead.
                                contentDescription = title.contentDescription ?: titleText.toString()
                            }
                        } else {
                            Modifier.clearAndSetSemantics { }
                        }
                    ),
                    color = rowColors.titleColor,
                    style = titleTextStyle,
                )
            }
        }

        val subtitleText = subtitle?.text
        if (subtitle != null && subtitleText != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                subtitle.icon?.invoke(Modifier.padding(end = spacing))
                Text(
                    text = subtitleText,
                    modifier = Modifier.then(
                        if (textSemanticsEnabled) {
                            Modifier.semantics {
                                contentDescription = subtitle.contentDescription ?: subtitleText.toString()
                            }
                        } else {
                            Modifier.clearAndSetSemantics { }
                        }
                    ),
                    color = rowColors.subtitleColor,
                    style = subtitleTextStyle,
                )
            }
        }

        val bodyText = body?.text
        if (body != null && bodyText != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                body.icon?.invoke(Modifier.padding(end = spacing))
                // Only the body takes maxLines and overflow; the defaults Int.MAX_VALUE and Clip
                // leave it unlimited, and RowComponent passes neither, so its body text is never
                // cut to a line count.
                Text(
                    text = bodyText,
                    modifier = Modifier.then(
                        if (textSemanticsEnabled) {
                            Modifier.semantics {
                                contentDescription = body.contentDescription ?: bodyText.toString()
                            }
                        } else {
                            Modifier.clearAndSetSemantics { }
                        }
                    ),
                    color = rowColors.bodyColor,
                    overflow = overflow,
                    maxLines = maxLines,
                    style = bodyTextStyle,
                )
            }
        }
    }
}
