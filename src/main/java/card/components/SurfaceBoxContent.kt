/*
 * Calls h0_2.a with a fresh Modifier given to t_2.i with 50.dp, a colour from t0_2.b.b() and a
 * CardComponentsSingletons content slot.
 */
package card.components

import Y.h0_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import w0.t0_2

@Composable
internal fun SurfaceBoxContent(disabled: Boolean, modifier: Modifier) {
    h0_2.a(
        modifier = t_2.i(Modifier, 50.dp),
        color = t0_2.b.b(),
        content = CardComponentsSingletons.contentSlot2,
    )
}
