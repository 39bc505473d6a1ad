package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.Screens
import au.com.calretec.qstreaming.modules.valnovia.R
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaEnvironment
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaTestApp
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.AudioEvent
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.MediaTimePrefs
import com.google.android.exoplayer2.ExoPlayer
import com.squareup.picasso.Picasso
import com.google.android.exoplayer2.ui.PlayerView
import com.valnovia.android.entertainment.OnboardStandIn
import com.valnovia.android.entertainment.event.RealTimeConnection
import com.valnovia.android.entertainment.onboard.client.entity.AudioItem
import com.valnovia.android.entertainment.onboard.client.entity.Playback
import com.valnovia.android.entertainment.onboard.client.entity.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.AudioDeviceInfoBuilder
import java.util.concurrent.TimeUnit

/** Job 3: the native player the portal hands a title to (ExoPlayer, pre-roll ads, mute without headset). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValnoviaTestApp::class)
class ValnoviaVideoPlayerActivityTest {

    private val app = ApplicationProvider.getApplicationContext<ValnoviaTestApp>()

    @Before
    fun pointTheEnvironmentAtTheStandIn() {
        ValnoviaEnvironment.use(app, OnboardStandIn.url)
        app.valnoviaModule.onConnectionChanged(RealTimeConnection.CONNECTED)
        // Normally set up by Picasso's content provider when the app starts.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
    }

    @org.junit.After
    fun land() = app.landed()

    private fun startPlayer(videoUid: String): ValnoviaVideoPlayerActivity = controllerFor(videoUid).get()

    private fun controllerFor(videoUid: String): org.robolectric.android.controller.ActivityController<ValnoviaVideoPlayerActivity> {
        val playback = OnboardStandIn.await<Playback> { app.vseClient.getVideoPlayback(videoUid, it) }
        val video = OnboardStandIn.await<Video> { app.vseClient.getVideo(videoUid, it) }
        val intent = ValnoviaVideoPlayerActivity.createIntent(app, playback, video, AudioItem.PLACEHOLDER, 0L)
        return Robolectric.buildActivity(ValnoviaVideoPlayerActivity::class.java, intent).setup().also { Screens.settle() }
    }

    private fun drainRequests() {
        while (OnboardStandIn.server.takeRequest(200, TimeUnit.MILLISECONDS) != null) Unit
    }

    /** Waits (up to 10 s) for the stand-in server to be asked for [path]. */
    private fun requested(path: String): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // the ads source starts its loader on the main looper once the player thread prepared it
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            val request = OnboardStandIn.server.takeRequest(500, TimeUnit.MILLISECONDS) ?: continue
            if (request.url.encodedPath == path) return true
        }
        return false
    }

    @Test
    fun theVideosStreamPlaysAfterItsPreRolls_mutedWhileNoHeadsetIsConnected() {
        drainRequests()
        val activity = startPlayer("video-1")

        val player = activity.findViewById<PlayerView>(R.id.playerView)!!.player as ExoPlayer
        assertEquals("/media/video-1.mpd", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(requested("/api/content/videos/video-1/prerolls"))
        assertEquals("Harbour Lights", activity.findViewById<TextView>(R.id.videoTitle)!!.text.toString())
        assertEquals(0f, player.volume)
    }

    @Test
    fun aHeadsetUnmutes_andTheVolumeKeysCannotUnmuteWithoutOne() {
        val activity = startPlayer("video-2")
        val player = activity.findViewById<PlayerView>(R.id.playerView)!!.player as ExoPlayer

        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        shadowOf(audio).setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()))
        app.bus.post(AudioEvent.WiredHeadsetConnectionChange(true))
        Screens.settle()
        assertEquals(1f, player.volume)

        app.bus.post(AudioEvent.WiredHeadsetConnectionChange(false))
        Screens.settle()
        player.volume = 1f // what a volume key press on the device can do
        app.bus.post(AudioEvent.VolumeChanged)
        Thread.sleep(200)
        Screens.settle()
        assertEquals(0f, player.volume)
    }

    @Test
    fun aTitleResumesWhereItWasLeft_andItsPositionIsSavedOnLeaving() {
        MediaTimePrefs.saveMediaTime(app, "video-2", 42_000L)
        val controller = controllerFor("video-2")
        val player = controller.get().findViewById<PlayerView>(R.id.playerView)!!.player as ExoPlayer
        assertEquals(42_000L, player.currentPosition)

        player.seekTo(50_000L)
        controller.pause().stop()
        assertEquals(50_000L, MediaTimePrefs.getMediaTime(app, "video-2"))
    }

    @Test
    fun aCabinAnnouncementPausesPlayback_untilItEnds() {
        val activity = startPlayer("video-2")
        val player = activity.findViewById<PlayerView>(R.id.playerView)!!.player as ExoPlayer
        assertTrue(player.playWhenReady)

        assertTrue(announce(true) { !player.playWhenReady })
        assertTrue(announce(false) { player.playWhenReady })
    }

    @Test
    fun aResetFromThePortalClosesThePlayer() {
        val activity = startPlayer("video-2")
        activity.sendBroadcast(android.content.Intent(ValnoviaVideoPlayerFragment.ACTION_PLAYER_PLAYBACK).putExtra("reset", true))
        Screens.settle()
        assertTrue(activity.isFinishing)
    }

    /** Publishes the PA message on the server's topic until the player shows the expected state. */
    private fun announce(on: Boolean, until: () -> Boolean): Boolean {
        repeat(100) {
            // (the stand-in's subscription table may be changing under a reconnecting client: try again)
            runCatching { OnboardStandIn.server.publish("/topic/messages", """{"name":"pa","value":$on}""") }
            Thread.sleep(100)
            Screens.settle()
            if (until()) return true
        }
        return false
    }
}
