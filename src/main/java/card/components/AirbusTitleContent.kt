/*
 * Renders the same Skyward Airbus A380-800 card title as AirbusSubtitleContent, but passes no
 * subtitle argument.
 */
package card.components

import Y0.d_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun AirbusTitleContent() {
    CardTitleComponent(
        title = d_2("Skyward Airbus A380-800"),
        modifier = t_2.h(Modifier),
    )
}
