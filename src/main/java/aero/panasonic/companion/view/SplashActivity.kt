package aero.panasonic.companion.view

import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.di.ContainerManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject

/**
 * The module's own start screen: waits until the module is initialised (fonts loaded), then opens
 * the start screen of the configured menu. [reset] brings the user back here from any screen.
 */
class SplashActivity : AppCompatActivity(), ModuleInitializer.InitializationCompleteListener {

    @Inject lateinit var launchActivityHelper: LaunchActivityHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContainerManager.getInstance().component.inject(this)
        ModuleInitializer.getInstance().register(this)
    }

    override fun OnInitializationComplete() {
        if (!isFinishing) {
            launchActivityHelper.goToStartActivity(this)
        }
    }

    companion object {
        /** Clears the module's screens and starts over at the splash screen. */
        @JvmStatic
        fun reset(activity: Activity) {
            val intent = Intent(activity, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
