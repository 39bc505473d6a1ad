/*
 * Builds one menu delegate per activity, pairing the runtime activity with the injected bag
 * manager that every created delegate shares.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.ShoppingBagManager
import android.app.Activity
import javax.inject.Inject

class ShoppingBagMenuDelegateFactory @Inject constructor(private val shoppingBagManager: ShoppingBagManager) {
  fun create(activity: Activity) =
    ShoppingBagMenuDelegate(
      activity,
      shoppingBagManager
    )
}
