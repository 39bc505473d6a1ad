/*
 * Navigation drawer panel with an optional user-name line, a scrollable list of menu rows and a
 * footer that hosts a pairing module. Child views are bound in onFinishInflate, so the other
 * methods expect the layout to be inflated first. setupPairingModule stores the module's
 * presenter, which refresh and onDetach later call; before that call they do nothing.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.view.widget.ScrimInsetsFrameLayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

class DrawerMenu1 : ScrimInsetsFrameLayout, DrawerMenuView1 {

    private lateinit var menuItemContainer: ViewGroup

    private lateinit var userFullName: TextView
    private lateinit var drawerScrollView: ScrollView

    private lateinit var footer: ViewGroup

    /**
     * Stays null until setupPairingModule runs, so refresh and onDetach skip their calls until
     * then.
     */
    private var pairingModulePresenter: PairingModulePresenter<*>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each lookup uses !! and throws if the layout lacks that id. Every lateinit field read
     * elsewhere depends on this having run.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        menuItemContainer = findViewById<ViewGroup>(R.id.menu_item_container)!!

        userFullName = findViewById<TextView>(R.id.user_full_name)!!

        drawerScrollView = findViewById<ScrollView>(R.id.menu_item_container_scrollview)!!

        footer = findViewById<ViewGroup>(R.id.footer)!!
    }

    override fun setUserFullName(name: String) {
        userFullName.text = name
        userFullName.visibility = View.VISIBLE
    }

    override fun hideUserFullName() {
        userFullName.visibility = View.GONE
    }

    /**
     * Clearing first means repeated calls replace the rows instead of adding to them. Rows are
     * added in the set's iteration order, and an empty set leaves the list blank.
     */
    override fun loadMenuItems(menuItems: Set<MenuItem>, clickListener: (MenuItem) -> Unit) {
        menuItemContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)

        val menuItemAdapter = MenuItemAdapter(inflater, clickListener)
        menuItems.forEach { menuItemAdapter.inflateAndAdd(it, menuItemContainer) }
    }

    /**
     * Returns 0 before onFinishInflate has bound the scroll view, where reading the lateinit field
     * would throw.
     */
    override val scrollOffset: Int
        get() = if (::drawerScrollView.isInitialized) drawerScrollView.scrollY else 0

    /**
     * Scrolls relative to the current position, while scrollOffset reports the absolute scrollY.
     * Unlike scrollOffset, this call throws if the view is not yet inflated.
     */
    override fun applyScrollOffset(offset: Int) {
        drawerScrollView.scrollBy(0, offset)
    }

    /**
     * The module places its views into the footer. Its presenter is kept so that refresh and
     * onDetach can forward to it.
     */
    override fun setupPairingModule(pairingModule: PairingModule<*, *, *>) {
        pairingModule.attachAndPresent(context, footer)

        @Suppress("UPPER_BOUND_VIOLATED")
        pairingModulePresenter = pairingModule.presenter
    }

    override fun showPairingModule() {
        footer.visibility = View.VISIBLE
    }

    override fun hidePairingModule() {
        footer.visibility = View.GONE
    }

    override fun refresh() {
        pairingModulePresenter?.refreshView()
    }

    override fun onDetach() {
        pairingModulePresenter?.detachView()
    }
}
