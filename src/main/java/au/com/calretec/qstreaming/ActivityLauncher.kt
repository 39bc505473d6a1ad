/*
 * Starts the app's top-level screens from one held Context, with one method per destination, each
 * building a single Intent and starting it immediately. The home screens go through
 * startSingleActivity and carry a digipubs flag extra. The other targets call startActivity
 * directly with NEW_TASK added.
 */
package au.com.calretec.qstreaming

import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.view.FeaturedActivity

import android.content.Context
import android.content.Intent
import android.net.Uri

import au.com.calretec.qstreaming.bluebox.BlueboxLauncherActivity
import au.com.calretec.qstreaming.common.presentation.BaseActivity
import au.com.calretec.qstreaming.common.utils.startSingleActivity
import au.com.calretec.qstreaming.home.presentation.HomeConnectedActivity
import au.com.calretec.qstreaming.home.presentation.HomeNotConnectedActivity

open class ActivityLauncher(val context: Context) {

    open fun launchHomeNotConnectedActivity(shouldLaunchDigipubs: Boolean = false) {
        // The flag travels as an intent extra under BaseActivity's key and defaults to false when
        // callers omit it.
        context.startSingleActivity(Intent(context, HomeNotConnectedActivity::class.java).apply {
            putExtra(BaseActivity.EXTRA_SHOULD_LAUNCH_DIGIPUBS, shouldLaunchDigipubs)
        })
    }

    open fun launchHomeConnectedActivity(shouldLaunchDigipubs: Boolean = false) {
        context.startSingleActivity(Intent(context, HomeConnectedActivity::class.java).apply {
            putExtra(BaseActivity.EXTRA_SHOULD_LAUNCH_DIGIPUBS, shouldLaunchDigipubs)
        })
    }

    open fun launchValnoviaActivity(valnoviaWifiContentUrl: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(valnoviaWifiContentUrl)).apply {
            // NEW_TASK lets startActivity work when context is not an Activity, for example the
            // application context; otherwise Android throws.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }

    open fun launchPanasonicActivity() {
        FeaturedActivity.createIntent(
            context,
            FeaturedScreenIntentDefinition.Builder()
                .title(context.resources.getString(R.string.featured))
                .showMenu(true).build()
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // CLEAR_TOP removes the activities above an existing instance in its task instead of
            // stacking another copy on top.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(this)
        }
    }

    open fun launchBlueboxActivity() {
        Intent(context, BlueboxLauncherActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(this)
        }
    }
}
