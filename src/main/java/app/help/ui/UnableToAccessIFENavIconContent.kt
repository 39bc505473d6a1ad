/*
 * Wraps the back icon button for the Unable to Access IFE top bar. It holds the onBackClick
 * callback and passes it along with the back icon, the primaryContent colour and isEnabled set to
 * false.
 */
package app.help.ui

import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import components.AppIcon
import components.NavigationIconButton
import theme.AppColors

class UnableToAccessIFENavIconContent(
    private val onBackClick: () -> Unit
) {
    @Composable
    fun renderContent() {
        NavigationIconButton(
            imageVector = AppIcon.Back,
            isEnabled = false,
            isContentVisible = true,
            onClick = onBackClick,
            colors = IconButtonDefaults.iconButtonColors(
                contentColor = AppColors.primaryContent
            ),
        )
    }
}
