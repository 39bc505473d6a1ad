/*
 * Lays out up to three optional text lines from the bottom up inside a full-width
 * ConstraintLayout. Tertiary sits on the parent's bottom, secondary sits above tertiary, and
 * primary sits above secondary. A line is only composed when its argument is non-null.
 */
package card.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme.runway.AppTheme

@Composable
fun GroupPricingComponent(
    modifier: Modifier = Modifier,
    primary: AnnotatedString? = null,
    secondary: AnnotatedString? = null,
    tertiary: AnnotatedString? = null
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()) {
        val (white, text, regular) = createRefs()
        primary?.let {
            Text(
                it,
                Modifier.constrainAs(white) {
                    bottom.linkTo(text.top)
                    // A bias of 0f pins primary to the start edge whenever it is narrower than the
                    // parent.
                    linkTo(parent.start, parent.end, bias = 0f)
                },
                color = AppTheme.colors.text.primaryTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.primary
            )
        }
        secondary?.let {
            Text(
                it,
                Modifier.constrainAs(text) {
                    bottom.linkTo(regular.top)
                    // With wrapContent width and the default bias of linkTo, secondary is centred
                    // horizontally. It is kept to one line with no ellipsis.
                    width = Dimension.wrapContent
                    linkTo(parent.start, parent.end)
                },
                style = AppTheme.typography.secondary,
                color = AppTheme.colors.text.secondaryTextColor,
                maxLines = 1
            )
        }
        tertiary?.let {
            Text(
                it,
                Modifier.constrainAs(regular) {
                    // Tertiary is the only line tied to the parent directly, so it fixes where the
                    // stack ends.
                    bottom.linkTo(parent.bottom)
                    width = Dimension.wrapContent
                    linkTo(parent.start, parent.end)
                },
                color = AppTheme.colors.text.primaryTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.primary
            )
        }
    }
}
