/*
 * Wraps a CardComponentsSingletons content slot in a square touch target whose width and height
 * both come from ButtonColors.iconSize(). Its modifier starts from a fresh Modifier and passes
 * n_2.b the spacing value and then its negation.
 */
package card.components

import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttons.ButtonColors

@Composable
internal fun ModifiedSpacerContent(modifier: Modifier) {
    TouchTargetWrapperCardImageTopBackground(
        touchWrapperSize = TouchTargetSize(ButtonColors.iconSize(), ButtonColors.iconSize()),
        modifier = n_2.b(
            Modifier,
            ButtonColors.spacing(),
            -ButtonColors.spacing(),
        ),
        content = CardComponentsSingletons.contentSlot39,
    )
}
