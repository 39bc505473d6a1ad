/*
 * Tests the live-TV screens against the data module that ModuleUnderTest.start brings up before
 * each test. One test opens the guide from a MediaActivity's drawer and waits for the programme
 * titles. It then taps a channel and inspects the player fragment of the started
 * LiveTVMediaPlayerActivity. Another test reads the station images of a live-TV MediaActivity. The
 * last stops IfeServerStandIn and expects the error toast. Screens started from other screens are
 * taken from their recorded intents through CompanionScreens.next.
 */
package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.find
import aero.panasonic.companion.CompanionScreens.waitFor
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.view.entertainment.MediaActivity
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerType
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.standin.IfeServerStandIn
import aero.panasonic.companion.configuration.EpgScreenIntentDefinition
import aero.panasonic.companion.view.widget.RemoteImageView
import android.graphics.drawable.BitmapDrawable
import android.view.View
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import au.com.calretec.qstreaming.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController

/** The live-TV guide from the drawer, filled from the IFE stand-in's EPG, a tap plays the channel live; the live-TV channel list of the IFE's stations. */
@RunWith(RobolectricTestRunner::class)
class EpgTest {
    private lateinit var ife: ServiceController<IfeDataService>

    @Before
    fun setUp() { ife = ModuleUnderTest.start(app) }

    @After
    fun tearDown() { ife.destroy() }

    @Test
    fun guideFromTheDrawerThenWatchLive() {
        val home = CompanionScreens.start(MediaActivity.createIntent(app, MediaScreenIntentDefinition.Builder()
            .categoryIdentifier(CategoryIdentifier.UriCategoryIdentifier("movies")).title("Movies").isTopLevel(true).build()))
        val drawer = find(home.window.decorView, DrawerLayout::class.java)!!
        drawer.openDrawer(GravityCompat.START, false)
        Screens.settle()
        // The label comes from the string resource, so the click matches the drawer's text
        // whatever the locale.
        CompanionScreens.click(home, home.getString(R.string.pacm_live_tv))
        val epg = CompanionScreens.next(home)
        assertEquals(EpgActivity::class.java, epg.javaClass)
        waitFor { Screens.settle(); "Regatta Live" in Screens.texts(epg) }
        assertTrue(Screens.texts(epg).containsAll(listOf("Morning Bulletin", "Weather at Sea")))

        // a channel's logo plays it live, in the SDK's TV player
        epg.findViewById<android.view.ViewGroup>(R.id.channels)!!.getChildAt(1).performClick()
        Screens.settle()
        val live = CompanionScreens.next(epg)
        assertEquals(LiveTVMediaPlayerActivity::class.java, live.javaClass)
        // The player is found by its PLAYER_ID tag in the platform fragment manager; a fragment of
        // any other type fails the cast.
        val player = live.fragmentManager.findFragmentByTag(LiveTVMediaPlayerActivity.PLAYER_ID) as MediaPlayerV1
        assertEquals(MediaPlayerType.TV, player.mediaPlayerType)
        // The playlist must hold exactly one entry, the tapped channel's media URI.
        assertEquals(listOf("media://livetv/open-water-sport"), player.playlistGetInfo())
    }

    /** The live-TV channels (the IFE's stations) show each station's own image; Open Water Radio, which has none, shows none. */
    @Test
    fun liveTvChannelsShowTheirStationsImages() {
        val live = CompanionScreens.start(MediaActivity.createIntent(app, MediaScreenIntentDefinition.Builder().title("Live TV").isLiveTV(true).isTopLevel(true).build()))
        // Maps a title to the drawable of its row's RemoteImageView; a row whose image has not
        // loaded gives null.
        val image = { title: String -> (CompanionScreens.text(live, title).parent as View).findViewById<RemoteImageView>(R.id.image)!!.drawable as BitmapDrawable? }
        // All three rows must be listed, and both stations' images loaded, before any comparison.
        waitFor { Screens.settle(); "Open Water Radio" in Screens.texts(live) && image("Harbour News 24") != null && image("Coastal Kids TV") != null }
        // Different top-left pixels show that each station got its own image rather than one
        // shared picture.
        assertNotEquals(image("Harbour News 24")!!.bitmap.getPixel(0, 0), image("Coastal Kids TV")!!.bitmap.getPixel(0, 0))
        assertNull(image("Open Water Radio"))
    }

    /** Without the IFE server the guide says it could not be loaded. */
    @Test
    fun guideUnavailableShowsAnError() {
        // The server is stopped before the guide starts, so the guide's load fails. The finally
        // block restarts it even when the wait fails, leaving it up for later tests.
        IfeServerStandIn.stop()
        try {
            CompanionScreens.start(EpgActivity.createIntent(app, EpgScreenIntentDefinition.Builder().isTopLevel(true).build()))
            // The only check is that the latest toast equals the pacm_error string.
            waitFor { Screens.settle(); ShadowToast.getTextOfLatestToast() == app.getString(R.string.pacm_error) }
        } finally {
            IfeServerStandIn.restart()
        }
    }
}
