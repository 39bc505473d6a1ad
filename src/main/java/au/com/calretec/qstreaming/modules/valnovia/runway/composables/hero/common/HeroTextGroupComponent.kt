/*
 * Renders a hero's optional title, subtitle and body as a left-aligned column of ellipsized text,
 * capped at a maximum width, with `textAlign` applied inside each line. Each piece is drawn only
 * when it is non-empty. While the title is laid out, the component measures where its bottom edge
 * sits in the column and passes that value to `onTitleBottomChanged`. A caller can use it to place
 * other content relative to the title. The two private wrappers feed `HeroData` fields through
 * with left or centred alignment.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model.HeroData
import app.theme.runway.AppTheme
import design.tokens.ColorTokens
import design.tokens.ComponentSizeTokens
import androidx.compose.material3.Text

/**
 * Line caps for each text block; text beyond them is cut with an ellipsis.
 */
private const val TITLE_MAX_LINES = 2
private const val SUBTITLE_MAX_LINES = 1
private const val BODY_MAX_LINES = 3
/**
 * Interpreted as dp; the column may be narrower but never wider than this.
 */
private const val MAX_WIDTH = 680

@Composable
fun HeroTextGroupComponent(
    title: String?,
    subtitle: String?,
    body: String?,
    textAlign: TextAlign,
    modifier: Modifier = Modifier,
    onTitleBottomChanged: (Int) -> Unit = {},
) {
    // Only an all-null trio skips the Column; empty strings still pass this check and produce an
    // empty, width-capped Column.
    if (title != null || subtitle != null || body != null) {
        Column(
            modifier = modifier.widthIn(max = MAX_WIDTH.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Non-null and non-empty are both required, so "" hides the title like null does.
            if (title?.isNotEmpty() == true) {
                // Remembered only while the title is in composition; it starts at 0 but is
                // overwritten before the callback ever sees it.
                var titleBottom by remember { mutableIntStateOf(0) }
                Text(
                    text = AnnotatedString(title),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .onGloballyPositioned { coordinates ->
                                // Bottom edge of the title inside its parent
                                val pos = coordinates.positionInParent().y + coordinates.size.height
                                // Pixels, truncated toward zero: a title at y 40 with height 55.6
                                // gives 95.
                                titleBottom = pos.toInt()
                                // Invoked from each positioning callback rather than only on
                                // change, so callers may receive the same value repeatedly.
                                onTitleBottomChanged(titleBottom)
                            },
                    style = AppTheme.typography.title,
                    color = ColorTokens.elementPrimaryStandardVar(),
                    maxLines = TITLE_MAX_LINES,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = textAlign,
                )
            }
            if (subtitle?.isNotEmpty() == true) {
                // The gap is added whenever a subtitle exists, even with no title above it, so a
                // lone subtitle still starts with this spacing.
                Spacer(modifier = Modifier.height(ComponentSizeTokens.CONTENT_MICRO))
                Text(
                    text = AnnotatedString(subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.subtitle,
                    color = ColorTokens.elementPrimaryStandardVar(),
                    maxLines = SUBTITLE_MAX_LINES,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = textAlign,
                )
            }
            if (body?.isNotEmpty() == true) {
                // Same rule as the subtitle gap: a body shown alone keeps its leading space.
                Spacer(modifier = Modifier.height(ComponentSizeTokens.CONTENT_MICRO))
                Text(
                    text = AnnotatedString(body),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTheme.typography.body,
                    color = ColorTokens.elementPrimaryStandardVar(),
                    maxLines = BODY_MAX_LINES,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = textAlign,
                )
            }
        }
    }
}

/**
 * Left alignment, passing the three text fields through unchanged.
 */
@Composable
private fun HeroTextGroupComponentLandscapePreview(
    data: HeroData,
) {
    HeroTextGroupComponent(
        title = data.title,
        subtitle = data.subtitle,
        body = data.body,
        textAlign = TextAlign.Left,
    )
}

/**
 * Same inputs as the landscape wrapper, but centred.
 */
@Composable
private fun HeroTextGroupComponentPortraitPreview(
    data: HeroData,
) {
    HeroTextGroupComponent(
        title = data.title,
        subtitle = data.subtitle,
        body = data.body,
        textAlign = TextAlign.Center,
    )
}
