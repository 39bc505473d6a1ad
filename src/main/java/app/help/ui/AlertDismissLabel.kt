/*
 * Holds a string, and invoking this on an M_2 receiver passes that text to b.
 */
package app.help.ui

import F.M_2
import Y.b
import androidx.compose.runtime.Composable

@JvmInline
internal value class AlertDismissLabel(
    private val text: String
) {
    @Composable
    operator fun M_2.invoke() {
        b(text)
    }
}
