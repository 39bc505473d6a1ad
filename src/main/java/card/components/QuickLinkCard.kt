/*
 * Builds a fixed-height Card whose content sits in a full-width, vertically centred Row. The
 * caller's modifier gets the height, a caller tag and a clip to the same shape the Card draws.
 * Because the clip comes before the clickable, the click ripple stays inside the rounded corners.
 * When disabled is false, a clickable with a ripple is appended, and the interactionSource
 * parameter is passed to it, so a caller that supplies its own source can observe presses.
 */
package card.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import design.tokens.ComponentSizeTokens
import design.tokens.CornerRadiusTokens
import ui.image.withCallerTag

@Composable
fun QuickLinkCard(
    modifier: Modifier = Modifier,
    height: Dp = ComponentSizeTokens.cardHeight,
    shape: RoundedCornerShape = RoundedCornerShape(CornerRadiusTokens.card),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit = {},
    disabled: Boolean = false,
    colors: CardColors = cardColors(CardStyle.Default),
    content: @Composable () -> Unit,
) {
    // The anonymous object's class tags the modifier with this composable
    val clippedModifier = modifier
        .height(height)
        .withCallerTag(object {}::class)
        .clip(shape)
    // A disabled card is not clickable
    val cardModifier = if (!disabled) {
        clippedModifier.then(
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClick
            )
        )
    } else {
        // With disabled true, the click handler is never attached, so onClick and
        // interactionSource go unused and the card shows no ripple.
        clippedModifier.then(Modifier)
    }
    Card(
        modifier = cardModifier,
        shape = shape,
        colors = colors,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}
