package app.ui.connection

import androidx.compose.material.icons.Icons.Filled
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import app.di.ResIds
import app.ife.WifiUtils

/**
 * A navigation icon component.
 *
 * This composable renders a back navigation icon inside an [IconButton]. It displays
 * a back arrow if the navigation action supports it and invokes the provided back action.
 *
 * @param navIcon The navigation action associated with this icon.
 * @param showBackButton When true, no close icon is shown for a null [navIcon]
 * @param onBackAction Custom action to perform on back
 * @param onBackActionClick Action to perform on back
 */
@Composable
fun NavigationIcon(
    navIcon: NavigationAction?,
    showBackButton: Boolean,
    showBackArrow: Boolean,
    onBackAction: (() -> Unit)? = null,
    onBackActionClick: () -> Unit,
    backButtonColor: IconButtonColors = IconButtonDefaults.iconButtonColors()
) {
    // CompositionLocals can only be read during composition, so they are captured here for the
    // click handler.
    val context = LocalContext.current
    val triggerView = LocalView.current

    // A non-null onBackAction replaces onBackActionClick rather than running alongside it. The
    // keyboard is hidden after either one.
    val onClick: () -> Unit = {
        if (null != onBackAction) {
            onBackAction.invoke()
        } else {
            onBackActionClick.invoke()
        }
        WifiUtils.hideKeyboard(context, triggerView)
    }

    when (navIcon) {
        is NavigationAction.Back -> {
            IconButton(
                colors = backButtonColor,
                onClick = onClick,
                content = {
                    Icon(Filled.ArrowBack, contentDescription = stringResource(ResIds.back))
                }
            )
        }

        // With no navigation action, a Close icon appears only when showBackButton is false and
        // showBackArrow is true. Otherwise nothing is drawn.
        null -> {
            if (!showBackButton && showBackArrow) {
                IconButton(
                    colors = backButtonColor,
                    onClick = onClick,
                    content = {
                        Icon(Filled.Close, contentDescription = stringResource(ResIds.back))
                    }
                )
            }
        }
    }
}
