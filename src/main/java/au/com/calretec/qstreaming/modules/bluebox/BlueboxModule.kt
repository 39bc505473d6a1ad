/*
 * Connects Bluebox to the BaseModule lifecycle through one app-wide BlueboxLauncher that is
 * created lazily. initialise provisions through BBProvisionManager, initialises that launcher and
 * only then runs the base setup. blockDetermineIFE reports availability only when the environment
 * config enables Bluebox, and launch opens BlueboxLauncherActivity.
 */
package au.com.calretec.qstreaming.modules.bluebox

import android.app.Application
import au.com.calretec.qstreaming.base.BaseModule
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import blueboxkit.isIfeAvailable
import com.welroria.blueboxife.BlueboxLauncher
import com.welroria.blueboxife.util.BBProvisionManager
import kotlinx.coroutines.CoroutineDispatcher

class BlueboxModule(
    application: Application,
    ioDispatcher: CoroutineDispatcher,
    private val environmentConfig: EnvironmentConfig,
) :
    BaseModule(application, ioDispatcher) {
    private val launcherLazy = lazy { createLauncher(application) }

    private val launcher: BlueboxLauncher by launcherLazy

    override val moduleName = "Bluebox"
    /**
     * Short-circuits to false when the config disables Bluebox, so in that case isIfeAvailable is
     * never called.
     */
    override val blockDetermineIFE: suspend () -> Boolean = {
        if (!environmentConfig.getEnableBluebox()) {
            false
        } else {
            isIfeAvailable(launcher)
        }
    }

    override fun initialise() {
        application.applicationContext.let { context ->
            BBProvisionManager(context).attemptProvision()
            launcher.initialise()
        }
        // Base initialisation runs only after provisioning and launcher setup have been done.
        super.initialise()
    }

    override fun launch() {
        BlueboxLauncherActivity.launch(application.applicationContext)
    }

    private fun createLauncher(application: Application) =
        application.run {
            BlueboxLauncher(applicationContext)
        }
}
