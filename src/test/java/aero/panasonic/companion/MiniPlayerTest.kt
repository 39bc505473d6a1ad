/*
 * Checks that a passenger's stored audio playlist, played from the playlist screen, shows its
 * first track in the mini player, and that the mini player's play/pause control pauses the SDK's
 * audio player. setUp writes two track URIs to SharedPreferenceUserDataStore, then starts the
 * module through ModuleUnderTest.start, which binds the IFE services and waits for the IFE
 * connection. tearDown destroys that binding. The test goes from the music category, through the
 * drawer's playlist entry and the playlist's play button, to the mini player, settling in a
 * waitFor loop after each step.
 */
package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.waitFor
import aero.panasonic.companion.CompanionScreens.find
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.view.entertainment.MediaActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import aero.panasonic.companion.userdata.SharedPreferenceUserDataStore
import aero.panasonic.companion.view.player.AodMediaPlayerProvider
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import aero.panasonic.inflight.services.service.IfeDataService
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

/** The mini player: audio playing on the phone shows in every screen's mini player, whose controls drive the SDK's audio player. */
@RunWith(RobolectricTestRunner::class)
class MiniPlayerTest {
    /**
     * The IfeDataService binding returned by ModuleUnderTest.start; it is destroyed after each
     * test so no binding carries over to the next.
     */
    private lateinit var ife: ServiceController<IfeDataService>

    @Before
    fun setUp() {
        // the passenger's music playlist, kept from an earlier visit
        SharedPreferenceUserDataStore(app).setAudioPlaylistUris(linkedSetOf("media://track/night-trains-1", "media://track/night-trains-2"))
        ife = ModuleUnderTest.start(app)
    }

    @After
    fun tearDown() { ife.destroy() }

    @Test
    fun playlistPlaysInTheMiniPlayer() {
        val music = CompanionScreens.start(MediaActivity.createIntent(app, MediaScreenIntentDefinition.Builder()
            .categoryIdentifier(CategoryIdentifier.UriCategoryIdentifier("music")).title("Music").isTopLevel(true).build()))
        waitFor { Screens.settle(); "Night Trains" in Screens.texts(music) }
        // The playlist entry lives in the navigation drawer, so the drawer is opened without
        // animation (false) and settled before the click looks for the entry's label.
        find(music.window.decorView, DrawerLayout::class.java)!!.openDrawer(GravityCompat.START, false)
        Screens.settle()
        CompanionScreens.click(music, music.getString(R.string.pacm_music_playlist))
        val playlist = CompanionScreens.next(music)
        waitFor { Screens.settle(); "Platform Nine" in Screens.texts(playlist) }
        // playlist_fab starts the stored playlist; the wait below expects its first track,
        // Platform Nine, in the mini player's minimized title.
        playlist.findViewById<View>(R.id.playlist_fab)!!.performClick()
        waitFor { Screens.settle(); playlist.findViewById<TextView>(R.id.minimizedTitle)!!.let { it.isShown && it.text == "Platform Nine" } }
        // The audio player is the fragment held under AodMediaPlayerProvider.PLAYER_ID; the cast
        // throws if that fragment is missing or of another type.
        val player = playlist.fragmentManager.findFragmentByTag(AodMediaPlayerProvider.PLAYER_ID) as MediaPlayerV1
        assertFalse(player.paused())
        // The player is known to be playing here, so one click on the minimized play/pause frame
        // should pause it; the pause is not immediate, hence the waitFor.
        playlist.findViewById<View>(R.id.minimizedPlayPauseFrame)!!.performClick()
        waitFor { Screens.settle(); player.paused() }
    }
}
