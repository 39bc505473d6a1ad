/*
 * A short-lived activity that, when created, applies the Bluebox launcher style and layout, hands
 * its starting Intent to a BlueboxLauncher built from this activity, and finishes at once. Callers
 * start it through the companion's launch, which adds new-task and clear-top flags so a
 * non-activity Context can start it.
 */
package au.com.calretec.qstreaming.modules.bluebox

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import blueboxkit.BlueboxLayoutRes
import blueboxkit.BlueboxStyleRes
import com.welroria.blueboxife.BlueboxLauncher

class BlueboxLauncherActivity : Activity() {
    /**
     * Lazy so the launcher, which reads activity.intent, is only built on first use in onCreate
     * rather than while the activity is being constructed.
     */
    private val launcherLazy = lazy { createLauncher(this) }

    private val launcher: BlueboxLauncher by launcherLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        theme.applyStyle(BlueboxStyleRes.launcherTheme, false)
        setContentView(BlueboxLayoutRes.launcherLayout)
        launcher.launchBluebox(intent)
        finish()
    }

    companion object LauncherCompanion {
        fun launch(context: Context) {
            context.startActivity(
                Intent(context, BlueboxLauncherActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            )
        }

        private fun createLauncher(activity: BlueboxLauncherActivity) =
            BlueboxLauncher(activity, activity.intent)
    }
}
