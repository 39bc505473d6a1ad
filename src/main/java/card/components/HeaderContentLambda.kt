/*
 * Renders a header placeholder: a full-width, 100 dp tall blue Box with white "Header Content"
 * text at the vertical center of its end edge.
 */
package card.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object HeaderContentLambda {
    // Composite: Box + Text
    @JvmStatic
    @Composable
    public fun render(
        scopeParent: Boolean,
        modifier: Modifier
    ) {
        // Unlike ContentSlotLambda, this Box chains onto the caller's modifier, so whatever the
        // caller set applies before the blue background, the 100 dp height and the full width
        // added here.
        Box(
            modifier = modifier
                .background(Color.Blue)
                .height(100.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd,
            propagateMinConstraints = false,
            content = {
                    Text(
                        text = "Header Content",
                        color = Color.White
                    )
                }
        )
    }
}
