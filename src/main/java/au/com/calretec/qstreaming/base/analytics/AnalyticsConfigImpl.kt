package au.com.calretec.qstreaming.base.analytics

import analyticscore.ButtonSize2
import analyticscore.Composer
import analyticscore.ModuleB
import analyticscore.ModuleN
import analyticscore.ModuleW
import analyticscore.ModuleX
import analyticscore.ModuleY
import android.app.Application
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig

/**
 * Registers the analytics modules and sets the app id taken from the current environment.
 */
class AnalyticsConfigImpl(
    private val application: Application,
    val environmentConfig: EnvironmentConfig
) : AnalyticsConfigProvider {

    override fun initialise() {
        // setup runs before registration so that registerListeners acts on a client already bound
        // to the application.
        ButtonSize2.setup(application)

        val modules = mutableListOf(
            ModuleB.EXTENSION,
            Composer.EXTENSION,
            ModuleN.EXTENSION,
            ModuleW.EXTENSION,
            ModuleX.EXTENSION,
            ModuleY.EXTENSION
        )

        // The app id is applied in the callback passed to registerListeners, after the listed
        // modules are handed over; the callback argument is ignored. A missing key yields an empty
        // id.
        ButtonSize2.registerListeners(modules) { _ ->
            ButtonSize2.setAppId(environmentConfig.getAnalyticsAppid())
        }
    }
}
