package au.com.calretec.qstreaming.base.analytics

import android.app.Application
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import com.adobe.marketing.mobile.Composer
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.ModuleB
import com.adobe.marketing.mobile.ModuleN
import com.adobe.marketing.mobile.ModuleW
import com.adobe.marketing.mobile.ModuleX
import com.adobe.marketing.mobile.ModuleY

/**
 * Registers the analytics modules and sets the app id taken from the current environment.
 */
class AnalyticsConfigImpl(
    private val application: Application,
    val environmentConfig: EnvironmentConfig
) : AnalyticsConfigProvider {

    override fun initialise() {
        // setApplication runs before registration so that registerExtensions acts on a client already bound
        // to the application.
        MobileCore.setApplication(application)

        val modules = mutableListOf(
            ModuleB.EXTENSION,
            Composer.EXTENSION,
            ModuleN.EXTENSION,
            ModuleW.EXTENSION,
            ModuleX.EXTENSION,
            ModuleY.EXTENSION
        )

        // The app id is applied in the callback passed to registerExtensions, after the listed
        // modules are handed over; the callback argument is ignored. A missing key yields an empty
        // id.
        MobileCore.registerExtensions(modules) { _ ->
            MobileCore.configureWithAppID(environmentConfig.getAnalyticsAppid())
        }
    }
}
