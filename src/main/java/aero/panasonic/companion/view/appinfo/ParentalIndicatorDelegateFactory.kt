/*
 * Gives each activity a toolbar delegate that adds a lock item while ParentalControlsManager
 * reports controls enabled. Tapping that item passes the activity to NavigationHelper. The factory
 * holds the manager and helper, and every delegate it creates uses those same two objects along
 * with its own activity. The delegate never consumes back or key events and does nothing on
 * lifecycle callbacks.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.NavigationHelper
import aero.panasonic.companion.R
import aero.panasonic.companion.model.system.ParentalControlsManager
import aero.panasonic.companion.view.delegate.ActivityDelegate
import android.app.Activity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import javax.inject.Inject

/**
 * Makes the delegate that shows a lock in the toolbar while parental controls are on; tapping it
 * opens the parental controls (after the passcode).
 */
class ParentalIndicatorDelegateFactory @Inject constructor(
        private val parentalControlsManager: ParentalControlsManager,
        private val navigationHelper: NavigationHelper) {

    /**
     * Each call returns a new delegate for the given activity.
     */
    fun create(activity: Activity): ActivityDelegate = ParentalIndicatorDelegate(activity, parentalControlsManager, navigationHelper)

    private class ParentalIndicatorDelegate(
            private val activity: Activity,
            private val parentalControlsManager: ParentalControlsManager,
            private val navigationHelper: NavigationHelper) : ActivityDelegate {

        override fun onCreate() {}
        override fun onPostCreate() {}
        override fun onStart() {}
        override fun onResume() {}
        override fun onPause() {}
        override fun onStop() {}
        override fun onDestroy() {}

        override fun onCreateOptionsMenu(menu: Menu): Boolean {
            // The findItem check keeps a second lock item from being added when the menu is built
            // again while controls are enabled. The method returns true only on the call that adds
            // the item.
            if (parentalControlsManager.isEnabled && menu.findItem(R.id.parental_indicator) == null) {
                menu.add(Menu.NONE, R.id.parental_indicator, Menu.NONE, R.string.pacm_parental_controls)
                        .setIcon(R.drawable.pacm_ic_parental_lock)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                return true
            }
            return false
        }

        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            if (item.itemId == R.id.parental_indicator) {
                // Hands this activity to NavigationHelper and consumes the selection. Any other
                // item returns false and is left to other handlers.
                navigationHelper.handleParentalControlsNavRequest(activity)
                return true
            }
            return false
        }

        override fun onBackPressed() = false
        override fun onKeyDown(keyCode: Int, event: KeyEvent?) = false
        override fun onKeyUp(keyCode: Int, event: KeyEvent?) = false
    }
}
