/*
 * View contract for DrawerMenuPresenterModules: exit button visibility, pairing module display,
 * and cleanup on detach.
 */
package aero.panasonic.companion.view.widget.navdrawer

interface DrawerMenuViewModules : DrawerMenuPresenter.DrawerMenuView {

    fun onDetach()

    fun showExitButton()

    fun hideExitButton()

    fun displayPairingModule(pairingModule: PairingModule<*, *, *>)

    fun refresh()

}
