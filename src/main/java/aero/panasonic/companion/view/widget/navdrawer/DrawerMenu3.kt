/*
 * Navigation drawer panel with a header showing the user's name, a scrollable list of menu rows
 * and a footer that hosts a pairing module. onFinishInflate binds the child views that every other
 * method uses. displayPairingModule stores the module's presenter so that refresh and onDetach can
 * forward to it. loadMenuItems rebuilds the rows and then scrolls so the row for the current
 * activity is in view.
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

class DrawerMenu3 : ScrimInsetsFrameLayout, DrawerMenuView3 {

    private lateinit var menuItemContainer: ViewGroup
    private lateinit var menuItemScrollView: ScrollView
    private lateinit var userFullName: TextView

    private lateinit var header: ViewGroup
    private lateinit var footer: ViewGroup

    /**
     * This is null until displayPairingModule runs, and until then refresh and onDetach make no
     * calls.
     */
    private var pairingModulePresenter: PairingModulePresenter<*>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Each lookup uses !!, so a layout missing any of these ids throws during inflation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        menuItemContainer = findViewById<ViewGroup>(R.id.menu_item_container)!!
        footer = findViewById<ViewGroup>(R.id.footer)!!
        userFullName = findViewById<TextView>(R.id.user_full_name)!!
        menuItemScrollView = findViewById<ScrollView>(R.id.menu_item_container_scrollview)!!
        header = findViewById<ViewGroup>(R.id.header)!!
    }

    /**
     * The module adds its views to the footer. Calling this again replaces the stored presenter
     * without detaching the previous one.
     */
    override fun displayPairingModule(paringModule: PairingModule<*, *, *>) {
        paringModule.attachAndPresent(context, footer)

        @Suppress("UPPER_BOUND_VIOLATED")
        pairingModulePresenter = paringModule.presenter
    }

    /**
     * The whole header is made visible, not just the name text. hideHeader hides the name along
     * with the rest of the header.
     */
    override fun updateHeader(userFullName: String) {
        header.visibility = View.VISIBLE
        this.userFullName.text = userFullName
    }

    override fun hideHeader() {
        header.visibility = View.GONE
    }

    override fun refresh() {
        pairingModulePresenter?.refreshView()
    }

    override fun onDetach() {
        pairingModulePresenter?.detachView()
    }

    /**
     * Clearing first makes the call replace the list rather than extend it. Rows follow the set's
     * iteration order.
     */
    override fun loadMenuItems(menuItems: Set<MenuItem>, clickListener: (MenuItem) -> Unit) {
        menuItemContainer.removeAllViews()

        val inflater = LayoutInflater.from(context)
        val menuItemAdapter = MenuItemAdapter(inflater, clickListener)

        menuItems.forEachIndexed { index, menuItem ->
            menuItemAdapter.inflateAndAdd(menuItem, menuItemContainer)
            if (menuItem.isCurrentActivity()) {
                scrollToIndex(index)
            }
        }
    }

    /**
     * The target position is index × fixed row height, for example 3 × 48 px = 144. After the next
     * layout pass the view scrolls only if 144 is at least the scroll view's height, so rows
     * already inside the first visible screen cause no scroll.
     */
    private fun scrollToIndex(index: Int) {
        val menuItemHeight = resources.getDimensionPixelSize(R.dimen.pacm_nav_drawer_item_height)
        val scrollPosition = index * menuItemHeight

        menuItemScrollView.post {
            if (scrollPosition >= menuItemScrollView.height) {
                menuItemScrollView.scrollTo(0, scrollPosition)
            }
        }
    }
}
