/*
 * Defines the lifecycle of a pairing presenter: attach a view and a handler before present,
 * refresh when needed, and detach.
 */
package aero.panasonic.companion.view.widget.navdrawer

interface PairingModulePresenter<PAH: PairActionHandler> {

    fun attach(uiStateView: PairUiStateView, pairActionHandler: PAH)

    fun present()

    fun refreshView()

    fun detachView()

    fun onConnectivityClicked()
}
