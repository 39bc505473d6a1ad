package au.com.calretec.qstreaming.runway

import au.com.calretec.qstreaming.Screens
import au.com.calretec.qstreaming.runway.home.activity.HomeActivity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import androidx.test.core.app.ApplicationProvider
import analyticscore.ButtonSize2
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaEnvironment
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewActivity
import com.valnovia.android.entertainment.OnboardStandIn
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeActivityTest {
    // The modules' internet probe goes through this proxy: a closed loopback port, so nothing leaves the machine.
    @Before
    fun loopbackOnly() {
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "9")
    }

    @After
    fun clearProxy() {
        System.clearProperty("https.proxyHost")
        System.clearProperty("https.proxyPort")
    }

    @Test
    fun welcomeNavigatesToEveryHelpPageAndBack() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Screens.settle()
        val welcome = Screens.texts(activity)
        assertTrue(welcome.toString(), welcome.contains("Connect to Wi-Fi"))
        Screens.capture(activity, "runway-welcome")
        // Wi-Fi and power-save changes reach the screen through receivers registered on resume.
        val receivers = shadowOf(ApplicationProvider.getApplicationContext<Application>()).registeredReceivers.map { it.broadcastReceiver.javaClass.simpleName }
        assertTrue(receivers.toString(), receivers.containsAll(listOf("ConnectionStatusChangeReceiver", "PowerSaveModeReceiver")))

        Compose.click(activity, "Help")
        assertTrue(Screens.texts(activity).contains("Getting connected"))
        Screens.capture(activity, "runway-help")
        val pages = listOf(
            "How to connect" to "Open settings",
            "Wireless headsets" to "Pair your Bluetooth headset in your device settings before playing a title.",
            "Device connectivity issues" to "Connectivity issues",
            "Unable to access entertainment" to "If entertainment still does not open, close the app and open it again.",
            "Entertainment on a laptop" to "Share the entertainment link",
            "Customer service" to "Email us",
        )
        for ((row, shows) in pages) {
            Compose.click(activity, row)
            assertTrue("$row: ${Screens.texts(activity)}", Screens.texts(activity).contains(shows))
            Compose.click(activity, "Back")
            assertTrue("$row back: ${Screens.texts(activity)}", Screens.texts(activity).contains("Getting connected"))
        }
        Compose.click(activity, "Back")
        assertTrue(Screens.texts(activity).contains("Connect to Wi-Fi"))
    }

    @Test
    fun helpActionsStartEmailSettingsAndShare() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Screens.settle()
        Compose.click(activity, "Help")

        Compose.click(activity, "Customer service")
        Compose.click(activity, "Email us")
        val email = chosen(activity)
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App version"))
        Compose.click(activity, "Back")

        Compose.click(activity, "How to connect")
        Compose.click(activity, "Open settings")
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        Compose.click(activity, "Back")

        Compose.click(activity, "Entertainment on a laptop")
        Compose.click(activity, "Share the entertainment link")
        val share = chosen(activity)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
    }

    @Test
    fun onWifiWithoutAnIfeTheWelcomeScreenChecksThenReportsServiceUnavailable() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        @Suppress("DEPRECATION") (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setWifiEnabled(true)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        ButtonSize2.hits.clear()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The modules are probed once a second for ten seconds; neither IFE answers on this network.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        Screens.settle()
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains("Service Unavailable"))
        assertTrue(ButtonSize2.hits.any { it.kind == "action" && it.name == "qa:error" && it.contextData.values.contains("IFE Connection Failure") })
        assertTrue(ButtonSize2.hits.any { it.kind == "state" && it.name == "qa:welcome" })
    }

    @Test
    fun withWifiOffConnectShowsTheWifiAlertWhoseButtonOpensTheWifiPicker() {
        @Suppress("DEPRECATION") (app().getSystemService(Context.WIFI_SERVICE) as WifiManager).setWifiEnabled(false)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Screens.settle()
        Compose.click(activity, "Connect to Wi-Fi")
        assertTrue(Compose.texts(activity).toString(), Compose.texts(activity).contains("Enable Wi-Fi to continue"))
        Compose.click(activity, "Wi-Fi settings")
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(activity).nextStartedActivity.action)
        assertFalse(Compose.texts(activity).contains("Enable Wi-Fi to continue"))
    }

    @Test
    fun withWifiOnConnectAddsTheAircraftNetworksAndStartsConnecting() {
        @Suppress("DEPRECATION") val wifi = app().getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION") wifi.setWifiEnabled(true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Screens.settle()
        Compose.click(activity, "Connect to Wi-Fi")
        @Suppress("DEPRECATION")
        assertEquals(listOf("\"Inflight-Entertainment\""), wifi.configuredNetworks.map { it.SSID })
        assertTrue(Compose.texts(activity).toString(), Compose.texts(activity).contains("Connecting"))
    }

    @Test
    fun whenTheValnoviaIfeAnswersTheWelcomeButtonOpensIt() {
        ValnoviaEnvironment.use(app(), OnboardStandIn.url)
        @Suppress("DEPRECATION") (app().getSystemService(Context.WIFI_SERVICE) as WifiManager).setWifiEnabled(true)
        val cm = app().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The modules probe on worker threads while the screen polls once a second.
        val end = System.currentTimeMillis() + 20_000
        while (!Screens.texts(activity).contains("Start watching") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(100)
        }
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).containsAll(listOf("Connected", "Start watching")))
        Compose.click(activity, "Start watching")
        assertEquals(ValnoviaWebViewActivity::class.java.name, shadowOf(app()).nextStartedActivity.component?.className)
    }

    private fun app() = ApplicationProvider.getApplicationContext<Application>()

    /** The intent inside the chooser the activity started last. */
    private fun chosen(activity: HomeActivity): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }
}
