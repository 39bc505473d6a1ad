/*
 * Starts HomeActivity under Robolectric with native graphics and drives it through Compose and
 * Screens. Each test first sets up Wi-Fi, connectivity, settings or servers. It then calls
 * start(), clicks by visible text, and checks the texts, started intents and analytics hits. Order
 * matters: Wi-Fi and connectivity setup must come before start(). watch() alternates main-looper
 * time with real sleeps, so the modules' worker threads and the screen's polling both make
 * progress.
 */
package au.com.calretec.qstreaming.runway

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.PowerManager
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.ife.AddWifiNetworksContract
import app.ife.WifiUtils
import au.com.calretec.qstreaming.Screens
import au.com.calretec.qstreaming.modules.bluebox.BlueboxLauncherActivity
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaEnvironment
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewActivity
import au.com.calretec.qstreaming.runway.home.activity.HomeActivity
import com.adobe.marketing.mobile.MobileCore
import com.valnovia.android.entertainment.OnboardStandIn
import bluebox.stub.BlueboxServer
import com.welroria.blueboxife.BlueboxStandIn
import com.welroria.blueboxife.util.BBOptions
import ife.connection.IfeConnectionViewModel
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The runway home (HomeActivity, started by the host with QEntertainmentApp's Hilt graph). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Suppress("DEPRECATION")
class HomeActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    // The modules' internet probe goes through this proxy: a closed loopback port, so nothing leaves the machine.
    @Before
    fun loopbackOnly() {
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "9")
        // Cleared before each test, because later asserts search hits with any() and a hit from an
        // earlier test could satisfy them.
        MobileCore.hits.clear()
    }

    @After
    fun clearProxy() {
        System.clearProperty("https.proxyHost")
        System.clearProperty("https.proxyPort")
    }

    @Test
    fun welcomeShowsTheCarouselAndNavigatesToEveryHelpPageAndBack() {
        val activity = start()
        assertTrue(Screens.texts(activity).contains("Connect to Wi-Fi"))
        Screens.capture(activity, "runway-welcome")
        // This month's drawables make the hero an image carousel that moves on every 3 seconds.
        assertTrue(MobileCore.hits.any { it.name == "qa:welcome" && it.contextData.values.contains("Image Carousel") })
        // Three seconds of main-looper time move the carousel on exactly once, to index 1.
        val carousel = ViewModelProvider(activity)[IfeConnectionViewModel::class.java].carouselIndexFlow
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(1, carousel.value)
        // Wi-Fi and power-save changes reach the screen through receivers registered on resume.
        val receivers = shadowOf(app).registeredReceivers.map { it.broadcastReceiver.javaClass.simpleName }
        assertTrue(receivers.toString(), receivers.containsAll(listOf("ConnectionStatusChangeReceiver", "PowerSaveModeReceiver")))

        Compose.click(activity, "Help")
        assertTrue(Screens.texts(activity).contains("Getting connected"))
        // Each pair is a help row and a text its page must show. Every page is opened and then
        // closed with Back, which must return to the help list before the next row.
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
            assertTrue("$row back", Screens.texts(activity).contains("Getting connected"))
        }
        // The last Back leaves help and returns to the welcome screen.
        Compose.click(activity, "Back")
        assertTrue(Screens.texts(activity).contains("Connect to Wi-Fi"))
    }

    @Test
    fun helpActionsStartEmailSettingsAndShare() {
        val activity = start()
        Compose.click(activity, "Help")

        Compose.click(activity, "Customer service")
        Compose.click(activity, "Email us")
        // chosen unwraps the chooser, so the email intent itself is checked rather than the
        // chooser around it.
        val email = chosen(activity)
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App version"))
        Compose.click(activity, "Back")

        Compose.click(activity, "How to connect")
        Compose.click(activity, "Open settings")
        // Open settings starts the airplane-mode settings screen directly, with no chooser around
        // it.
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        Compose.click(activity, "Back")

        Compose.click(activity, "Entertainment on a laptop")
        Compose.click(activity, "Share the entertainment link")
        val share = chosen(activity)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
    }

    @Test
    fun withWifiOffConnectShowsTheWifiAlertWhoseButtonOpensTheWifiPickerOrPanel() {
        // Wi-Fi is switched off before the activity starts, so Connect to Wi-Fi takes the alert
        // path.
        wifi().setWifiEnabled(false)
        val activity = start()
        Compose.click(activity, "Connect to Wi-Fi")
        assertTrue(Compose.texts(activity).toString(), Compose.texts(activity).contains("Enable Wi-Fi to continue"))
        Compose.click(activity, "Wi-Fi settings")
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(activity).nextStartedActivity.action)
        // Pressing Wi-Fi settings also dismisses the alert.
        assertFalse(Compose.texts(activity).contains("Enable Wi-Fi to continue"))
        // In power-save mode the same button opens the Wi-Fi panel instead.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(true)
        // The same activity is reused. The alert opens again, and with power-save on its button
        // now opens the panel.
        Compose.click(activity, "Connect to Wi-Fi")
        Compose.click(activity, "Wi-Fi settings")
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun withWifiOnConnectAsksSettingsToAddTheAircraftNetworksAndStartsConnecting() {
        wifi().setWifiEnabled(true)
        val activity = start()
        Compose.click(activity, "Connect to Wi-Fi")
        // On Android R and later the networks are added through Settings, whatever the hero shows.
        assertEquals("android.settings.WIFI_ADD_NETWORKS", shadowOf(activity).nextStartedActivityForResult.intent.action)
        // While Settings is asked to add the networks, the screen already shows Connecting.
        assertTrue(Compose.texts(activity).toString(), Compose.texts(activity).contains("Connecting"))
    }

    @Test
    fun withAnimationsOffConnectAsksSettingsToAddTheNetworkSuggestions() {
        wifi().setWifiEnabled(true)
        // All three global animation scales are set to 0 before start(). Connect then sends the
        // SSID list to Settings as WifiNetworkSuggestion objects.
        for (scale in listOf(Settings.Global.ANIMATOR_DURATION_SCALE, Settings.Global.TRANSITION_ANIMATION_SCALE, Settings.Global.WINDOW_ANIMATION_SCALE)) {
            Settings.Global.putFloat(app.contentResolver, scale, 0f)
        }
        val activity = start()
        Compose.click(activity, "Connect to Wi-Fi")
        val ask = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.settings.WIFI_ADD_NETWORKS", ask.intent.action)
        val suggestions = ask.intent.getParcelableArrayListExtra<WifiNetworkSuggestion>(AddWifiNetworksContract.EXTRA_WIFI_NETWORK_LIST)!!
        // The suggestions carry the app's SSID list in the same order.
        assertEquals(WifiUtils.getSsidList(app).toList(), suggestions.map { it.ssid })
        // Nothing was added (the user went back), so the app keeps trying to connect by itself.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        Screens.settle()
        assertTrue(Compose.texts(activity).toString(), Compose.texts(activity).contains("Connecting"))
    }

    @Test
    fun joiningWifiWithoutAnIfeMakesTheWelcomeScreenCheckThenReportServiceUnavailable() {
        wifi().setWifiEnabled(true)
        val activity = start()
        assertTrue(Screens.texts(activity).contains("Connect to Wi-Fi"))
        // Joining a network reaches the screen through the Wi-Fi receiver it registered on resume.
        val joined = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // The broadcast carries a CONNECTED Wi-Fi NetworkInfo under EXTRA_NETWORK_INFO. The
        // receiver registered on resume picks it up.
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, joined))
        // The modules are probed once a second for ten seconds; neither IFE answers on this network.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        Screens.settle()
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains("Service Unavailable"))
        // The failure is also tracked as an action hit named qa:error that carries IFE Connection
        // Failure.
        assertTrue(MobileCore.hits.any { it.kind == "action" && it.name == "qa:error" && it.contextData.values.contains("IFE Connection Failure") })
    }

    @Test
    fun whenTheValnoviaIfeAnswersStartWatchingOpensTheLegacyValnoviaPortal() {
        // Points the Valnovia environment at OnboardStandIn.url before the activity starts, so the
        // legacy module probes that server.
        ValnoviaEnvironment.use(app, OnboardStandIn.url)
        onAircraftWifi()
        val activity = start()
        // Both Connected and Start watching must be shown before the click. The click then starts
        // ValnoviaWebViewActivity.
        watch(activity) { it.contains("Connected") && it.contains("Start watching") }
        assertEquals(ValnoviaWebViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun whenTheBlueboxAnswersStartWatchingOpensTheBlueboxLauncher() {
        val standIn = BlueboxStandIn()
        // BlueboxStandIn is applied as a JUnit rule. evaluate() runs the body below with the
        // rule's setup before it and its teardown after it.
        standIn.apply(object : Statement() {
            override fun evaluate() {
                // ModuleRouter asks BlueboxLauncher.tryConnection, which probes a loopback address
                // only as the UAT gateway does (basic auth, gateway Server header).
                standIn.bluebox.stop()
                // The running server is replaced by one on the same port, so the launcher still
                // reaches it. The new one answers with the given Server header.
                standIn.bluebox = BlueboxServer(standIn.bluebox.port, "AviGW").start()
                onAircraftWifi()
                val activity = start()
                // isUat is set after start() but before watch(), so it is in place when the
                // launcher probes during watch.
                BBOptions.isUat = true
                watch(activity) { it.contains("Start watching") }
                // The launcher must have sent GET / to the server before BlueboxLauncherActivity
                // is started.
                assertTrue(standIn.bluebox.requests.toString(), standIn.bluebox.requests.contains("GET /"))
                assertEquals(BlueboxLauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
            }
        }, Description.EMPTY).evaluate()
    }

    /**
     * setup() takes the activity through create, start and resume, so the receivers registered on
     * resume are in place. Screens.settle then lets the first composition finish.
     */
    private fun start(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { Screens.settle() }

    private fun wifi() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** Wi-Fi on, and the active network is a Wi-Fi network. */
    private fun onAircraftWifi() {
        wifi().setWifiEnabled(true)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the capabilities change: the current active network now reports TRANSPORT_WIFI.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
    }

    /** Lets the modules probe (worker threads retrying every 3 s, the screen polling once a second) until [ready], then starts watching. */
    private fun watch(activity: HomeActivity, ready: (List<String>) -> Boolean) {
        // A 20 s real-time deadline bounds the wait. Each pass gives 100 ms of looper time to the
        // screen and 100 ms of real time to the worker threads.
        val end = System.currentTimeMillis() + 20_000
        while (!ready(Screens.texts(activity)) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        // ready is checked once more after the loop, so a timeout fails with the visible texts in
        // the message.
        assertTrue(Screens.texts(activity).toString(), ready(Screens.texts(activity)))
        Compose.click(activity, "Start watching")
    }

    /** The intent inside the chooser the activity started last. */
    private fun chosen(activity: HomeActivity): Intent {
        // nextStartedActivity removes the intent it returns, so each call of chosen sees the next
        // chooser the activity started.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }
}
