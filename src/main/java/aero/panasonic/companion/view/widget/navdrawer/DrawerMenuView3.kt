/*
 * View contract for DrawerMenuPresenter3: pairing module display, a header with the user's name,
 * and cleanup on detach.
 */
package aero.panasonic.companion.view.widget.navdrawer

interface DrawerMenuView3 : DrawerMenuPresenter.DrawerMenuView {

    fun onDetach()

    fun displayPairingModule(paringModule: PairingModule<*, *, *>)

    fun refresh()

    fun updateHeader(userFullName: String)

    fun hideHeader()

}
