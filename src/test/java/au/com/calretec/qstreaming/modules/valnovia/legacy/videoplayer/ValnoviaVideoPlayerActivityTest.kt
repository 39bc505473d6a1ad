package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.QEntertainmentApp
import au.com.calretec.qstreaming.Screens
import au.com.calretec.qstreaming.modules.valnovia.R
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaEnvironment
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.PlayerView
import com.squareup.picasso.PicassoProvider
import com.valnovia.android.entertainment.OnboardStandIn
import com.valnovia.android.entertainment.webview.VseWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowDialog

/** Job 3: the native player the portal hands a title to (ExoPlayer, pre-roll ads, mute without headset). */
@RunWith(RobolectricTestRunner::class)
class ValnoviaVideoPlayerActivityTest {

    private val app = ApplicationProvider.getApplicationContext<QEntertainmentApp>()
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun onboard() {
        ValnoviaEnvironment.onboard(app)
        // The host creates Picasso's content provider when the app starts; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun leave() = started.reversed().forEach { it.pause().stop().destroy() }

    private lateinit var portal: ValnoviaWebViewActivity

    /**
     * The portal page asks to play the title; without a headset the passenger confirms the portal's
     * headset alert. Returns the player the portal starts.
     */
    private fun play(videoUid: String): ActivityController<ValnoviaVideoPlayerActivity> {
        portal = ValnoviaEnvironment.openPortal(app).also { started += it }.get()
        portal.findViewById<VseWebView>(R.id.webview)!!.listener.playbackVideoItem(videoUid, 0L)
        Screens.settle()
        if (!headset()) (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val intent = ValnoviaEnvironment.playerIntent(portal)!!
        return Robolectric.buildActivity(ValnoviaVideoPlayerActivity::class.java, intent).setup().also { started += it; Screens.settle() }
    }

    private val ValnoviaVideoPlayerActivity.player get() = findViewById<PlayerView>(R.id.playerView)!!.player as ExoPlayer

    private fun audio() = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private fun headset() = audio().getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET }

    /** Plugs or unplugs a wired headset, as the system announces it. */
    private fun plug(plugged: Boolean) {
        shadowOf(audio()).setOutputDevices(if (plugged) listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()) else emptyList())
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", if (plugged) 1 else 0))
        Screens.settle()
    }

    /** Lets the player run (its clock moves with the main looper's) until [done]. */
    private fun playUntil(done: () -> Boolean): Boolean {
        repeat(300) {
            if (done()) return true
            Screens.settle()
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun aTitleFromThePortalPlaysItsPreRollThenItself_mutedWhileNoHeadsetIsConnected() {
        val activity = play("video-1").get()
        val player = activity.player

        assertEquals("Harbour Lights", activity.findViewById<TextView>(R.id.videoTitle)!!.text.toString())
        assertEquals(0f, player.volume)
        // The pre-roll the server lists for the title is the timeline's one ad group, and plays first.
        assertTrue(playUntil { player.isPlaying && player.isPlayingAd })
        val period = player.currentTimeline.getPeriod(0, Timeline.Period())
        assertEquals(1, period.adGroupCount)
        assertEquals(1, period.getAdCountInAdGroup(0))
        // Then the title itself.
        assertTrue(playUntil { player.isPlaying && !player.isPlayingAd })
        assertEquals("${OnboardStandIn.url}/media/video-1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun aHeadsetUnmutes_andTheVolumeKeysCannotUnmuteWithoutOne() {
        val player = play("video-2").get().player
        assertEquals(0f, player.volume)

        plug(true)
        assertEquals(1f, player.volume)

        plug(false)
        assertEquals(0f, player.volume)
        player.volume = 1f // what a volume key press on the device can do
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION")
            .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC)
            .putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 5)
            .putExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", 4))
        // The system tells the media router, whose callback the player follows; it mutes again shortly after.
        Screens.settle()
        Thread.sleep(200)
        Screens.settle()
        assertEquals(0f, player.volume)
    }

    @Test
    fun aTitleResumesWhereItWasLeft() {
        val first = play("video-2")
        first.get().player.seekTo(42_000L)
        first.pause().stop()

        val player = play("video-2").get().player
        assertTrue(player.currentPosition.toString(), player.currentPosition in 42_000L until 45_000L)
    }

    @Test
    fun aCabinAnnouncementPausesPlayback_untilItEnds() {
        val player = play("video-2").get().player
        assertTrue(player.playWhenReady)

        assertTrue(announce(true) { !player.playWhenReady })
        assertTrue(announce(false) { player.playWhenReady })
    }

    @Test
    fun aResetFromThePortalClosesThePlayer() {
        val activity = play("video-2").get()
        portal.findViewById<VseWebView>(R.id.webview)!!.listener.reset()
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
