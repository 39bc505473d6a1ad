/*
 * Binds a catalog item's title, image and price into a CatalogItemView and links its overflow
 * action to ShoppingBagManager. refreshState can be called alone to redraw the bag badge and
 * rebuild the action after the bag changes.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingBagManager

import javax.inject.Inject

class CatalogItemPresenter @Inject constructor(
    private val shoppingBagManager: ShoppingBagManager
) {

    fun present(view: CatalogItemView, item: CatalogItem) {
        view.setTitle(item.title)
        view.setImage(item)
        view.setPrice(item.price)
        refreshState(view, item)
    }

    fun refreshState(view: CatalogItemView, item: CatalogItem) {
        // The action captures this value, so a tap removes or adds relative to the bag as it was
        // read here.
        val contains = shoppingBagManager.contains(item)
        view.setAddedToCart(contains)
        view.setUpOverflow(contains) {
            if (contains) {
                shoppingBagManager.removeItem(item)
            } else {
                shoppingBagManager.addItem(item)
            }
        }
    }

    interface CatalogItemView {
        fun setTitle(title: String)
        fun setImage(item: CatalogItem)
        fun setPrice(price: String)
        fun setAddedToCart(addedToCart: Boolean)
        fun setUpOverflow(addedToCart: Boolean, clickListener: () -> Unit)
    }
}
