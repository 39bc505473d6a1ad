/*
 * Renders themed text in Compose and supplies matching selection and text-field colors. StyledText
 * resolves a TypographyStyle to a theme text style and a default color, shrinks superscript and
 * subscript spans, and attaches accessibility semantics before handing everything to Material3
 * Text. The heading and subheading styles are marked as headings, while the body and link styles
 * only get a content description. The style and color mappings are `when` expressions with no else
 * branch, so any new TypographyStyle value must be listed in each of them.
 */
package card.components

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import app.theme.runway.AppTheme
import ui.image.withCallerTag

/**
 * The color default comes from config.toTextColor(), so LINK1 and LINK2 use the link color and the
 * SUBTLE styles use the subtle color unless the caller passes a color.
 */
@Composable
fun StyledText(
    text: AnnotatedString,
    textContentDescription: String,
    config : TypographyStyle,
    applySemantics : Boolean,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    tag: String? = null,
    color: Color = config.toTextColor()
) {
    val adaptedText = withRemappedScriptStyle(text, config)

    val style = config.toTextStyle()

    var textModifier = modifier.withCallerTag(object {}::class, tag)

    // With applySemantics false, the empty clearAndSetSemantics block removes this text and
    // anything under it from the accessibility tree, and textContentDescription is ignored.
    textModifier = if (applySemantics) {
        textModifier.then(Modifier.applyTextSemantics(config, textContentDescription))
    } else {
        textModifier.then(Modifier.clearAndSetSemantics {})
    }

    Text(
        text = adaptedText,
        modifier = textModifier,
        color = color,
        textAlign = textAlign,
        style = style
    )
}

/**
 * Every branch sets textContentDescription as the content description, which screen readers
 * announce instead of the visible text. mergeDescendants = false keeps this node separate from its
 * children.
 */
fun Modifier.applyTextSemantics(
    config: TypographyStyle,
    textContentDescription: String
): Modifier {
    return when (config) {
        // Only these five styles also get heading(). SUBHEADING1_SUBTLE is included even though it
        // is drawn in the subtle color.
        TypographyStyle.HEADING1,
        TypographyStyle.HEADING2,
        TypographyStyle.HEADING3,
        TypographyStyle.SUBHEADING1,
        TypographyStyle.SUBHEADING1_SUBTLE ->
            this.then(
                Modifier.semantics(mergeDescendants = false) {
                    setHeadingSemantics(textContentDescription, this)
                })
        TypographyStyle.LINK1,
        TypographyStyle.LINK2,
        TypographyStyle.BODY1,
        TypographyStyle.BODY1_SUBTLE,
        TypographyStyle.BODY2,
        TypographyStyle.BODY2_SUBTLE -> this.then(
            Modifier.semantics(mergeDescendants = false) {
                setTextSemantics(textContentDescription, this)
            })
    }
}

private fun setHeadingSemantics(text: String, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = text
    semantics.heading()
}

private fun setTextSemantics(text: String, semantics: SemanticsPropertyReceiver) {
    semantics.contentDescription = text
}

/**
 * The handle color is reused as the cursor color in runwayTextFieldColors.
 */
@Composable
fun runwaySelectionColors() =
    TextSelectionColors(
        handleColor = AppTheme.colors.accent.secondary,
        backgroundColor = AppTheme.colors.highlight.subtle
    )

/**
 * Error labels, supporting text and indicators all use accent.primary. Focused labels and
 * indicators use accent.secondary, which matches the selection handle.
 */
@Composable
fun runwayTextFieldColors() =
    TextFieldDefaults.colors(
        cursorColor = runwaySelectionColors().handleColor,
        selectionColors = runwaySelectionColors(),
        focusedLabelColor = AppTheme.colors.accent.secondary,
        unfocusedLabelColor = AppTheme.colors.text.primary,
        focusedSupportingTextColor = AppTheme.colors.text.primary,
        unfocusedSupportingTextColor = AppTheme.colors.text.primary,
        errorSupportingTextColor = AppTheme.colors.accent.primary,
        errorLabelColor = AppTheme.colors.accent.primary,
        focusedIndicatorColor = AppTheme.colors.accent.secondary,
        unfocusedIndicatorColor = AppTheme.colors.outline.primary,
        unfocusedTextColor = AppTheme.colors.text.primary,
        focusedTextColor = AppTheme.colors.text.primary,
        errorIndicatorColor = AppTheme.colors.accent.primary,
    )

/**
 * Every heading style, SUBHEADING1, BODY1 and BODY2 resolve to the same color parameter.
 */
@Composable
fun TypographyStyle.toTextColor(
    color : Color = AppTheme.colors.text.primary,
    subtleColor : Color = AppTheme.colors.text.subtle,
    linkColor : Color = AppTheme.colors.interactive.link
) : Color {
    return when (this) {
        TypographyStyle.HEADING1,
        TypographyStyle.HEADING2,
        TypographyStyle.HEADING3,
        TypographyStyle.SUBHEADING1,
        TypographyStyle.BODY1,
        TypographyStyle.BODY2 -> color
        TypographyStyle.LINK1,
        TypographyStyle.LINK2 -> linkColor
        TypographyStyle.SUBHEADING1_SUBTLE,
        TypographyStyle.BODY1_SUBTLE,
        TypographyStyle.BODY2_SUBTLE -> subtleColor
    }
}

@Composable
fun TypographyStyle.toTextStyle() =
    when (this) {
        TypographyStyle.HEADING1 -> AppTheme.typography.heading1
        TypographyStyle.HEADING2 -> AppTheme.typography.heading2
        TypographyStyle.HEADING3 -> AppTheme.typography.heading3
        // Link styles borrow heading sizes: LINK1 renders as heading3 and LINK2 as heading4.
        TypographyStyle.LINK1 -> AppTheme.typography.heading3
        TypographyStyle.LINK2 -> AppTheme.typography.heading4
        TypographyStyle.SUBHEADING1,
        TypographyStyle.SUBHEADING1_SUBTLE -> AppTheme.typography.subheading1
        TypographyStyle.BODY1,
        TypographyStyle.BODY1_SUBTLE -> AppTheme.typography.body1
        TypographyStyle.BODY2,
        TypographyStyle.BODY2_SUBTLE -> AppTheme.typography.body2
    }

// Gives superscript and subscript spans the size, weight and style of a smaller text style
// matching the base style of the text; other text is returned unchanged.
@Composable
private fun withRemappedScriptStyle(
    text: AnnotatedString,
    config: TypographyStyle
): AnnotatedString {
    val style = config.toTextStyle()
    // TextStyle is compared by value, so the first branch whose theme style equals the resolved
    // style wins. For example, HEADING2 resolves to heading2, which maps to heading5. BODY2
    // resolves to body2, which falls to else, so its script spans keep their own sizes.
    val target =
        when (style) {
            AppTheme.typography.display,
            AppTheme.typography.heading1,
            AppTheme.typography.heading2,
                -> AppTheme.typography.heading5
            AppTheme.typography.heading3,
            AppTheme.typography.heading4,
            AppTheme.typography.heading5
                -> AppTheme.typography.heading6
            AppTheme.typography.title,
            AppTheme.typography.subheading1,
            AppTheme.typography.body1
                -> AppTheme.typography.body2
            else -> return text
        }

    val spans =
        text.spanStyles.map { range ->
            val before = range.item
            val baselineShift = before.baselineShift

            // Spans with no baseline shift, or with any other shift, are passed through untouched.
            if (baselineShift != BaselineShift.Superscript &&
                baselineShift != BaselineShift.Subscript
            ) {
                return@map range
            }

            // The replacement keeps only the target's size, weight and style plus the original
            // baseline shift. Any color, font family or decoration on the original span is
            // dropped.
            val after =
                SpanStyle(
                    fontSize = target.fontSize,
                    fontWeight = target.fontWeight,
                    fontStyle = target.fontStyle,
                    baselineShift = baselineShift
                )
            // The original start, end and tag are kept, so the span still covers the same
            // characters.
            AnnotatedString.Range(after, range.start, range.end, range.tag)
        }

    // The plain text and the paragraph styles are reused unchanged, so every span range stays
    // valid.
    return AnnotatedString(text.text, spans, text.paragraphStyles)
}
