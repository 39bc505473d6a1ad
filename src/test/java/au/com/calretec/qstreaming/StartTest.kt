/*
 * Checks the app's start under Robolectric. Each test builds the manifest's launcher activity.
 * Screens.current then idles the main looper and builds each activity the previous one started, so
 * it returns the last screen of that chain. The Wi-Fi connection info set before launch decides
 * the route: with none the splash leads to the not-connected home, and with the airline's SSID it
 * leads to the connected home. Texts come from visible TextViews and Compose semantics.
 */
package au.com.calretec.qstreaming

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.common.presentation.RatioFrameLayout
import au.com.calretec.qstreaming.home.presentation.HomeConnectedActivity
import au.com.calretec.qstreaming.home.presentation.HomeNotConnectedActivity
import au.com.calretec.qstreaming.home.presentation.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo

/** The app's start: the manifest's launcher activity shows the splash and routes by the Wi-Fi the phone is on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    /**
     * Robolectric creates this Application from the merged manifest; the first test checks that
     * its class is QEntertainmentApp.
     */
    private val app: Context = ApplicationProvider.getApplicationContext()

    /**
     * Takes the class name from the launcher intent and runs the activity through setup(), which
     * does not idle the looper afterwards; the `!!` fails the test if the manifest has no launcher
     * activity.
     */
    private fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun joinWifi(ssid: String) {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        wifi.isWifiEnabled = true
        val info = ShadowWifiInfo.newInstance()
        // Android reports the SSID of a UTF-8 network in double quotes, so the app reads it here
        // in the same form it would on a device.
        shadowOf(info).setSSID("\"$ssid\"")
        shadowOf(wifi).setConnectionInfo(info)
    }

    @Test
    fun launcherShowsSplashAndRoutesOffBoardToNotConnectedHome() {
        assertTrue(app is QEntertainmentApp)
        val splash = launch()
        assertTrue(splash is SplashActivity)
        assertTrue(Screens.texts(splash).contains("Calretec Entertainment"))

        val home = Screens.current(splash)
        assertEquals(HomeNotConnectedActivity::class.java, home.javaClass)
        // Routing is expected to finish the splash, not just start home on top of it.
        assertTrue(splash.isFinishing)
        val texts = Screens.texts(home)
        assertTrue(texts.toString(), texts.contains("Show me how to connect"))
    }

    @Test
    fun onTheAirlineWifiSplashRoutesToConnectedHome() {
        // This must come before launch(), because the splash reads the connection info when it
        // runs.
        joinWifi("Calretec Panasonic")
        val home = Screens.current(launch())
        assertEquals(HomeConnectedActivity::class.java, home.javaClass)
        val texts = Screens.texts(home)
        assertTrue(texts.toString(), texts.contains("Welcome on board"))
    }

    @Test
    fun aRatioFrameTakesANewHeightCapOnScreen() {
        val home = Screens.current(launch())
        val frame = RatioFrameLayout(home)
        // The frame spans the content width with a wrap-content height, so its height comes from
        // its own measuring; the screen is 720 px wide (360dp at xhdpi).
        home.findViewById<ViewGroup>(android.R.id.content)!!.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        Screens.settle()
        // Heights are in pixels and are only set after the layout pass that settle() runs.
        assertEquals(405, frame.height)
        frame.setRatioHeight(100f)
        Screens.settle()
        assertEquals(100, frame.height)
    }
}
