/*
 * Draws a Box holding the text "Header Content". The caller's modifier first gets a background
 * colour from t0_2, then is wrapped by t_2.i with 100.dp and by t_2.h.
 */
package card.components

import Y.m0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import w0.t0_2

@Composable
internal fun HeaderBoxContent(disabled: Boolean, modifier: Modifier) {
    androidx.compose.foundation.layout.Box(
        modifier = t_2.h(t_2.i(modifier.background(color = t0_2.b.c()), 100.dp)),
        contentAlignment = p0.e_2.a.e(),
    ) { m0_2.b(text = "Header Content", color = t0_2.b.a()) }
}
