/*
 * Draws a Divider whose only argument is a solid border style.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun SolidBoxContent(modifier: Modifier) {
    Divider(style = BorderStyle.SOLID)
}
