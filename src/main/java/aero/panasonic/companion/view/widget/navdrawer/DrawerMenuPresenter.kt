/*
 * Contract between a drawer menu presenter and its view. The parameterless present inherited from
 * Module.Presenter shows an empty menu by calling present with an empty set. The view only needs
 * to render a set of items and report clicks through the given callback.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.view.config.Module

interface DrawerMenuPresenter<V : DrawerMenuPresenter.DrawerMenuView> : Module.Presenter<V> {
    fun setOnMenuItemClickListener(clickListener: (MenuItem) -> Unit)
    var currentItems: Set<MenuItem>
    fun onDrawerOpenedFirstTime()
    fun present(items: Set<MenuItem>)
    override fun present() = present(emptySet())

    /**
     * All three drawer types render items this way, but only DrawerMenu2 implements this interface
     * directly.
     */
    interface DrawerMenuView {
        fun loadMenuItems(menuItems: Set<MenuItem>, clickListener: (MenuItem) -> Unit)
    }
}
