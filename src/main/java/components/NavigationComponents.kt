package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.di.ResIds

/** Icons of the app's navigation buttons. */
object AppIcon {
    val Back: ImageVector = Icons.Filled.ArrowBack
}

/**
 * A top-bar navigation button. It is drawn only when its content is visible; isEnabled = false
 * marks a plain navigation button that is not a toggled action, so it still reacts to taps.
 */
@Composable
fun NavigationIconButton(
    imageVector: ImageVector,
    isEnabled: Boolean,
    isContentVisible: Boolean,
    onClick: () -> Unit,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
) {
    if (isContentVisible) {
        IconButton(onClick = onClick, colors = colors) {
            Icon(imageVector, contentDescription = stringResource(ResIds.back))
        }
    }
}
