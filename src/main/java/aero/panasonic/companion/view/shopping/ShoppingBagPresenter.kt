/*
 * Drives the bag list screen: attach stores the view and subscribes to the bag manager, present
 * pushes the current items, and detach drops both. Removals reach the view with their index, and
 * additions are ignored.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingBagManager
import javax.inject.Inject

class ShoppingBagPresenter @Inject constructor(private val shoppingBagManager: ShoppingBagManager) : ShoppingBagManager.ShoppingBagListener {
  private var view: ShoppingBagView? = null

  fun attach(view: ShoppingBagView) {
    this.view = view
    shoppingBagManager.registerListener(this)
  }

  fun detach() {
    view = null
    shoppingBagManager.unregisterListener(this)
  }

  fun present() {
    // Does nothing before attach or after detach, since view is null then.
    view?.showItems(shoppingBagManager.getItems())
  }

  override fun onItemAdded(item: CatalogItem) {
    // Added items are not reflected in the bag view.
  }

  override fun onItemRemoved(item: CatalogItem, index: Int) {
    view?.onItemRemoved(index)
  }

  interface ShoppingBagView {
    fun showItems(items: List<CatalogItem>)

    fun onItemRemoved(index: Int)
  }
}
