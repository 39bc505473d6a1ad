/*
 * Renders only a text element by passing a fixed string as text to m0_2.b, with no list or header
 * around it.
 */
package card.components

import Y.m0_2
import androidx.compose.runtime.Composable

internal object SecondaryCardContentPreview {
    @Composable
    fun content() {
        m0_2.b(
            text = "Secondary Card Content (no list or header)"
        )
    }
}
