/*
 * An injectable presenter that tells the header view how many items the shopping bag manager
 * currently holds.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.ShoppingBagManager
import javax.inject.Inject

class ShoppingBagHeaderPresenter @Inject constructor(private val shoppingBagManager: ShoppingBagManager) {

    fun present(view: ShoppingBagHeaderView) {
        // The size is read fresh from the manager on every call, so rebinding the header shows the
        // current count.
        view.setItemCount(shoppingBagManager.getItems().size)
    }

    interface ShoppingBagHeaderView {
        fun setItemCount(itemCount: Int)
    }
}
