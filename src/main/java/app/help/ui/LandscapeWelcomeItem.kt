/*
 * Draws landscape welcome content inside a c_2 scope: LabelsAndButtons gets the screen state and
 * both action callbacks, and ConnectionStatePill then shows the same state.
 */
package app.help.ui

import H.c_2
import F.C_2
import androidx.compose.foundation.layout.m
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ife.ConnectionStatePill
import ife.connection.IfeConnectionViewModel

internal class LandscapeWelcomeItem(
    private val screenState: IfeConnectionViewModel.ScreenState,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val paddingProvider: C_2
) {

    @Composable
    fun c_2.renderItem() {
        LabelsAndButtons(
            screenState,
            onPrimaryAction,
            onSecondaryAction = onSecondaryAction
        )

        // Bottom padding comes from paddingProvider.b(), which is called again each time
        // renderItem runs.
        ConnectionStatePill(
            screenState,
            Modifier.m(
                bottom = paddingProvider.b()
            )
        )
    }
}
