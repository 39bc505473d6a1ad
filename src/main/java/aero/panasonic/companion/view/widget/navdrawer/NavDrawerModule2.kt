/*
 * Binds the second drawer menu style to a DrawerMenuPresenter2 that takes no dependencies.
 * createView inflates pacm_drawer_menu2 with no parent and casts its root to DrawerMenu2.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R

import android.content.Context
import android.view.LayoutInflater

class NavDrawerModule2() : NavDrawerDelegate.NavigationDrawerModule<DrawerMenuPresenter.DrawerMenuView> {

    override val presenter = DrawerMenuPresenter2()

    override fun createView(context: Context): DrawerMenuPresenter.DrawerMenuView {
        return LayoutInflater.from(context).inflate(R.layout.pacm_drawer_menu2, null) as DrawerMenu2
    }

}
