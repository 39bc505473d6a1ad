package aero.panasonic.companion.model.navigation

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.view.widget.navdrawer.MenuItem
import javax.inject.Inject

/**
 * An implementation of [MenuItemDefinitionProvider] that loads menu item
 * definitions from app config v1.
 */
class AppConfigMenuItemDefinitionProviderV1 @Inject constructor(val appConfiguration: AppConfiguration) : MenuItemDefinitionProvider {

    /**
     * The listener is called synchronously, before this returns, with the definitions read from
     * the app configuration.
     */
    override fun requestMenuItems(listener: (Set<MenuItem.Definition>) -> Unit, errorListener: () -> Unit) {
        listener(appConfiguration.navigationMenuItemDefinitions)
    }

}
