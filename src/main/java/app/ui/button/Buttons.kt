/*
 * Provides the app's full-width text button: a Material TextButton whose minimum height, colours
 * and label style come from ButtonSize, ButtonColors and ButtonAttributes. The caller draws the
 * leading icon, which sits before the label in one Row.
 */
package app.ui.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.runway.AppTheme
import app.ui.model.ButtonAttributes

/** Button heights. */
enum class ButtonSize(val minHeight: Dp) { SMALL(40.dp), MEDIUM(48.dp), LARGE(56.dp) }

/** A button's label. */
data class ButtonText(val text: AnnotatedString)

/**
 * colors reads AppTheme, so it can only be called from composable code.
 */
object AppButtonDefaults {
    /** Text-button colours with the given label colour on a transparent container. */
    @Composable
    fun colors(contentColor: Color = AppTheme.colorScheme.brand.color): ButtonColors =
        ButtonDefaults.textButtonColors(contentColor = contentColor)
}

/**
 * A full-width text button whose label and leading icon are aligned as given.
 */
@Composable
fun PrimaryLargeAlignedTextButton(
    size: ButtonSize,
    verticalAlignment: Alignment.Vertical,
    enabled: Boolean,
    text: ButtonText,
    colors: ButtonColors,
    attributes: ButtonAttributes,
    leadingIcon: @Composable (Boolean, Modifier) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // heightIn sets only a minimum. For example, LARGE gives at least 56 dp, and a label that
    // wraps can make the button taller.
    TextButton(
        onClick = onClick,
        enabled = enabled,
        colors = colors,
        modifier = modifier.fillMaxWidth().heightIn(min = size.minHeight),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = verticalAlignment) {
            // The icon gets the enabled flag so it can draw a disabled look. It gets a bare
            // Modifier, so the caller's modifier never reaches it.
            leadingIcon(enabled, Modifier)
            // emphasized is true by default and picks buttonTitle. False uses the smaller
            // buttonTitleSmall.
            Text(text = text.text, style = if (attributes.emphasized) AppTheme.typography.buttonTitle else AppTheme.typography.buttonTitleSmall)
        }
    }
}
