/*
 * Renders a card title for the Skyward Airbus A380-800, with a fixed placeholder subtitle; both
 * strings go through d_2.
 */
package card.components

import Y0.d_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun AirbusSubtitleContent() {
    CardTitleComponent(
        title = d_2("Skyward Airbus A380-800"),
        subtitle = d_2("Awaiting specific aircraft details"),
        modifier = t_2.h(Modifier),
    )
}
