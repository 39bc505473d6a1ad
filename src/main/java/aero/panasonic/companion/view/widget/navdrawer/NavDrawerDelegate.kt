package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.view.config.Module

/**
 * The navigation drawer's parts: the module that makes the drawer's view and presenter (one per
 * menu style, see [NavDrawerModuleInflator]) and the conditions under which a menu entry shows.
 */
object NavDrawerDelegate {

    interface NavigationDrawerModule<V : DrawerMenuPresenter.DrawerMenuView> : Module<DrawerMenuPresenter<V>, V>

    /** A condition a menu entry needs before it is listed in the drawer. */
    interface MenuItemDisplayRequirement {
        fun isMet(enabledServices: Map<String, Boolean>): Boolean
    }
}
