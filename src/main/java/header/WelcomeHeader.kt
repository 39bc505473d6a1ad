/*
 * Shows one padded full-width row holding a label whose text and colour both come from the
 * ScreenState, through statusLabelRes and statusColor, so each connection state shows its own text
 * and colour.
 */
package header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.theme.runway.AppTheme
import app.ui.connection.statusColor
import app.ui.connection.statusLabelRes
import design.tokens.PaddingTokens
import ife.connection.IfeConnectionViewModel.ScreenState

/** The welcome screen's top line: the connection status, in the state's colour. */
@Composable
fun WelcomeHeader(screenState: ScreenState, modifier: Modifier = Modifier) {
    // fillMaxWidth and 16 dp padding on every side are chained after the caller's modifier.
    Row(modifier = modifier.fillMaxWidth().padding(PaddingTokens.paddingValue7)) {
        Text(
            text = stringResource(screenState.statusLabelRes),
            color = colorResource(screenState.statusColor),
            style = AppTheme.typography.label,
        )
    }
}
