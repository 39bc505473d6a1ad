/*
 * Activity delegate that adds a shopping-bag action to the options menu, shows the bag's item
 * count as a badge on it and opens the bag screen when it is tapped. It listens to the bag manager
 * from onCreate to onDestroy, and each add or remove event invalidates the menu so
 * onCreateOptionsMenu runs again with the new count.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingBagManager
import aero.panasonic.companion.view.delegate.ActivityDelegate
import aero.panasonic.companion.view.widget.BadgeDrawable
import android.app.Activity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem

class ShoppingBagMenuDelegate(
  private val activity: Activity,
  private val shoppingBagManager: ShoppingBagManager
) : ActivityDelegate, ShoppingBagManager.ShoppingBagListener {
  override fun onCreate() {
    // Paired with the unregister in onDestroy so bag events stop reaching this delegate once the
    // activity is gone.
    shoppingBagManager.registerListener(this)
  }

  override fun onPostCreate() {
  }

  override fun onStart() {
  }

  override fun onResume() {
  }

  override fun onPause() {
  }

  override fun onStop() {
  }

  override fun onDestroy() {
    shoppingBagManager.unregisterListener(this)
  }

  override fun onKeyUp(keyCode: Int, event: KeyEvent) = false

  override fun onKeyDown(keyCode: Int, event: KeyEvent) = false

  override fun onBackPressed() = false

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    activity.menuInflater.inflate(R.menu.pacm_actionbar_shopping, menu)

    val shoppingBag: MenuItem = menu.findItem(R.id.shoppingBag)
    // The badge is rebuilt from the current count on each menu creation, so three items in the bag
    // give a badge showing 3.
    shoppingBag.icon = BadgeDrawable(activity, shoppingBagManager.getItems().size)

    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.shoppingBag) {
      val intent = ShoppingBagActivity.newIntent(activity)
      activity.startActivity(intent)

      return true
    }

    return false
  }

  override fun onItemAdded(item: CatalogItem) {
    activity.invalidateOptionsMenu()
  }

  override fun onItemRemoved(item: CatalogItem, index: Int) {
    activity.invalidateOptionsMenu()
  }
}
