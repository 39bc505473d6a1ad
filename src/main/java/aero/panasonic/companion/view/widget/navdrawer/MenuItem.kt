/*
 * Describes one drawer entry: its label, its icon, its target intent, and whether it is top level
 * or needs a satellite connection. isCurrentActivity compares the item's intent with the intent of
 * the activity it was built with, so the drawer can mark the screen already shown.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.util.IntentUtils
import aero.panasonic.companion.view.imageresolver.IconSource
import aero.panasonic.companion.view.stringresolver.StringSource

import android.app.Activity
import android.content.Intent

class MenuItem(
        val label: StringSource,
        val iconSource: IconSource,
        val needsSatelliteConnection: Boolean = false,
        val isTopLevel: Boolean,
        val intent: Intent,
        private val activity: Activity
) {

    /**
     * Holds the inputs for building an item, with display requirements and a target screen
     * definition in place of a ready intent.
     */
    class Definition(
            val iconSource: IconSource,
            val labelSource: StringSource,
            val isTopLevel: Boolean,
            val displayRequirement: Collection<NavDrawerDelegate.MenuItemDisplayRequirement>,
            val targetScreenIntentDefinition: TargetScreenIntentDefinition
    )

    interface TargetScreenIntentDefinition

    fun isCurrentActivity() = IntentUtils.isTheSame(activity.intent, intent)

}
