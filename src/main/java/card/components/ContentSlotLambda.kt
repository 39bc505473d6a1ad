/*
 * Renders a fixed placeholder slot: a full-width, 50 dp tall Box with the text "Content" placed at
 * the vertical center of its end edge.
 */
package card.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ContentSlotLambda {
    // Composite: Box + Text
    @JvmStatic
    @Composable
    public fun render(
        scopeParent: Boolean,
        modifier: Modifier
    ) {
        // CenterEnd centers the Text vertically on the end side, which is the right side in
        // left-to-right layouts; with propagateMinConstraints false the Text keeps its own
        // measured size.
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd,
            propagateMinConstraints = false,
            content = {
                    Text(
                        text = "Content"
                    )
                }
        )
    }
}
