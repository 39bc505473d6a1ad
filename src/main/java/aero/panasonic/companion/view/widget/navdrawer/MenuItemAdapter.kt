/*
 * Adds drawer entries one at a time. Each item is recorded, and its row is inflated unattached.
 * The row is bound with a current-screen flag, given the click callback, and then added to the
 * container.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R

import android.view.LayoutInflater
import android.view.ViewGroup

class MenuItemAdapter(
        private val inflater: LayoutInflater,
        private val onMenuItemClickListener:
        ((item: MenuItem) -> Unit)
) {

    private val items = ArrayList<MenuItem>()


    fun inflateAndAdd(item: MenuItem, container: ViewGroup) {
        items += item

        val itemView = inflater.inflate(R.layout.pacm_drawer_menu_item, container, false) as MenuItemView
        itemView.bind(item, item.isCurrentActivity())
        itemView.setOnClickListener { onMenuItemClickListener(item) }
        container.addView(itemView)
    }

}
