/*
 * Fills a drawer view with menu items, a pairing module created anew on each present call, and a
 * header with the user's full name. The header is refreshed on present and on every change
 * reported by UserInfoManager. In both cases the names are read back from the manager rather than
 * taken from the callback arguments. The listener is registered in attachView and removed in
 * detachView.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.userdata.UserInfoManager

class DrawerMenuPresenter3(
        private val pairingModuleFactory: PairingModuleFactory,
        private val userInfoManager: UserInfoManager
) : DrawerMenuPresenter<DrawerMenuView3>, UserInfoManager.OnUserInfoChangedListener {

    override var currentItems: Set<MenuItem> = emptySet()

    private var clickListener: ((item: MenuItem) -> Unit)? = null
    override fun setOnMenuItemClickListener(clickListener: (item: MenuItem) -> Unit) {
        this.clickListener = clickListener
    }

    private val delegatingClickListener: (item: MenuItem) -> Unit = { item ->
        clickListener?.invoke(item)
    }

    private var view: DrawerMenuView3? = null
    override fun attachView(v: DrawerMenuView3) {
        this.view = v
        userInfoManager.registerListener(this)
    }

    override fun present(items: Set<MenuItem>) {
        currentItems = items
        view?.loadMenuItems(items, delegatingClickListener)
        view?.displayPairingModule(pairingModuleFactory.create())
        displayFullUserName()
    }

    override fun onDrawerOpenedFirstTime() {
        // No data to update
    }

    override fun onUserInfoChanged(firstName: String?, lastName: String?, email: String?, loyaltyNumber: String?) {
        displayFullUserName()
    }

    private fun displayFullUserName() {
        val firstName = userInfoManager.getFirstName("")
        // The header is hidden only when both names are empty or missing. Otherwise they are
        // joined with one space, for example "Ann" and "Lee" give "Ann Lee".
        if (firstName.isNullOrEmpty() && userInfoManager.getLastName("").isNullOrEmpty()) {
            view?.hideHeader()
        } else {
            view?.updateHeader("${userInfoManager.getFirstName("")} ${userInfoManager.getLastName("")}")
        }
    }

    override fun detachView() {
        view?.onDetach()
        view = null
        userInfoManager.unregisterListener(this)
    }

}
