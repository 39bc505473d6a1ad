/*
 * Builds the module-list drawer menu. showExitButton goes only to the presenter, while a null or
 * non-null pairingModuleFactory decides both how the presenter is set up and which layout
 * createView inflates.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R

import android.content.Context
import android.view.LayoutInflater

class NavDrawerModuleModules(showExitButton: Boolean, private val pairingModuleFactory: PairingModuleFactory?) : NavDrawerDelegate.NavigationDrawerModule<DrawerMenuViewModules> {

    override val presenter = DrawerMenuPresenterModules(showExitButton, pairingModuleFactory)

    override fun createView(context: Context): DrawerMenuViewModules {
        // A null factory selects the no-pairing layout. Both layouts must have a DrawerMenuModules
        // root for the cast to succeed.
        if(pairingModuleFactory == null) {
            return LayoutInflater.from(context).inflate(R.layout.pacm_drawer_menu_no_pairing_modules, null) as DrawerMenuModules
        } else {
            return LayoutInflater.from(context).inflate(R.layout.pacm_drawer_menu_modules, null) as DrawerMenuModules
        }
    }

}
