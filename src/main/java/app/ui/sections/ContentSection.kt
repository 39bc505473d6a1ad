/*
 * Lays out a page section as a full-width column. Its children, including the optional heading,
 * are separated by PaddingTokens.paddingValue5.
 */
package app.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.theme.runway.AppTheme
import design.tokens.PaddingTokens

/** A page section: an optional heading above its content. */
@Composable
fun ContentSection(
    modifier: Modifier = Modifier,
    title: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(PaddingTokens.paddingValue5)) {
        // A null title leaves out the heading entirely, so no gap is left above the content.
        if (title != null) {
            Text(text = title, style = AppTheme.typography.heading2, modifier = Modifier.semantics { heading() })
        }
        // content runs in the ColumnScope, so its children stack under the heading with the same
        // spacing.
        content()
    }
}
