/*
 * A minimal drawer presenter: it stores the items given to present and passes them to the attached
 * view with a wrapper. The wrapper forwards clicks to the listener set at that moment, if there is
 * one. It registers for no user data, shows no pairing module, and detachView only drops the view.
 */
package aero.panasonic.companion.view.widget.navdrawer

class DrawerMenuPresenter2 : DrawerMenuPresenter<DrawerMenuPresenter.DrawerMenuView> {

    override var currentItems: Set<MenuItem> = emptySet()

    private var clickListener: ((item: MenuItem) -> Unit)? = null
    override fun setOnMenuItemClickListener(clickListener: (item: MenuItem) -> Unit) {
        this.clickListener = clickListener
    }

    private val delegatingClickListener: (item: MenuItem) -> Unit = { item ->
        clickListener?.invoke(item)
    }

    private var view: DrawerMenuPresenter.DrawerMenuView? = null
    override fun attachView(v: DrawerMenuPresenter.DrawerMenuView) {
        this.view = v
    }

    override fun present(items: Set<MenuItem>) {
        this.currentItems = items
        view?.loadMenuItems(items, delegatingClickListener)
    }

    override fun onDrawerOpenedFirstTime() {
        // No data to update
    }

    override fun detachView() {
        this.view = null
    }

}
