package aero.panasonic.companion.model.navigation

import aero.panasonic.companion.util.IntentUtils
import aero.panasonic.companion.view.widget.navdrawer.MenuItem
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton provider (this bean) that keeps track of the entry point.
 *
 * A destination can set this entry point by calling [setEntryPoint]
 * if this is the first screen that the user navigated to.
 */
@Singleton
class EntryPointProvider @Inject constructor() {

    private var entryPointIntent: Intent? = null

    /**
     * True again after clearEntryPoint, so the next destination can claim the entry point.
     */
    fun needsEntryPoint(): Boolean = entryPointIntent == null

    fun setEntryPoint(entryPoint: MenuItem) {
        entryPointIntent = entryPoint.intent
    }

    fun isEntryPoint(menuItem: MenuItem): Boolean {
        // Copied to a local so the null check smart-casts; a mutable property cannot be.
        val entryPointIntent = this.entryPointIntent
        return entryPointIntent != null && IntentUtils.isTheSame(entryPointIntent, menuItem.intent)
    }

    fun clearEntryPoint() {
        entryPointIntent = null
    }
}
