/*
 * Fills a featured catalog item view and keeps its in-bag state in step with ShoppingBagManager.
 * present writes image, title, price and description, then calls refreshState, which sets the
 * badge and installs an overflow action that adds or removes the item.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingBagManager

import javax.inject.Inject

class CatalogFeaturedItemPresenter @Inject constructor(
    private val shoppingBagManager: ShoppingBagManager
) {

    fun present(view: CatalogFeaturedItemView, item: CatalogItem) {
        view.setImage(item)
        view.setTitle(item.title)
        view.setPrice(item.price)
        view.setDescription(item.description)
        refreshState(view, item)
    }

    fun refreshState(view: CatalogFeaturedItemView, item: CatalogItem) {
        // The callback below captures this snapshot. A click removes the item if it was in the bag
        // at this call and adds it otherwise, and neither badge nor callback changes until
        // refreshState runs again.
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

    interface CatalogFeaturedItemView {
        fun setImage(item: CatalogItem)
        fun setTitle(title: String)
        fun setPrice(price: String)
        fun setAddedToCart(addedToCart: Boolean)
        fun setDescription(description:String)
        fun setUpOverflow(addedToCart: Boolean, clickListener: () -> Unit)
    }
}
