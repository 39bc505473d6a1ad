package au.com.calretec.qstreaming.modules.valnovia.legacy

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.Screens
import au.com.calretec.qstreaming.modules.valnovia.R
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerActivity
import com.valnovia.android.entertainment.OnboardStandIn
import com.valnovia.android.entertainment.event.RealTimeConnection
import com.valnovia.android.entertainment.webview.VseWebView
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
import org.robolectric.shadows.ShadowDialog

/** Job 2: the entertainment portal in a web view, and the portal asking the app to play a title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValnoviaTestApp::class)
class ValnoviaWebViewActivityTest {

    private val app = ApplicationProvider.getApplicationContext<ValnoviaTestApp>()

    @Before
    fun pointTheEnvironmentAtTheStandIn() = ValnoviaEnvironment.use(app, OnboardStandIn.url)

    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<ValnoviaWebViewActivity>>()

    private fun startPortal(): ValnoviaWebViewActivity =
        Robolectric.buildActivity(ValnoviaWebViewActivity::class.java).also { started += it }.setup().get()

    /** Leaves the portal as the user would, so its real-time listener and dialogs go with it. */
    @org.junit.After
    fun leavePortal() {
        started.forEach { it.pause().stop().destroy() }
        app.landed()
    }

    private fun plugHeadset() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        shadowOf(audio).setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()))
    }

    @Test
    fun thePortalLoads_andAVideoItPlaysOpensTheNativePlayer() {
        app.valnoviaModule.onConnectionChanged(RealTimeConnection.CONNECTED)
        plugHeadset()
        val activity = startPortal()
        Screens.settle()

        val webView = activity.findViewById<VseWebView>(R.id.webview)!!
        assertEquals(OnboardStandIn.url, shadowOf(webView).lastLoadedUrl)

        // The portal page calls the bridge the SDK's web view hands to its JavaScript.
        webView.listener.playbackVideoItem("video-1", 0L)
        val intent = playerIntent(activity)!!
        val playback = intent.getParcelableExtra<com.valnovia.android.entertainment.onboard.client.entity.Playback>(ValnoviaVideoPlayerActivity.ARG_PLAYBACK)!!
        assertEquals("/media/video-1.mpd", playback.source())
        assertEquals("video-1", intent.getParcelableExtra<com.valnovia.android.entertainment.onboard.client.entity.VideoItem>(ValnoviaVideoPlayerActivity.ARG_VIDEO)!!.uid())
    }

    @Test
    fun aTrackOfAnAlbumThePortalPlaysOpensThePlayerWithThatTrack() {
        app.valnoviaModule.onConnectionChanged(RealTimeConnection.CONNECTED)
        plugHeadset()
        val activity = startPortal()
        Screens.settle()

        activity.findViewById<VseWebView>(R.id.webview)!!.listener.playbackAudioItem("track-2", "album-1", 30_000L)
        val intent = playerIntent(activity)!!
        val audio = intent.getParcelableExtra<com.valnovia.android.entertainment.onboard.client.entity.AudioItem>(ValnoviaVideoPlayerActivity.ARG_AUDIO)!!
        assertEquals("Cruise", audio.title())
        assertEquals("/media/track-2.m3u8", intent.getParcelableExtra<com.valnovia.android.entertainment.onboard.client.entity.Playback>(ValnoviaVideoPlayerActivity.ARG_PLAYBACK)!!.source())
        assertEquals(30_000L, intent.getLongExtra(ValnoviaVideoPlayerActivity.ARG_TIME, 0L))
    }

    @Test
    fun withoutAHeadsetThePortalsRequestRaisesTheHeadsetAlert() {
        app.valnoviaModule.onConnectionChanged(RealTimeConnection.CONNECTED)
        val activity = startPortal()
        Screens.settle()

        activity.findViewById<VseWebView>(R.id.webview)!!.listener.playbackVideoItem("video-1", 0L)
        Screens.settle()
        val texts = textsOf(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.headset_for_audio_webview_alert_title)))
    }

    private fun textsOf(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits (the SDK answers on its own threads) for the activity to start the player; returns its intent. */
    private fun playerIntent(activity: android.app.Activity): android.content.Intent? {
        repeat(200) {
            Screens.settle()
            generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == ValnoviaVideoPlayerActivity::class.java.name }
                ?.let { return it }
            Thread.sleep(100)
        }
        return null
    }
}
