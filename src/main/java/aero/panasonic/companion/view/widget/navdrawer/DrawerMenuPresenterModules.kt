/*
 * Presents drawer menu items and, depending on how it was constructed, an exit button and a
 * pairing module. The pairing module is built once, when the presenter is created, and the same
 * instance is passed to the view on every present call. Without a factory there is no module. No
 * user info listener is involved.
 */
package aero.panasonic.companion.view.widget.navdrawer

class DrawerMenuPresenterModules(
        private val showExitButton: Boolean,
        pairingModuleFactory: PairingModuleFactory?
) : DrawerMenuPresenter<DrawerMenuViewModules> {

    override var currentItems: Set<MenuItem> = emptySet()

    private var clickListener: ((item: MenuItem) -> Unit)? = null
    override fun setOnMenuItemClickListener(clickListener: (item: MenuItem) -> Unit) {
        this.clickListener = clickListener
    }

    private val delegatingClickListener: (item: MenuItem) -> Unit = { item ->
        clickListener?.invoke(item)
    }

    private var view: DrawerMenuViewModules? = null

    private val pairingModule: PairingModule<*, *, *>? = pairingModuleFactory?.create()

    override fun attachView(v: DrawerMenuViewModules) {
        view = v
    }

    override fun present(items: Set<MenuItem>) {
        currentItems = items
        view?.loadMenuItems(items, delegatingClickListener)
        // Skipped when the constructor got no factory.
        if (pairingModule != null) view?.displayPairingModule(pairingModule)

        if (showExitButton) {
            view?.showExitButton()
        } else {
            view?.hideExitButton()
        }
    }

    override fun onDrawerOpenedFirstTime() {
        // No data to update
    }

    override fun detachView() {
        view?.onDetach()
        view = null
    }

}
