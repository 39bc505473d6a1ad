/*
 * Pairs an icon drawable with the navigation destination it leads to, as a closed set of actions
 * in which Settings is the only one declared.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.model

import androidx.annotation.DrawableRes
import resources.Drawables

import au.com.calretec.qstreaming.modules.valnovia.runway.navigation.NavigationDestination

/**
 * Sealed, so a when over ActionItem must handle each declared object.
 */
sealed class ActionItem(
    @DrawableRes val iconDrawableRes: Int,
    val navigationDestination: NavigationDestination,
) {
    data object Settings : ActionItem(
        iconDrawableRes = Drawables.settingsIcon,
        navigationDestination = NavigationDestination.ValnoviaSettings
    )
}
