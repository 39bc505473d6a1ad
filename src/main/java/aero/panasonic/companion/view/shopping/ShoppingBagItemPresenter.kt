/*
 * Binds one bag entry to a passive view: present copies the item's image, title and price into it
 * and wires two callbacks, one removing the item through the shared bag manager and one asking the
 * view to open the item's detail screen.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingBagManager
import javax.inject.Inject

class ShoppingBagItemPresenter @Inject constructor(private val shoppingBagManager: ShoppingBagManager) {
  fun present(view: ShoppingBagItemView, item: CatalogItem) {
    view.setImage(item)
    view.setTitle(item.title)
    view.setPrice(item.price)
    // Nothing on the view changes here after removal, so any list update must come from elsewhere,
    // such as a registered bag listener.
    view.setRemoveClickListener { shoppingBagManager.removeItem(item) }
    view.setClickListener { view.launchItemDetail(item) }
  }

  interface ShoppingBagItemView {
    fun setImage(item: CatalogItem)
    fun setTitle(title: String)
    fun setPrice(price: String)
    fun setRemoveClickListener(clickListener: () -> Unit)
    fun setClickListener(clickListener: () -> Unit)

    fun launchItemDetail(item: CatalogItem)
  }
}
