/*
 * Pairs the first drawer menu style's presenter with its view. The four collaborators go straight
 * into DrawerMenuPresenter1, which is built once per module, and createView inflates
 * pacm_drawer_menu1 without a parent.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.model.system.PairingAvailabilityProvider
import aero.panasonic.companion.userdata.UserInfoManager

import android.content.Context
import android.view.LayoutInflater

class NavDrawerModule1(
    userInfoManager: UserInfoManager,
    scrollOffset: ScrollOffset,
    pairingAvailabilityProvider: PairingAvailabilityProvider,
    pairingModuleFactory: PairingModuleFactory) : NavDrawerDelegate.NavigationDrawerModule<DrawerMenuView1> {

    override val presenter = DrawerMenuPresenter1(userInfoManager, scrollOffset, pairingAvailabilityProvider, pairingModuleFactory)

    override fun createView(context: Context): DrawerMenuView1 {
        // The layout's root must be a DrawerMenu1, or this cast throws ClassCastException.
        return LayoutInflater.from(context).inflate(R.layout.pacm_drawer_menu1, null) as DrawerMenu1
    }

}
