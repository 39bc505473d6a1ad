/*
 * Renders a DividerComponent in the SOLID divider style through one static render entry point.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SolidDividerLambda {
    // Composite: card.components.DividerComponent
    @JvmStatic
    @Composable
    public fun render(modifier: Modifier) {
        DividerComponent(
            style = DividerStyle.SOLID
        )
    }
}
