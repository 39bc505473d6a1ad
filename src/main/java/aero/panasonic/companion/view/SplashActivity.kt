package aero.panasonic.companion.view

import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.companion.userdata.seatclass.SeatClassManager
import aero.panasonic.companion.util.WidevineProvisionUtil
import aero.panasonic.companion.view.typeface.TypefaceLoader
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The module's own start screen: waits until the module is initialised (fonts loaded), then opens
 * the start screen of the configured menu. [reset] brings the user back here from any screen.
 */
class SplashActivity : CustomLayoutInflatorActivity(), ModuleInitializer.InitializationCompleteListener {

    @Inject lateinit var backgroundExecutor: Executor
    @Inject lateinit var foregroundExecutor: UiExecutor
    @Inject lateinit var configuration: AppConfiguration
    @Inject lateinit var view: View
    @Inject lateinit var userDataStore: UserDataStore
    @Inject lateinit var typefaceLoader: TypefaceLoader
    @Inject lateinit var seatClassManager: SeatClassManager
    @Inject lateinit var launchActivityHelper: LaunchActivityHelper
    @Inject lateinit var networkDao: NetworkDao
    @Inject lateinit var widevineProvisionUtil: WidevineProvisionUtil

    /** A hook a product can use to decorate the splash screen; [View.EMPTY] does nothing. */
    interface View {
        fun onCreate(activity: Activity)
        fun onDestroy(activity: Activity)

        companion object {
            @JvmField
            val EMPTY: View = object : View {
                override fun onCreate(activity: Activity) {}
                override fun onDestroy(activity: Activity) {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContainerManager.getInstance().component.inject(this)
        view.onCreate(this)
        ModuleInitializer.getInstance().register(this)
    }

    override fun onDestroy() {
        view.onDestroy(this)
        super.onDestroy()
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
