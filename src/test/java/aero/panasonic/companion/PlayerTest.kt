/*
 * Robolectric tests of playback on the phone. The helper play drives the path from the movies
 * category, through a title's detail screen and its play button, to the intent the app records. It
 * checks that the intent targets MediaPlayerActivity and starts it, and playerOf fetches the SDK
 * player fragment from that screen by tag. The other tests start MediaPlayerActivity directly with
 * newIntent: one checks how the language selector passes on "Subtitles: off", and one checks the
 * error when no media URI is given. setUp binds the IFE services through ModuleUnderTest.start,
 * and tearDown destroys that binding.
 */
package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.click
import aero.panasonic.companion.CompanionScreens.start
import aero.panasonic.companion.CompanionScreens.waitFor
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.entertainment.MediaActivity
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegate
import aero.panasonic.companion.model.media.Soundtrack
import aero.panasonic.companion.model.media.Subtitle
import aero.panasonic.companion.view.player.miniplayer.RemoteMediaPlayerController
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1
import aero.panasonic.inflight.standin.SeatStandIn
import aero.panasonic.companion.view.player.MediaPlayerActivity
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerType
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import aero.panasonic.inflight.services.service.IfeDataService
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import au.com.calretec.qstreaming.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Playing a title on the phone: category → detail → play → the SDK's player, with the IFE stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private lateinit var ife: ServiceController<IfeDataService>

    @Before
    fun setUp() { ife = ModuleUnderTest.start(app) }

    @After
    fun tearDown() { ife.destroy() }

    /** The movies category → [title]'s detail → its play button → the player screen it starts. */
    private fun play(title: String): Activity {
        // Starts a top-level movies category screen directly from its intent, without going
        // through the drawer.
        val movies = start(MediaActivity.createIntent(app, MediaScreenIntentDefinition.Builder()
            .categoryIdentifier(CategoryIdentifier.UriCategoryIdentifier("movies")).title("Movies").isTopLevel(true).build()))
        waitFor { Screens.settle(); title in Screens.texts(movies) }
        click(movies, title)
        val detail = CompanionScreens.next(movies)
        waitFor { Screens.settle(); Screens.texts(detail).contains(title) }
        detail.findViewById<View>(R.id.detail_play)!!.performClick()
        Screens.settle()
        // Robolectric records the started intent instead of launching it; if no intent was
        // recorded, the class-name assertion fails before start is reached.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MediaPlayerActivity::class.java.name, intent?.component?.className)
        return start(intent!!)
    }

    /**
     * Throws if no fragment is registered under PLAYER_ID or it is not a MediaPlayerV1.
     */
    private fun playerOf(screen: Activity) = screen.fragmentManager.findFragmentByTag(MediaPlayerActivity.PLAYER_ID) as MediaPlayerV1

    /** The player plays the title's URI; its play/pause control pauses and resumes; the title's soundtracks and subtitles are offered and switch the player's. */
    @Test
    fun playOnThePhoneAndSwitchLanguages() {
        val screen = play("Harbour Lights")
        val player = playerOf(screen)
        assertEquals(MediaPlayerType.VOD, player.mediaPlayerType)
        assertEquals(listOf("media://movie/harbour-lights"), player.playlistGetInfo())
        assertFalse(player.paused())
        // The paused state is asserted straight after each click with no settling, so the test
        // expects the toggle to act at once.
        click(screen, "Play/Pause")
        assertTrue(player.paused())
        click(screen, "Play/Pause")
        assertFalse(player.paused())

        val languages = screen.findViewById<View>(R.id.player_languages)!!
        // The languages button may show only after the player starts, so wait for it before
        // clicking.
        waitFor { Screens.settle(); languages.isShown }
        languages.performClick()
        Screens.settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val items = dialog.listView
        // the two soundtracks, subtitles off, the one subtitle, each language named in words
        val labels = (0 until items.adapter.count).map { items.adapter.getItem(it).toString() }
        // Soundtracks come first, then subtitles off, then the subtitles, so positions 1 and 3
        // below pick French audio and English subtitles.
        assertEquals(listOf("Audio: English", "Audio: French", "Subtitles: off", "Subtitles: English"), labels)
        items.performItemClick(null, 1, 1) // French audio
        items.performItemClick(null, 3, 3) // English subtitles
        // The choices apply only when the positive button is pressed; the player then holds the
        // language codes "fr" and "en", not the labels.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.settle()
        assertEquals("fr", player.soundTrack)
        assertEquals("en", player.subtitle)
    }

    /** A title with one soundtrack and no subtitles plays without a language choice. */
    @Test
    fun oneSoundtrackNoChoice() {
        val screen = play("Paper Kites")
        assertEquals(listOf("media://movie/paper-kites"), playerOf(screen).playlistGetInfo())
        // Twenty-five rounds of settling with a 20 ms sleep give the button about half a second to
        // appear before the test asserts it stays hidden.
        repeat(25) { Screens.settle(); Thread.sleep(20) }
        assertFalse(screen.findViewById<View>(R.id.player_languages)!!.isShown)
    }

    /** In the player's variant of the choice, "Subtitles: off" is passed on (as null), so subtitles already on can be turned off. */
    @Test
    fun subtitlesOffIsPassedOn() {
        // The cast to MediaPlayerActivity is needed to reach its audioSelectorDelegateFactory.
        val screen = start(MediaPlayerActivity.newIntent(app, "media://movie/harbour-lights", null, false)) as MediaPlayerActivity
        // chosen starts non-null, so a null afterwards shows that the listener was called, and
        // called with null.
        var chosen: Subtitle? = Subtitle("en", "en")
        // The current subtitle passed in is "en", so subtitles start on and choosing off is a real
        // change; the final true selects the player's variant of the selector.
        screen.audioSelectorDelegateFactory.create(screen).showAudioSelector("media://movie/harbour-lights", listOf(Subtitle("en", "en")),
            listOf(Soundtrack("en", "en")), "en", "en", object : AudioSelectorDelegate.SubtitleSelectionListener {
                override fun onSelected(subtitle: Subtitle?) { chosen = subtitle }
            }, object : AudioSelectorDelegate.SoundtrackSelectionListener { override fun onSelected(soundtrack: Soundtrack) {} }, true)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 1, 1) // subtitles off
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.settle()
        assertEquals(null, chosen)
    }

    /** A launch without a media URI closes the player with an error. */
    @Test
    fun noMediaClosesWithAnError() {
        // isFinishing is checked right after start with no settling, so the activity must finish
        // during its own launch when the URI is null.
        val screen = start(MediaPlayerActivity.newIntent(app, null, null, false))
        assertTrue(screen.isFinishing)
        assertEquals(app.getString(R.string.pacm_error_launching_media), ShadowToast.getTextOfLatestToast())
    }
}
