/*
 * Navigation drawer panel that fills a scroll container with menu rows and scrolls to the row for
 * the current activity. The only constructor takes attributes, so it is meant to be built from a
 * layout, and onFinishInflate must bind the views before loadMenuItems is called.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.view.widget.ScrimInsetsFrameLayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView

class DrawerMenu2 constructor(context: Context, attrs: AttributeSet) :
        ScrimInsetsFrameLayout(context, attrs), DrawerMenuPresenter.DrawerMenuView {

    private lateinit var menuItemContainer: ViewGroup
    private lateinit var menuItemScrollContainer: ScrollView

    override fun onFinishInflate() {
        super.onFinishInflate()

        menuItemContainer = findViewById<ViewGroup>(R.id.menu_item_container)!!
        menuItemScrollContainer = findViewById<ScrollView>(R.id.menu_item_container_scrollview)!!
    }

    override fun loadMenuItems(menuItems: Set<MenuItem>, clickListener: (MenuItem) -> Unit) {
        menuItemContainer.removeAllViews()

        val inflater = LayoutInflater.from(context)
        val menuItemAdapter = MenuItemAdapter(inflater, clickListener)

        // If more than one item reports isCurrentActivity, each one posts a scroll, and the last
        // posted one wins.
        menuItems.forEachIndexed { index, menuItem ->
            menuItemAdapter.inflateAndAdd(menuItem, menuItemContainer)
            if (menuItem.isCurrentActivity()) {
                scrollToIndex(index)
            }
        }
    }

    /**
     * Assumes every row has the fixed item height. For example, index 5 with a 48 px height gives
     * 240. The work is posted so the check runs after layout, when height is known. It only
     * scrolls when the position is at or past the container's height, so with a 600 px height, 240
     * stays unscrolled.
     */
    private fun scrollToIndex(index: Int) {
        val menuItemHeight = resources.getDimensionPixelSize(R.dimen.pacm_nav_drawer_item_height)
        val scrollPosition = index * menuItemHeight

        menuItemScrollContainer.post {
            if (scrollPosition >= menuItemScrollContainer.height) {
                menuItemScrollContainer.scrollTo(0, scrollPosition)
            }
        }
    }
}
