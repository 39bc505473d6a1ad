package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.click
import aero.panasonic.companion.CompanionScreens.next
import aero.panasonic.companion.CompanionScreens.waitFor
import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.MediaScreens.fromDrawer
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration
import aero.panasonic.companion.MediaScreens.open
import aero.panasonic.companion.MediaScreens.waitForTexts
import aero.panasonic.companion.model.media.MediaBundle
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.player.MediaPlayerActivity
import aero.panasonic.inflight.services.payperview.PayPerViewController
import aero.panasonic.companion.view.entertainment.detail.PaymentFormActivity
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.standin.SeatStandIn
import android.view.View
import android.widget.TextView
import au.com.calretec.qstreaming.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A media item's detail, reached from the drawer's categories, with the IFE server stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class MediaDetailTest {
    private lateinit var ife: ServiceController<IfeDataService>

    @Before
    fun setUp() { ife = MediaScreens.startModule() }

    @After
    fun tearDown() { ife.destroy() }

    /**
     * A pay-per-view bundle shows its synopsis and its included titles, and offers its purchase
     * instead of play; the purchase button opens the payment form, which the IFE's billing service
     * (unpaid, no payment possible) refuses: the form reports the error and closes.
     */
    @Test
    fun bundleListsItsTitlesAndItsPurchaseFormRefusesUnpaid() {
        val bundle = open(fromDrawer("Movies"), "Silent Classics")
        assertEquals(MediaDetailActivity::class.java, bundle.javaClass)
        waitForTexts(bundle, "Three restored silent films, to rent for the flight.", "The Rope Walker", "Steam and Sails", "Purchase")
        assertFalse("Play" in Screens.texts(bundle))

        click(bundle, "Purchase")
        val form = next(bundle)
        assertEquals(PaymentFormActivity::class.java, form.javaClass)
        waitFor { Screens.settle(); form.isFinishing }
        assertEquals(app.getString(R.string.pacm_error_purchasing_item), ShadowToast.getTextOfLatestToast())
    }

    /** Two copies of a bundle, equal by title and address, are one in a set though their counts and synopses differ. */
    @Test
    fun equalBundlesAreOneInASet() {
        val bundles = hashSetOf(MediaBundle(childCount = 3, title = "Silent Classics", mediaUri = "b1"),
            MediaBundle(childCount = 2, title = "Silent Classics", summary = "Three restored silent films", mediaUri = "b1"))
        assertEquals(1, bundles.size)
    }

    /**
     * A title of an unpaid bundle names the bundle it can be had in and offers its purchase, not play;
     * a title outside any bundle names none, and plays.
     */
    @Test
    fun includedTitleIsSoldByItsBundle() {
        val title = open(open(fromDrawer("Movies"), "Silent Classics"), "The Rope Walker")
        waitForTexts(title, "A circus tale from 1924, restored.", "Silent Classics", "Purchase")
        assertFalse("Play" in Screens.texts(title))

        val movie = open(fromDrawer("Movies"), "Paper Kites")
        waitForTexts(movie, "Two rival kite makers are stuck together for a week-long festival.", "Play")
        assertFalse(Screens.texts(movie).toString(), "Silent Classics" in Screens.texts(movie) || "Purchase" in Screens.texts(movie))
    }

    /** Once the billing service has the bundle paid, its title plays and is not offered for purchase. */
    @Test
    fun titleOfAPaidBundlePlays() {
        PayPerViewController.setPaidBundles("media://bundle/silent-classics")
        try {
            val title = open(open(fromDrawer("Movies"), "Silent Classics"), "The Rope Walker")
            waitForTexts(title, "A circus tale from 1924, restored.", "Play")
            assertFalse("Purchase" in Screens.texts(title))
        } finally {
            PayPerViewController.setPaidBundles()
        }
    }

    /**
     * An album lists its tracks, numbered, with their durations; a track plays the album on the phone from that track.
     * Its track sold in an unpaid bundle (Signal Box) plays neither from its own row nor in the album's queue:
     * Next in the mini player goes from the track before it to the one after it.
     */
    @Test
    fun albumListsItsTracksAndPlaysFromOne() {
        val album = open(fromDrawer("Music"), "Night Trains")
        waitForTexts(album, "1. ", "Platform Nine", "2. ", "Signal Box", "Sleeper Car")
        assertTrue(Screens.texts(album).toString(), "4:10" in Screens.texts(album))

        click(album, "Signal Box")
        click(album, "Platform Nine")
        // the mini player's expanded part swaps its default 30-second jumps for Previous/Next once it shows the track
        val playing = album.findViewById<TextView>(R.id.minimizedTitle)!!
        waitFor { Screens.settle(); playing.isShown && playing.text == "Platform Nine" && album.findViewById<TextView>(R.id.expandedTitle)!!.text == "Platform Nine" }
        album.findViewById<View>(R.id.expandedForwardFrame)!!.performClick()
        waitFor { Screens.settle(); playing.text == "Sleeper Car" }
    }

    /**
     * A TV series lists its episodes; sold in an unpaid bundle, it offers the purchase and an episode's row plays nothing.
     * A series in no bundle plays an episode's row, but not the row of an episode that is itself sold in an unpaid bundle.
     */
    @Test
    fun seriesListsItsEpisodes() {
        val series = open(fromDrawer("TV"), "Harbour Tales")
        waitForTexts(series, "Stories from a working harbour.", "Harbour Tales: The Pilot", "Purchase")
        click(series, "Harbour Tales: The Pilot")
        Screens.settle()
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).nextStartedActivity)

        val free = open(fromDrawer("TV"), "Lock Keepers")
        waitForTexts(free, "Lock Keepers: Spring", "Lock Keepers: Winter", "Play")
        click(free, "Lock Keepers: Winter")
        click(free, "Lock Keepers: Spring")
        val played = mutableListOf<String?>()
        waitFor {
            Screens.settle()
            generateSequence { org.robolectric.Shadows.shadowOf(app).nextStartedActivity }
                .forEach { played += (it.getSerializableExtra(it.extras!!.keySet().first()) as MediaPlayerActivity.MediaLoadSpecs).mediaUri }
            played.isNotEmpty()
        }
        assertEquals(listOf("media://tv/lock-keepers/1"), played)
    }

    /**
     * A host that lets the paired passenger choose where a title plays (REMOTE_AND_LOCAL): the detail screen's play asks,
     * this phone or the seat; the seat chosen plays the title there and no phone player starts.
     */
    @Test
    fun pairedPlayAsksPhoneOrSeat() {
        ife.destroy()
        CompanionScreens.freshModule()
        ModuleInitializer.getInstance().init(app, ModuleConfiguration.Builder()
            .setPlaybackMode(aero.panasonic.companion.configuration.AppConfiguration.PlaybackMode.REMOTE_AND_LOCAL).build())
        ife = ModuleUnderTest.start(app)
        SeatStandIn.reset()
        try {
            CompanionScreens.pairOnTheScreen("21D")
            val movie = open(fromDrawer("Movies"), "Harbour Lights")
            waitForTexts(movie, "Play")
            click(movie, "Play")
            // the chooser (cabin announcements may show their own dialogs meanwhile)
            var chooser: androidx.appcompat.app.AlertDialog? = null
            waitFor { chooser = ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { it.isShowing }; chooser != null }
            val choices = chooser!!.listView
            assertEquals(listOf(app.getString(R.string.pacm_this_device), app.getString(R.string.pacm_seatback)),
                (0 until choices.adapter.count).map { choices.adapter.getItem(it).toString() })
            choices.performItemClick(choices.adapter.getView(1, null, choices), 1, 1)
            val seat = SeatStandIn.seat("21D")
            waitFor { Screens.settle(); seat.mediaUri == "media://movie/harbour-lights" && seat.playerState == "playing" }
            assertEquals(null, org.robolectric.Shadows.shadowOf(movie).nextStartedActivity)
        } finally {
            SeatStandIn.reset()
        }
    }

    /** A host that configures neither pay-per-view nor favourite categories: a bundle has no purchase button, a movie no favourite toggle. */
    @Test
    fun withoutPayPerViewOrFavouritesNoPurchaseNorToggle() {
        ife.destroy()
        CompanionScreens.freshModule()
        ModuleInitializer.getInstance().init(app, ModuleConfiguration.Builder().build())
        ife = ModuleUnderTest.start(app)

        val bundle = open(fromDrawer("Movies"), "Silent Classics")
        waitForTexts(bundle, "The Rope Walker")
        assertFalse("Purchase" in Screens.texts(bundle))
        val movie = open(fromDrawer("Movies"), "Harbour Lights")
        waitForTexts(movie, "Play")
        assertFalse("Add to favorites" in Screens.texts(movie))
    }
}
