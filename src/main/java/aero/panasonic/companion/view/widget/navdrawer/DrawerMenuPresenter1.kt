/*
 * Drives a navigation drawer view. Once attached, the view gets menu items wired to a click
 * wrapper, a newly built pairing module whose visibility follows an asynchronous availability
 * check, and the user's name as user info changes. The wrapper saves the drawer's scroll position
 * into the shared ScrollOffset, and onDrawerOpenedFirstTime restores it.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.model.system.PairingAvailabilityProvider
import aero.panasonic.companion.userdata.UserInfoManager

class DrawerMenuPresenter1(
        private val userInfoManager: UserInfoManager,
        private val scrollOffset: ScrollOffset,
        private val pairingAvailabilityProvider: PairingAvailabilityProvider,
        private val pairingModuleFactory: PairingModuleFactory
) : DrawerMenuPresenter<DrawerMenuView1>, UserInfoManager.OnUserInfoChangedListener {

    /**
     * Holds the last set given to present and stays empty until present is first called.
     */
    override var currentItems: Set<MenuItem> = emptySet()

    /**
     * The wrapper reads this at click time, so a listener set after present still gets clicks.
     * While it is null, a click only saves the scroll offset.
     */
    private var clickListener: ((item: MenuItem) -> Unit)? = null
    override fun setOnMenuItemClickListener(clickListener: (item: MenuItem) -> Unit) {
        this.clickListener = clickListener
    }

    // Remembers the drawer's scroll position before passing the click on
    private val delegatingClickListener: (item: MenuItem) -> Unit = { item ->
        scrollOffset.offset = view?.scrollOffset ?: 0
        clickListener?.invoke(item)
    }

    private var view: DrawerMenuView1? = null
    override fun attachView(v: DrawerMenuView1) {
        this.view = v
        userInfoManager.registerListener(this)
    }

    override fun present(items: Set<MenuItem>) {
        this.currentItems = items
        view?.loadMenuItems(items, delegatingClickListener)
        view?.setupPairingModule(pairingModuleFactory.create())

        // The answer may arrive after detachView. The view is then null, so neither call has any
        // effect.
        pairingAvailabilityProvider.isPairingAvailable {
            if (it) {
                view?.showPairingModule()
            } else {
                view?.hidePairingModule()
            }
        }
    }

    override fun onDrawerOpenedFirstTime() {
        // Uses the offset saved by the last click, or 0 if no view was attached at that moment.
        view?.applyScrollOffset(scrollOffset.offset)
    }

    override fun onUserInfoChanged(firstName: String?, lastName: String?, email: String?, loyaltyNumber: String?) {
        // The name is hidden only when both parts are empty or missing. Otherwise they are joined
        // with one space, e.g. "Ann" and "Lee" give "Ann Lee".
        if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) {
            view?.hideUserFullName()
        } else {
            view?.setUserFullName("$firstName $lastName")
        }
    }

    override fun detachView() {
        view?.onDetach()
        this.view = null
        userInfoManager.unregisterListener(this)
    }

}
