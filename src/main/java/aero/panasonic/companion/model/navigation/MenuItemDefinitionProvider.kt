package aero.panasonic.companion.model.navigation

import aero.panasonic.companion.view.widget.navdrawer.MenuItem

/**
 * This interface defines a method for providing a set of menu item definitions.
 */
interface MenuItemDefinitionProvider {

    /**
     * The method that requests this provider to provide the menu items
     *
     * @param listener callback to provide menu item set
     * @param errorListener callback when failed in receiving them
     */
    fun requestMenuItems(listener: (Set<MenuItem.Definition>) -> Unit, errorListener: () -> Unit)
}
