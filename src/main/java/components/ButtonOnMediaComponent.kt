/*
 * Picks a container and content colour pair from isPrimary and passes them to a Material 3 Button.
 * The same colours at half alpha serve the disabled state. isLarge scales both the icon (24 dp or
 * 16 dp) and the text style. The icon appears only when showIcon is true and icon is non-null.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.runway.AppTheme
import card.components.ImageItemComponent
import design.tokens.ColorTokens
import ui.image.ImageItem

/**
 * A button laid over media (images, video): primary is light with dark content, secondary dark with
 * light content; large buttons use the larger title style. The icon, when shown, leads the text and
 * takes the content colour.
 */
@Composable
fun ButtonOnMediaComponent(
    text: AnnotatedString,
    isPrimary: Boolean,
    isLarge: Boolean,
    onClick: () -> Unit,
    showIcon: Boolean,
    modifier: Modifier = Modifier,
    icon: ImageItem? = null,
    enabled: Boolean = true,
) {
    // colorValue53 is the container of a primary button and the content of a secondary one, so the
    // two variants swap that colour.
    val container = if (isPrimary) ColorTokens.colorValue53 else ColorTokens.colorValue66
    val content = if (isPrimary) ColorTokens.colorValue51 else ColorTokens.colorValue53
    // Disabled colours keep the same hues at 50% alpha, so a disabled button fades rather than
    // changing colour.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = container,
            contentColor = content,
            disabledContainerColor = container.copy(alpha = 0.5f),
            disabledContentColor = content.copy(alpha = 0.5f),
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showIcon && icon != null) {
                // The icon is tinted with the content colour so it matches the text. The 8 dp
                // spacer comes only with the icon, so a text-only button has no leading gap.
                ImageItemComponent(icon.copy(tintColor = content), Modifier.size(if (isLarge) 24.dp else 16.dp))
                Spacer(Modifier.width(8.dp))
            }
            // The title style follows isLarge, like the icon size.
            Text(text = text, style = if (isLarge) AppTheme.typography.buttonTitle else AppTheme.typography.buttonTitleSmall)
        }
    }
}
