package aero.panasonic.companion

import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.click
import aero.panasonic.companion.CompanionScreens.find
import aero.panasonic.companion.CompanionScreens.start
import aero.panasonic.companion.CompanionScreens.waitFor
import aero.panasonic.companion.configuration.ConfigDefaults
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.configuration.RemoteControlScreenIntentDefinition
import aero.panasonic.companion.view.FeaturedActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.robolectric.shadows.ShadowDialog
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.view.pairing.PairingHelpActivity
import aero.panasonic.companion.view.pairing.SeatbackPairActivity
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity
import aero.panasonic.companion.view.remotecontrol.RemoteControlSettingsActivity
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController
import aero.panasonic.inflight.standin.SeatStandIn
import aero.panasonic.seatback.SeatbackMessageBroadcastReceiver
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import au.com.calretec.qstreaming.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Pairing with a seat, the seat's remote control, the seat's media queue and the seatback-app mode, against the IFE stand-in's seat. */
@RunWith(RobolectricTestRunner::class)
class SeatFeaturesTest {
    private lateinit var dataService: org.robolectric.android.controller.ServiceController<aero.panasonic.inflight.services.service.IfeDataService>

    @Before
    fun phoneOnTheAircraft() {
        SeatStandIn.reset()
        dataService = aero.panasonic.inflight.services.service.IfeDataServiceBinding.bind(app)
        CompanionScreens.phone(aero.panasonic.inflight.services.service.IfeDataServiceBinding.binder)
    }

    @After
    fun destroyTheDataService() { dataService.destroy(); SeatStandIn.reset() }

    private fun pairingManager(): PairingManager {
        if (ContainerManager.getInstance().component == null) ModuleInitializer.getInstance().init(app, ModuleConfiguration.Builder().build())
        val manager = ContainerManager.getInstance().component.pedPairingPresenter.pairingManager
        // the pairing service asks the seat for this phone's pair status when it binds (PAIR_STATUS_UNKNOWN until the
        // answer is in); a pairing made before that answer arrives would be overwritten by it (NOT_PAIRED)
        waitFor { manager.pairing != null && manager.pairing.pairStatus != SeatPairingV1.PairStatus.PAIR_STATUS_UNKNOWN }
        return manager
    }

    /** Pairs through the module's pairing manager as the pairing screen does: seat number, then the passcode the seat shows. */
    private fun pair(seat: String): PairingManager {
        val manager = pairingManager()
        var asked = false
        manager.initPair(seat, object : SeatPairingV1.SeatInitiatePairingCompleteListener {
            override fun onSeatInitiatePairingComplete(modes: List<SeatPairingV1.PairingMode>?) { asked = true }
            override fun onSeatInitiatePairingComplete() { asked = true }
            override fun onSeatPairingError(error: SeatPairingV1.Error?) {}
        })
        waitFor { asked }
        manager.pairWithSeatback(SeatStandIn.seat(seat).passcode, object : SeatPairingV1.SeatPairingCompleteListener {
            override fun onSeatPairingComplete() {}
            override fun onSeatPairingError(error: SeatPairingV1.Error?) {}
        })
        waitFor { manager.isPaired }
        return manager
    }

    /** Seat number → the passcode shown on the seat → paired (a wrong passcode is refused); unpairing frees the seat. */
    @Test
    fun pairWithTheSeatsPasscodeThenUnpair() {
        val help = start(Intent(app, PairingHelpActivity::class.java))
        assertTrue(Screens.texts(help).contains(help.getString(R.string.pacm_pairing_help_title)))

        val screen = start(Intent(app, SeatbackPairActivity::class.java))
        val manager = pairingManager()
        find(screen.window.decorView, EditText::class.java)!!.setText("12a")
        click(screen, screen.getString(R.string.pacm_next))
        waitFor { Screens.settle(); Screens.texts(screen).contains("Enter the passcode shown on seat 12A") }
        val shown = SeatStandIn.seat("12A").passcode
        assertNotNull("the seat shows a passcode", shown)

        val passcode = find(screen.window.decorView, EditText::class.java) { it.id == R.id.pairing_passcode }!!
        passcode.setText(String.format("%04d", (shown.toInt() + 1) % 10000))
        click(screen, screen.getString(R.string.pacm_pair))
        waitFor { Screens.settle(); passcode.error != null }
        assertFalse(manager.isPaired)

        passcode.setText(shown)
        click(screen, screen.getString(R.string.pacm_pair))
        waitFor { Screens.settle(); screen.isFinishing }
        assertTrue(manager.isPaired)
        assertEquals("Paired with seat 12A", ShadowToast.getTextOfLatestToast())
        assertNotNull(SeatStandIn.seat("12A").pairedDevice)

        manager.unpair()
        waitFor { !manager.isPaired }
        assertEquals(null, SeatStandIn.seat("12A").pairedDevice)
    }

    /** The remote control's settings send brightness and volume to the seat; its d-pad sends the handset keys. */
    @Test
    fun remoteControlSendsKeysBrightnessAndVolume() {
        pair("14C")
        val settings = start(RemoteControlSettingsActivity.newIntent(app))
        fun row(label: String): ViewGroup = CompanionScreens.text(settings, label).parent as ViewGroup
        find(row(settings.getString(R.string.pacm_remote_control_settings_brightness)), View::class.java) { it.id == R.id.plusButton }!!.performClick()
        find(row(settings.getString(R.string.pacm_volume)), View::class.java) { it.id == R.id.minusButton }!!.performClick()
        click(settings, settings.getString(R.string.pacm_remote_control_dpad))
        val seat = SeatStandIn.seat("14C")
        waitFor { seat.brightness == 60 && seat.volume == 40 }

        val remote = start(RemoteControlActivity.newIntent(app, RemoteControlScreenIntentDefinition.Builder().title("Remote").build()))
        assertEquals(View.VISIBLE, remote.findViewById<View>(R.id.remoteControlDPad)!!.visibility)
        remote.findViewById<View>(R.id.remoteControlDPadEnterKey)!!.performClick()
        waitFor { seat.keys.contains(aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1.HandsetKey.ENTER.value) }
    }

    /**
     * Down pressed and let go while Up is held, then a short press of Up: the seat gets one key per press, no repeats.
     * Then Up held past its last repeat interval and Down pressed: the remote takes Down and sends it to the seat.
     */
    @Test
    fun dPadSendsEachKeyOfPressesThatOverlapAHeldKey() {
        pair("14D")
        click(start(RemoteControlSettingsActivity.newIntent(app)), app.getString(R.string.pacm_remote_control_dpad))
        val remote = start(RemoteControlActivity.newIntent(app, RemoteControlScreenIntentDefinition.Builder().title("Remote").build()))
        fun touch(id: Int, action: Int) = remote.findViewById<View>(id)!!.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        fun pass(ms: Long) { val end = System.currentTimeMillis() + ms; while (System.currentTimeMillis() < end) { Screens.settle(); Thread.sleep(20) } }
        val seat = SeatStandIn.seat("14D")
        val up = aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1.HandsetKey.UP.value
        val down = aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1.HandsetKey.DOWN.value
        touch(R.id.remoteControlDPadUpKey, android.view.MotionEvent.ACTION_DOWN)
        touch(R.id.remoteControlDPadDownKey, android.view.MotionEvent.ACTION_DOWN)
        touch(R.id.remoteControlDPadDownKey, android.view.MotionEvent.ACTION_UP)
        waitFor { seat.keys.contains(down) }
        pass(3_000)
        // held shorter than the first repeat (800 ms): only the key sent on release
        touch(R.id.remoteControlDPadUpKey, android.view.MotionEvent.ACTION_DOWN)
        Thread.sleep(300)
        touch(R.id.remoteControlDPadUpKey, android.view.MotionEvent.ACTION_UP)
        waitFor { seat.keys.contains(up) }
        pass(1_000)
        assertEquals(listOf(down, up), seat.keys.toList())

        touch(R.id.remoteControlDPadUpKey, android.view.MotionEvent.ACTION_DOWN)
        // the repeats come after 800, 600, 400, 400 and 200 ms
        Thread.sleep(3_000)
        touch(R.id.remoteControlDPadDownKey, android.view.MotionEvent.ACTION_DOWN)
        touch(R.id.remoteControlDPadDownKey, android.view.MotionEvent.ACTION_UP)
        waitFor { seat.keys.count { it == down } == 2 }
    }

    /** Media launched on the seat becomes the seat's queue and plays; pause reaches the seat's player. */
    @Test
    fun seatMediaQueueAndPlayer() {
        val manager = pair("3F")
        var launched = false
        manager.launchMedia(listOf(Movie(title = "One", mediaUri = "m-one"), Movie(title = "Two", mediaUri = "m-two")), 1, false,
            object : PairingManager.SeatbackLaunchMediaCallback {
                override fun onSuccess() { launched = true }
                override fun onError(error: aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1.Error?) {}
            })
        waitFor { launched }
        val seat = SeatStandIn.seat("3F")
        assertEquals(listOf("m-one", "m-two"), seat.queue)
        assertEquals("m-two", seat.mediaUri)
        assertEquals("playing", seat.playerState)
        manager.pause()
        waitFor { seat.playerState == "paused" }
    }

    /** The drawer of [screen], opened, once it shows [texts]. */
    private fun drawerShows(screen: android.app.Activity, vararg texts: String) {
        find(screen.window.decorView, DrawerLayout::class.java)!!.openDrawer(GravityCompat.START, false)
        waitFor { Screens.settle(); Screens.texts(screen).containsAll(texts.toList()) }
    }

    /**
     * The drawer's pairing footer follows pairing and unpairing made on the screens: on the flight it offers pairing (its
     * tap opens the pairing screen); paired there, the screen below and the next screen show the seat; "Unpair" in the
     * next screen's drawer frees the seat after a confirmation, and the drawers offer pairing again; the remote control
     * then asks for pairing.
     */
    @Test
    fun drawerFollowsPairingAndUnpairingMadeOnTheScreens() {
        // the app initialises the module when it starts; the companion is opened on the aircraft's network
        pairingManager()
        waitFor { ContainerManager.getInstance().component.connectivityHelper.currentStatus == aero.panasonic.companion.connectivity.IFEConnectivityHelper.Status.IFE_CONNECTED }
        val home = org.robolectric.Robolectric.buildActivity(FeaturedActivity::class.java,
            FeaturedActivity.createIntent(app, FeaturedScreenIntentDefinition.Builder().title("Featured").showMenu(true).build())).setup()
        drawerShows(home.get(), "Pair with your seat", "Connected on flight QF1")
        click(home.get(), "Pair with your seat")
        assertEquals(SeatbackPairActivity::class.java.name, shadowOf(home.get()).nextStartedActivity?.component?.className)

        // the pairing screen opens over the home and closes when paired
        home.pause().stop()
        CompanionScreens.pairOnTheScreen("33E")
        home.restart().resume()
        drawerShows(home.get(), "Paired with seat 33E")

        home.pause().stop()
        val next = MediaScreens.fromDrawer("Movies")
        drawerShows(next, "Paired with seat 33E")
        click(next, "Unpair")
        // the confirmation (cabin announcements may show their own dialogs meanwhile)
        ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().last { it.isShowing }
            .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { Screens.settle(); SeatStandIn.seat("33E").pairedDevice == null }
        drawerShows(next, "Pair with your seat")
        assertFalse(Screens.texts(next).contains("Paired with seat 33E"))
        home.restart().resume()
        drawerShows(home.get(), "Pair with your seat")
        assertFalse(Screens.texts(home.get()).contains("Paired with seat 33E"))

        val remote = start(RemoteControlActivity.newIntent(app, RemoteControlScreenIntentDefinition.Builder().title("Remote").build()))
        waitFor { Screens.settle(); ShadowDialog.getShownDialogs().any { it.isShowing &&
            CompanionScreens.textsOf(it.window!!.decorView).contains(remote.getString(R.string.pacm_remote_control_pair_with_seatback_msg)) } }
    }

    /** Paired with a seat that plays everything (REMOTE_ONLY): the detail screen's play launches the title on the seat, and no phone player starts. */
    @Test
    fun detailScreenPlaysTheTitleOnThePairedSeat() {
        ModuleInitializer.getInstance().init(app, ModuleConfiguration.Builder()
            .setPlaybackMode(aero.panasonic.companion.configuration.AppConfiguration.PlaybackMode.REMOTE_ONLY).build())
        try {
            // the module finds the IFE server first, as when the app starts on the aircraft's network
            waitFor { ContainerManager.getInstance().component.connectivityHelper.currentStatus == aero.panasonic.companion.connectivity.IFEConnectivityHelper.Status.IFE_CONNECTED }
            pair("12A")
            val movies = start(aero.panasonic.companion.view.entertainment.MediaActivity.createIntent(app,
                aero.panasonic.companion.configuration.MediaScreenIntentDefinition.Builder().title("Movies").isTopLevel(true)
                    .categoryIdentifier(aero.panasonic.companion.model.media.CategoryIdentifier.UriCategoryIdentifier("movies")).build()))
            waitFor { Screens.settle(); "Harbour Lights" in Screens.texts(movies) }
            click(movies, "Harbour Lights")
            val detail = CompanionScreens.next(movies)
            waitFor { Screens.settle(); Screens.texts(detail).contains("Harbour Lights") }
            detail.findViewById<View>(R.id.detail_play)!!.performClick()
            val seat = SeatStandIn.seat("12A")
            waitFor { Screens.settle(); seat.mediaUri == "media://movie/harbour-lights" && seat.playerState == "playing" }
            assertEquals(null, shadowOf(app).nextStartedActivity)
        } finally {
            // the next test class gets the module as the other cases leave it, not one that plays on the seat
            CompanionScreens.freshModule()
            ModuleInitializer.getInstance().init(app, ModuleConfiguration.Builder().build())
        }
    }

    /** The seat tells the phone what it plays through the IFE server's events, which the phone polls every few seconds: lets the time pass. */
    private fun waitForTheSeat(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!what() && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            Thread.sleep(50)
        }
        assertTrue(what())
    }

    /**
     * Media launched on the seat plays there; the seat's player state reaches the phone, whose seek, volume, play and stop
     * commands go to the seat's player; an item removed from the seat's queue leaves it.
     */
    @Test
    fun seatPlayerStateAndCommands() {
        val manager = pair("5D")
        val seat = SeatStandIn.seat("5D")
        manager.launchMedia(listOf(Movie(title = "One", mediaUri = "m-one"), Movie(title = "Two", mediaUri = "m-two"),
            Movie(title = "Three", mediaUri = "m-three")), 0, false,
            object : PairingManager.SeatbackLaunchMediaCallback {
                override fun onSuccess() {}
                override fun onError(error: aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1.Error?) {}
            })
        waitFor { seat.mediaUri == "m-one" && seat.playerState == "playing" }
        waitForTheSeat { manager.seatInfo?.mediaUri == "m-one" && manager.seatInfo?.mediaPlaybackState == SeatMediaRemoteController.MediaPlaybackState.STATE_PLAYING }

        manager.updateElapsedTime(120)
        manager.setVolume(30)
        waitFor { seat.position == 120 && seat.volume == 30 }
        manager.stop()
        waitFor { seat.playerState == "stopped" && seat.position == 0 }
        manager.play()
        waitFor { seat.playerState == "playing" }

        waitForTheSeat { manager.isInQueue(listOf(Movie(mediaUri = "m-one"), Movie(mediaUri = "m-two"), Movie(mediaUri = "m-three"))) }
        manager.removeFromQueue(1)
        waitFor { seat.queue == listOf("m-one", "m-three") }
    }

}
