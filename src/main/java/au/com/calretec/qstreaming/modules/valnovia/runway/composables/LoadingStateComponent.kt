/*
 * Shows a 48 dp circular progress indicator, centred in a full-width column, as a loading state.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoadingStateComponent(
    modifier: Modifier = Modifier
) {
    // fillMaxWidth is applied after the caller's modifier. Vertical centring has an effect only
    // when the caller gives the column more height than the indicator needs.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp)
        )
    }
}
