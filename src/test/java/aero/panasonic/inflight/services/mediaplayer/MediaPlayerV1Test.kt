/*
 * These tests drive MediaPlayerV1 inside an Activity: VOD playback with default controls and
 * playlist moves, refusal of misuse, AOD control through notification broadcasts, and building a
 * skin from JSON. setUp creates IfeAodService and gives its binder to the shadow application, so
 * the player's bind connects within the same process. It also gives the Activity a FrameLayout for
 * initialize to fill. player() runs initService and idles the main looper, so the init callback
 * has run before it returns. Tests idle again after each asynchronous step before they assert.
 */
package aero.panasonic.inflight.services.mediaplayer

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.InFlightIntentExtras
import aero.panasonic.inflight.services.ifeaodservice.IfeAodService
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPlayerV1Test {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout
    /**
     * Two items let the tests reach the playlist end: next from index 0 gives 1, where there is no
     * next.
     */
    private val songs = arrayListOf("file:///ife/aod/song-1.mp3", "file:///ife/aod/song-2.mp3")

    @Before
    fun setUp() {
        // The app binds IfeAodService in its own process: hand Robolectric the service's local binder.
        val intent = Intent(IfeAodService.AOD_SERVICE_ACTION).setPackage(app.packageName)
        val binder = Robolectric.buildService(IfeAodService::class.java, intent).create().get().onBind(intent)
        // Registering the binder for IfeAodService's component is what lets the player's
        // bindService succeed.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, IfeAodService::class.java), binder)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
    }

    private fun player(id: String): MediaPlayerV1 {
        var player: MediaPlayerV1? = null
        MediaPlayerV1.initService(activity, id, object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any, serviceName: String) {
                player = service as MediaPlayerV1
            }

            override fun onInitServiceFailed(serviceName: String, error: InFlight.Error) {
                fail("init failed: $error")
            }
        }, null)
        // Idling runs the posted init callback; if it still has not run, player stays null and the
        // next line throws.
        shadowOf(Looper.getMainLooper()).idle()
        return player ?: throw AssertionError("no player")
    }

    private fun noMedia(): Nothing = throw AssertionError("no media")

    @Test
    fun playsAPlaylistWithTheDefaultControls() {
        val player = player("vod-1")
        player.initialize(MediaPlayerType.VOD, Rect(0, 0, 640, 360), null, container)
        val view = container.getChildAt(0) as ViewGroup
        // The player adds one child to the container, and one of that child's own children must be
        // the default control widgets.
        assertTrue((0 until view.childCount).any { view.getChildAt(it) is DefaultControlWidgets })

        // With mAutoPlay off the media stays paused until play.
        player.loadMedia(songs, MediaPlayerV1CustomAttrib().apply { mAutoPlay = false })
        assertTrue(player.paused())
        player.play()
        assertFalse(player.paused())
        assertEquals(0, player.playlistGetCurrentItemIndex())
        assertFalse(player.playlistHasPrevious())

        player.playlistPlayNext()
        assertEquals(1, player.playlistGetCurrentItemIndex())
        assertEquals(songs[1], player.createBookmark().mediaUri)
        assertFalse(player.playlistHasNext())
        // At the last item hasNext is false until repeat-all is set; the mode is passed as its
        // ordinal.
        player.playlistSetRepeatMode(MediaPlayerRepeatModeType.REPEAT_MODE_ALL.ordinal)
        assertTrue(player.playlistHasNext())

        assertTrue(player.requestFullScreen())
        // displayState is checked as a plain string.
        assertEquals("FULLSCREEN", player.displayState)
    }

    @Test
    fun refusesWorkWithoutMediaOrContainer() {
        val player = player("vod-2")
        try {
            // A null container has to throw MediaPlayerV1Exception.
            player.initialize(MediaPlayerType.VOD, Rect(0, 0, 10, 10), null, null as ViewGroup?)
            fail("null container accepted")
        } catch (expected: MediaPlayerV1Exception) {
        }
        player.initialize(MediaPlayerType.VOD, Rect(0, 0, 10, 10), null, container)
        try {
            // With a container but no loadMedia, play still throws.
            player.play()
            fail("played without media")
        } catch (expected: MediaPlayerV1Exception) {
        }
    }

    @Test
    fun notificationControlsDriveTheBackgroundAudioPlayer() {
        val player = player("aod-1")
        player.initialize(MediaPlayerType.AOD, Rect(0, 0, 640, 100), null, container)
        shadowOf(Looper.getMainLooper()).idle()
        player.loadMedia(songs)
        // loadMedia without custom attributes starts playing, so the player is not paused.
        assertFalse(player.paused())

        fun send(event: BackgroundAodIntentExtras) {
            // The explicit broadcast goes to NotificationReceiver, and its instance id "aod-1"
            // matches this player's id so the receiver can reach it.
            app.sendBroadcast(Intent().setComponent(ComponentName(app, NotificationReceiver::class.java))
                .putExtra(InFlightIntentExtras.EVENT_NAME.keyName, event.name)
                .putExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.keyName, "aod-1"))
            // Idling delivers the broadcast before the caller asserts.
            shadowOf(Looper.getMainLooper()).idle()
        }
        send(BackgroundAodIntentExtras.REQUEST_PAUSE)
        assertTrue(player.paused())
        send(BackgroundAodIntentExtras.REQUEST_PLAYLIST_PLAY_NEXT)
        assertEquals(1, player.playlistGetCurrentItemIndex())
        send(BackgroundAodIntentExtras.REQUEST_PLAYLIST_PLAY_NEXT) // at the end: nothing happens
        assertEquals(1, player.playlistGetCurrentItemIndex())
        send(BackgroundAodIntentExtras.REQUEST_PLAY)
        assertFalse(player.paused())
    }

    @Test
    fun buildsTheSkinFromItsJson() {
        val player = player("vod-3")
        shadowOf(Looper.getMainLooper()).idle()
        // The skin is built asynchronously from native_skin.json; the loop polls up to 100 times
        // 20 ms, about 2 s, idling each time and looking for a view whose content description
        // contains "Play".
        player.initialize(MediaPlayerType.VOD, Rect(0, 0, 640, 360), null, "native_skin.json", container)
        var button: View? = null
        repeat(100) {
            if (button == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                val found = ArrayList<View>()
                container.findViewsWithText(found, "Play", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
                button = found.firstOrNull()
            }
        }
        assertNotNull("skin button not built", button)
    }
}
