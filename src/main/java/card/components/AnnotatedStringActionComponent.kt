/*
 * Renders a text action as a Material text button: an optional leading icon, the label, then an
 * optional trailing icon. Clicks and the enabled state pass straight to the button. The label can
 * be restyled bold or underlined from the action's flags. A non-null contentDescription is set as
 * the button's semantic description; null leaves it unset.
 */
package card.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import ui.image.ImageItem

/** A text action: its label, spoken description, optional icons, styling, whether it is enabled, and what it does. */
class AnnotatedStringAction(
    val text: AnnotatedString,
    val contentDescription: String?,
    val leadingIcon: ImageItem?,
    val trailingIcon: ImageItem?,
    val isUnderlined: Boolean,
    val isBold: Boolean,
    val enabled: Boolean,
    val onClick: () -> Unit,
)

/** Shows an [AnnotatedStringAction] as a text button, icons around its label. */
@Composable
fun AnnotatedStringActionComponent(action: AnnotatedStringAction, modifier: Modifier = Modifier) {
    TextButton(
        onClick = action.onClick,
        enabled = action.enabled,
        modifier = modifier.semantics { action.contentDescription?.let { contentDescription = it } },
    ) {
        // No size is passed, so ImageItemComponent leaves the icon unsized; the same holds for the
        // trailing icon.
        action.leadingIcon?.let { ImageItemComponent(it) }
        Text(
            buildAnnotatedString {
                // A false flag yields a null weight or decoration, which sets nothing, so the
                // label's own spans stay as given.
                withStyle(
                    SpanStyle(
                        fontWeight = if (action.isBold) FontWeight.Bold else null,
                        textDecoration = if (action.isUnderlined) TextDecoration.Underline else null,
                    ),
                ) { append(action.text) }
            },
        )
        action.trailingIcon?.let { ImageItemComponent(it) }
    }
}
