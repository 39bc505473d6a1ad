package au.com.calretec.qstreaming.modules.valnovia.legacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import au.com.calretec.qstreaming.QEntertainmentApp
import au.com.calretec.qstreaming.Screens
import au.com.calretec.qstreaming.base.common.config.EnvironmentProperty
import au.com.calretec.qstreaming.base.common.config.EnvironmentsHelper
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerActivity
import com.valnovia.android.entertainment.OnboardStandIn
import javax.inject.Provider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowWifiInfo

/**
 * Points the app's current environment (ValnoviaWifiEntertainmentUrl, ad skipping) at a loopback server,
 * and brings up the legacy Valnovia module of QEntertainmentApp's own graph on the onboard stand-in.
 */
object ValnoviaEnvironment {
    fun use(context: Context, entertainmentUrl: String, adSkipping: Boolean = false) {
        val helper = EnvironmentsHelper(context)
        val environment = helper.getCurrentEnvironment()
        environment.properties.replaceAll {
            when (it.key) {
                "ValnoviaWifiEntertainmentUrl" -> it.copy(value = entertainmentUrl)
                "Enable Ad Skipping in Valnovia" -> it.copy(value = adSkipping.toString())
                else -> it
            }
        }
        helper.saveCurrentEnvironmentInPreferences(environment)
    }

    /** The phone on the aircraft's Valnovia Wi-Fi (the SSID the app knows it by), where the Valnovia screens belong. */
    fun joinWifi(context: Context) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("\"Calretec Valnovia\"")
        shadowOf(context.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    /** The legacy module of the app's graph (DaggerValnoviaComponent builds it for ModuleRouter). */
    fun module(app: QEntertainmentApp): ValnoviaModule {
        val graph = app.generatedComponent()
        val provider = graph.javaClass.getDeclaredField("valnoviaModule").apply { isAccessible = true }.get(graph)
        return (provider as Provider<*>).get() as ValnoviaModule
    }

    /**
     * On the Valnovia Wi-Fi, the app pointed at the onboard stand-in: the module
     * starts its IFE checks as ModuleRouter starts them, until the server has made it available.
     */
    fun onboard(app: QEntertainmentApp): ValnoviaModule {
        use(app, OnboardStandIn.url)
        joinWifi(app)
        // The module's internet probe goes through this proxy: a closed loopback port, so nothing leaves the machine.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "9")
        val module = module(app)
        module.initialise()
        repeat(200) {
            if (module.isIFEConnected()) return module
            Thread.sleep(100)
        }
        throw AssertionError("the stand-in did not make Valnovia available")
    }

    /** Opens the portal the way the module's launch() asks for it. */
    fun openPortal(app: QEntertainmentApp): ActivityController<ValnoviaWebViewActivity> {
        module(app).launch()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(ValnoviaWebViewActivity::class.java, intent).setup().also { Screens.settle() }
    }

    /** Waits (the SDK answers on its own threads) for the activity to start the player; returns its intent. */
    fun playerIntent(activity: Activity): Intent? {
        repeat(200) {
            Screens.settle()
            generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == ValnoviaVideoPlayerActivity::class.java.name }
                ?.let { return it }
            Thread.sleep(100)
        }
        return null
    }
}
