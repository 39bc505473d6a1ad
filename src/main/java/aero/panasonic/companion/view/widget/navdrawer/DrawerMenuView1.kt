/*
 * View contract used by DrawerMenuPresenter1: pairing module control, reading and restoring the
 * scroll offset, showing the user's name, and cleanup on detach.
 */
package aero.panasonic.companion.view.widget.navdrawer

interface DrawerMenuView1 : DrawerMenuPresenter.DrawerMenuView {

    fun setupPairingModule(pairingModule: PairingModule<*, *, *>)

    fun onDetach()

    val scrollOffset: Int

    fun applyScrollOffset(offset: Int)

    fun refresh()

    fun showPairingModule()

    fun hidePairingModule()

    fun setUserFullName(name: String)

    fun hideUserFullName()

}
