/*
 * Supplies the third drawer menu style: its presenter receives the pairing factory and the user
 * info manager. createView inflates pacm_drawer_menu3 without a parent and casts the root to
 * DrawerMenu3, so that layout's root must be of that type.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.userdata.UserInfoManager

import android.content.Context
import android.view.LayoutInflater

class NavDrawerModule3(
        pairingModuleFactory: PairingModuleFactory,
        userInfoManager: UserInfoManager) : NavDrawerDelegate.NavigationDrawerModule<DrawerMenuView3> {

    override val presenter = DrawerMenuPresenter3(pairingModuleFactory, userInfoManager)

    override fun createView(context: Context): DrawerMenuView3 {
        return LayoutInflater.from(context).inflate(R.layout.pacm_drawer_menu3, null) as DrawerMenu3
    }

}
