package aero.panasonic.companion.view

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator
import android.app.Activity
import android.content.Intent
import android.os.Handler
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Simple helper that serves the purpose of knowing which activities to launch.
 */
@Singleton
class LaunchActivityHelper @Inject constructor(
        private val appConfiguration: AppConfiguration,
        private val menuItemDefinitionProvider: MenuItemDefinitionProvider,
        private val intentInflator: TargetScreenIntentInflator) {

    /**
     * Depending on the [AppConfiguration.isDynamicMenu] will determine if the [Activity]
     * will launch based on if the menu is populated or not.  If not dynamic, it will
     * simply launch a [FeaturedActivity].  If dynamic, it will launch the first item
     * in the menu... or a [FeaturedActivity] if there are no menu items.
     *
     *
     * @param activity The [Activity] who's context we want to use.
     */
    fun goToStartActivity(activity: Activity) {
        // The start screen is only chosen after finishing the current activity, so the calling
        // activity never stays on the back stack.
        if (appConfiguration.isDynamicMenu) {
            var launchedActivity = false
            // Handler() binds to the calling thread's Looper, so this must be called on a thread
            // that has one; the fallback then runs on that thread.
            val handler = Handler()
            handler.postDelayed({
                // Falls back to the featured screen only if no menu callback has set
                // launchedActivity within ACTIVITY_LAUNCH_DELAY ms.
                if (!launchedActivity) {
                    launchedActivity = true
                    launchFeaturedActivity(activity)
                }
            }, ACTIVITY_LAUNCH_DELAY.toLong())
            // A non-empty list opens the first menu entry; an empty list or the failure callback
            // opens the featured screen. Every path sets launchedActivity so the timed fallback
            // does nothing.
            menuItemDefinitionProvider.requestMenuItems({ items ->
                if (launchedActivity) return@requestMenuItems
                val intent: Intent
                if (items.size > 0) {
                    val targetScreenIntentDefinition = items.first().targetScreenIntentDefinition
                    intent = intentInflator.inflate(targetScreenIntentDefinition, activity)
                    activity.startActivity(intent)
                    activity.finish()
                    launchedActivity = true
                } else {
                    launchFeaturedActivity(activity)
                    launchedActivity = true
                }
            }, {
                if (launchedActivity) return@requestMenuItems
                launchFeaturedActivity(activity)
                launchedActivity = true
            })


        } else {
            launchFeaturedActivity(activity)
        }
    }

    /**
     * Launches a [FeaturedActivity] when menu items are not available or not required.
     */
    private fun launchFeaturedActivity(activity: Activity) {
        val definition = FeaturedScreenIntentDefinition.Builder()
                .title(activity.getString(R.string.pacm_home)).showMenu(true).build()
        activity.startActivity(FeaturedActivity.createIntent(activity, definition))
        // Finishing here means Back from the featured screen does not return to the launching
        // activity.
        activity.finish()
    }

    companion object {
        /**
         * Milliseconds; converted to Long for postDelayed, e.g. 3000 means three seconds.
         */
        const val ACTIVITY_LAUNCH_DELAY = 3000//ms
    }
}
