/*
 * Feeds a shopping detail view from a catalog item and keeps its bag button in step with the
 * shopping bag. attach stores the view and registers for bag events, and present remembers the
 * item and fills every view field. The two listener callbacks rebind the button when that item is
 * added or removed. attach must come before present for anything to show, and detach clears the
 * view and unregisters.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingBagManager
import javax.inject.Inject

class ShoppingDetailPresenter @Inject
constructor(private val shoppingBagManager: ShoppingBagManager) : ShoppingBagManager.ShoppingBagListener {

    interface ShoppingDetailView {
        fun setTitle(title: String)
        fun setDescription(description: String)
        fun setPrice(price: String)
        fun setImage(item: CatalogItem)
        fun setShoppingBagButton(added: Boolean, clickListener: () -> Unit)
    }

    private var view: ShoppingDetailView? = null
    private var item: CatalogItem? = null

    fun attach(view: ShoppingDetailView) {
        this.view = view
        shoppingBagManager.registerListener(this)
    }

    fun detach() {
        view = null
        shoppingBagManager.unregisterListener(this)
    }

    fun present(item: CatalogItem) {
        this.item = item
        val view = view ?: return
        val added = shoppingBagManager.contains(item)
        view.setTitle(item.title)
        view.setDescription(item.description)
        view.setPrice(item.price)
        view.setImage(item)
        // added is fixed when the button is bound, so after a click the button only flips because
        // the resulting bag event reaches onItemAdded or onItemRemoved.
        view.setShoppingBagButton(added) {
            if (added) {
                shoppingBagManager.removeItem(item)
            } else {
                shoppingBagManager.addItem(item)
            }
        }
    }

    //
    // ShoppingBagListener
    //

    override fun onItemAdded(item: CatalogItem) {
        // Events for any other item are ignored, as are events that arrive before present has set
        // an item; matching uses equals.
        if (this.item == null || this.item != item) {
            return
        }
        val view = view ?: return
        view.setShoppingBagButton(true) {
            shoppingBagManager.removeItem(item)
        }
    }

    override fun onItemRemoved(item: CatalogItem, index: Int) {
        if (this.item == null || this.item != item) {
            return
        }
        val view = view ?: return
        view.setShoppingBagButton(false) {
            shoppingBagManager.addItem(item)
        }
    }
}
