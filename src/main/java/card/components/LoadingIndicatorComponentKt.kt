/*
 * Draws a circular progress indicator whose diameter and stroke width both come from one
 * IconSizeToken. The size is applied after the caller's modifier, and a non-empty description
 * becomes semantics unless enableSemantics is false.
 */
package card.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import ui.tagging.callerTag

@Composable
fun LoadingIndicatorComponent(
    size: IconSizeToken,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    color: Color = MaterialTheme.colorScheme.primary,
    enableSemantics: Boolean = true
) {
    val strokeWidth = size.strokeWidth
    val sizedModifier = modifier.size(size.indicatorSize)
    // The content description is only exposed when semantics are enabled and a text is given
    val indicatorModifier = if (enableSemantics && !contentDescription.isNullOrEmpty()) {
        sizedModifier.then(
            Modifier.semantics {
                this.contentDescription = contentDescription ?: ""
            }
        )
    } else {
        // Chaining the empty Modifier leaves the sized modifier unchanged, so no semantics node is
        // added.
        sizedModifier.then(Modifier)
    }
    CircularProgressIndicator(
        modifier = indicatorModifier.callerTag(object {}::class),
        color = color,
        strokeWidth = strokeWidth
    )
}
