/*
 * Drives the home screens from the launcher activity, with CoreStandIns supplying the metadata
 * server, Wi-Fi state, launching and polling waits. Views are found by walking each activity's
 * decor view tree, and navigation is checked through the intents recorded by the shadow activity.
 * A connectivity change is simulated in a fixed order: the shadow Wi-Fi info or settings are
 * changed first, the broadcast is then delivered to a new receiver, and Screens.settle() runs
 * last. Metadata-backed screens are polled with waitFor until their content appears.
 */
package au.com.calretec.qstreaming

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import au.com.calretec.qstreaming.bluebox.BlueboxLauncherActivity
import au.com.calretec.qstreaming.common.network.receivers.ConnectionStatusChangeReceiver
import au.com.calretec.qstreaming.home.presentation.HomeConnectedActivity
import au.com.calretec.qstreaming.home.presentation.HomeFragment
import au.com.calretec.qstreaming.home.presentation.HomeNotConnectedActivity
import au.com.calretec.qstreaming.programdetails.presentation.ProgramDetailsActivity
import au.com.calretec.qstreaming.tutorial.presentation.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home flow's jobs, each from the app's start (the manifest's launcher activity). Wi-Fi and
 * airplane-mode broadcasts are handed to a new ConnectionStatusChangeReceiver as the system does
 * for the receiver the manifest declares for them (other parts' receivers of the same broadcasts
 * stay out of these tests).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFlowTest {

    /**
     * The rule's before() runs ahead of every test and after() stops the server afterwards.
     */
    @get:Rule
    val standIns = CoreStandIns()

    /**
     * Depth-first, pre-order search that can match the root view itself; it returns the first
     * match, or null if nothing matches.
     */
    private fun View.find(test: (View) -> Boolean): View? {
        if (test(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(test)?.let { return it }
        return null
    }

    /**
     * Matches only a TextView that is shown and whose text matches exactly, so hidden options do
     * not count as present.
     */
    private fun Activity.viewWithText(text: String) =
            window.decorView.find { it is TextView && it.isShown && it.text.toString() == text }

    @Test
    fun whatsOnLoadsFromTheMetadataServiceAndATileOpensProgramDetails() {
        val home = Screens.current(standIns.launch())
        // With no airline Wi-Fi joined, the app starts on the not-connected home.
        assertEquals(HomeNotConnectedActivity::class.java, home.javaClass)

        var carousel: RecyclerView? = null
        // The carousel is looked up again on each poll because it may be created only after the
        // data loads; the wait ends once it holds 4 items.
        standIns.waitFor("the What's On carousel") {
            carousel = home.window.decorView.findViewById(R.id.horizontal_recycler)
            (carousel?.adapter?.itemCount ?: 0) == 4
        }
        assertTrue(Screens.texts(home).contains("What's On"))
        // The request log is passed as the failure message; any request with this prefix satisfies
        // the check.
        assertTrue(standIns.server.requests.toString(), standIns.server.requests.any { it.startsWith("POST /metadata?light=true&route=") })

        // The tile is found by its content description, and the click is sent to its parent view.
        val tile = home.window.decorView.find { it.contentDescription == "The Long Flight" }!!
        (tile.parent as View).performClick()
        val details = Screens.current(home)
        assertEquals(ProgramDetailsActivity::class.java, details.javaClass)
        standIns.waitFor("the program details") { Screens.texts(details).contains("Ana Reyes, Tom Hale") }
        val texts = Screens.texts(details)
        assertTrue(texts.toString(), texts.contains("The Long Flight"))
        assertTrue(texts.toString(), texts.contains("Mira Santos"))
        // The details screen must have fetched the program by its id.
        assertTrue(standIns.server.requests.contains("GET /metadata?mid=m-1001"))
    }

    @Test
    fun tvSeriesDetailsShowTheSeasonTabsAndEpisodes() {
        val home = Screens.current(standIns.launch())
        standIns.waitFor("the What's On carousel") {
            (home.window.decorView.findViewById<RecyclerView>(R.id.horizontal_recycler)?.adapter?.itemCount ?: 0) == 4
        }
        // Scrolling to position 3 brings the fourth tile into the layout so its view can be found
        // after settle().
        home.window.decorView.findViewById<RecyclerView>(R.id.horizontal_recycler)!!.scrollToPosition(3)
        Screens.settle()
        (home.window.decorView.find { it.contentDescription == "Island Kitchens" }!!.parent as View).performClick()
        val details = Screens.current(home)
        standIns.waitFor("the episodes") { Screens.texts(details).contains("1. Tasmania") }
        val texts = Screens.texts(details)
        assertTrue(texts.toString(), texts.containsAll(listOf("Island Kitchens", "Season 1", "2 Episodes", "2. Fiji")))
    }

    @Test
    fun programDetailsShowTheErrorStateWhenTheMetadataServiceIsGone() {
        val home = Screens.current(standIns.launch())
        standIns.waitFor("the What's On carousel") { home.window.decorView.find { it.contentDescription == "Cloud Harbour" } != null }
        // The server is stopped only after the carousel has loaded, so only the details fetch
        // fails.
        standIns.server.stop()
        (home.window.decorView.find { it.contentDescription == "Cloud Harbour" }!!.parent as View).performClick()
        val details = Screens.current(home)
        standIns.waitFor("the error state") { Screens.texts(details).contains("Something went wrong") }
        assertTrue(Screens.texts(details).contains("Retry"))
    }

    @Test
    fun closingTheHomeStopsItsSectionsFollowingTheViewModels() {
        val splash = standIns.launch()
        Screens.settle()
        // The not-connected home is built from the splash's started intent, which gives the test a
        // controller for driving its lifecycle.
        val screen = Robolectric.buildActivity(HomeNotConnectedActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        val fragment = (screen.get() as FragmentActivity).supportFragmentManager.findFragmentByTag(HomeFragment.TAG) as HomeFragment
        assertTrue(fragment.homeHeaderViewModel.behaviour.hasObservers())
        screen.pause().stop().destroy()
        // The header view model's observers must be gone once the activity is destroyed.
        assertFalse(fragment.homeHeaderViewModel.behaviour.hasObservers())
    }

    @Test
    fun showMeHowToConnectOpensTheTutorialWhoseAirplaneButtonOpensSettings() {
        val home = Screens.current(standIns.launch())
        home.viewWithText("Show me how to connect")!!.performClick()
        val tutorial = Screens.current(home)
        assertEquals(TutorialActivity::class.java, tutorial.javaClass)
        assertTrue(Screens.texts(tutorial).contains("Turn on airplane mode"))

        tutorial.findViewById<View>(R.id.airplane_tutorial_button)!!.performClick()
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(tutorial).nextStartedActivity.action)

        // Airplane mode on: the receiver's bus event moves the prompt to the Wi-Fi button.
        Settings.Global.putInt(tutorial.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        // The app reads the key through Settings.System, which a device forwards to Settings.Global.
        @Suppress("DEPRECATION")
        Settings.System.putInt(tutorial.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        // Delivered only after both settings are written, because the receiver reads the airplane
        // state when it handles the broadcast.
        ConnectionStatusChangeReceiver().onReceive(tutorial, Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        Screens.settle()
        tutorial.findViewById<View>(R.id.wifi_tutorial_button)!!.performClick()
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(tutorial).nextStartedActivity.action)
    }

    @Test
    fun connectedHomeStreamingOptionLaunchesTheBlueboxModule() {
        // The network is joined before launch so the app starts on the connected home.
        standIns.joinWifi("Calretec Bluebox")
        val home = Screens.current(standIns.launch())
        assertEquals(HomeConnectedActivity::class.java, home.javaClass)
        standIns.waitFor("the entertainment options") { home.viewWithText("Watch entertainment") != null }
        val texts = Screens.texts(home)
        assertTrue(texts.toString(), texts.contains("On your device"))
        assertTrue(texts.toString(), texts.any { it.startsWith("Version ") })

        home.viewWithText("Watch entertainment")!!.let { it.parent as View }.performClick()
        // Drains every started intent; generateSequence stops at the first null, so the list must
        // hold exactly one launch.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        assertEquals(listOf(BlueboxLauncherActivity::class.java.name), started.map { it.component?.className })
    }

    @Test
    fun onPanasonicWifiTheStreamingOptionOpensTheFeaturedScreen() {
        standIns.joinWifi("Calretec Panasonic")
        val home = Screens.current(standIns.launch())
        standIns.waitFor("the streaming option") { home.viewWithText("Watch entertainment") != null }
        home.viewWithText("Watch entertainment")!!.let { it.parent as View }.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals("aero.panasonic.companion.view.FeaturedActivity", started.component?.className)
    }

    @Test
    fun withLocationOffTheBannerSaysSoAndOpensLocationSettings() {
        val locations = standIns.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location is disabled before launch so the banner shows from the start.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val home = Screens.current(standIns.launch())
        val texts = Screens.texts(home)
        assertTrue(texts.toString(), texts.contains("Turn on location services so the app can detect the in-flight Wi-Fi."))
        home.findViewById<View>(R.id.btn_enable_location)!!.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).nextStartedActivity.action)
    }

    @Test
    fun valnoviaWifiBrowseOptionOpensTheEnvironmentsPortal() {
        standIns.joinWifi("Calretec Valnovia")
        val home = Screens.current(standIns.launch())
        standIns.waitFor("the Wi-Fi option") { home.viewWithText("Browse with in-flight Wi-Fi") != null }
        home.viewWithText("Browse with in-flight Wi-Fi")!!.let { it.parent as View }.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The browse option opens the browse URL from the environment config.
        assertEquals(QEntertainmentApp.getAppComponent().environmentConfig.valnoviaWifiBrowseUrl, started.dataString)
    }

    @Test
    fun onValnoviaWifiTheStreamingOptionOpensTheValnoviaContentOnce() {
        standIns.joinWifi("Calretec Valnovia")
        val home = Screens.current(standIns.launch())
        standIns.waitFor("the streaming option") {
            // The wait also requires the seat-back option to be gone, so the check runs on the
            // settled option list.
            home.viewWithText("Watch entertainment") != null && home.viewWithText("On the seat-back screen") == null
        }
        assertTrue(standIns.server.requests.toString(), standIns.server.requests.contains("GET /valnovia/status"))
        home.viewWithText("Watch entertainment")!!.let { it.parent as View }.performClick()
        // Draining all started intents checks that the content URL is opened exactly once.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        assertEquals(listOf(Intent.ACTION_VIEW to QEntertainmentApp.getAppComponent().environmentConfig.valnoviaWifiContentUrl),
                started.map { it.action to it.dataString })
    }

    @Test
    fun leavingTheAirlineWifiOnTheConnectedHomeReturnsToTheNotConnectedHome() {
        standIns.joinWifi("Calretec Bluebox")
        val home = Screens.current(standIns.launch())
        assertEquals(HomeConnectedActivity::class.java, home.javaClass)

        standIns.joinWifi("Home Network")
        // The broadcast comes after the SSID change so the receiver sees the non-airline network.
        ConnectionStatusChangeReceiver().onReceive(home, Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        Screens.settle()
        assertEquals(HomeNotConnectedActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // The connected home hands over to the not-connected home and finishes itself.
        assertTrue(home.isFinishing)
    }

    @Test
    fun joiningTheAirlineWifiSwitchesToTheConnectedHome() {
        val home = Screens.current(standIns.launch())
        assertEquals(HomeNotConnectedActivity::class.java, home.javaClass)

        // Confirms the manifest declares this receiver for the broadcast, which is what the test's
        // direct delivery stands for.
        val declared = home.packageManager.queryBroadcastReceivers(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION), 0)
        assertTrue(declared.any { it.activityInfo.name == ConnectionStatusChangeReceiver::class.java.name })

        standIns.joinWifi("Calretec Panasonic")
        ConnectionStatusChangeReceiver().onReceive(home, Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        Screens.settle()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(HomeConnectedActivity::class.java.name, started.component?.className)
    }
}
