package au.com.calretec.qstreaming.modules.valnovia.legacy

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.QEntertainmentApp
import au.com.calretec.qstreaming.Screens
import au.com.calretec.qstreaming.home.presentation.HomeConnectedActivity
import au.com.calretec.qstreaming.modules.valnovia.R
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaEnvironment.playerIntent
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerActivity
import com.valnovia.android.entertainment.OnboardStandIn
import com.valnovia.android.entertainment.webview.VseWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowDialog

/** Job 2: the entertainment portal in a web view, and the portal asking the app to play a title. */
@RunWith(RobolectricTestRunner::class)
class ValnoviaWebViewActivityTest {

    private val app = ApplicationProvider.getApplicationContext<QEntertainmentApp>()

    @Before
    fun onboard() {
        ValnoviaEnvironment.onboard(app)
    }

    /**
     * The controllers are kept because leaving the portal needs them: the activity alone cannot be
     * driven through its lifecycle.
     */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<ValnoviaWebViewActivity>>()

    private fun startPortal(): ValnoviaWebViewActivity = ValnoviaEnvironment.openPortal(app).also { started += it }.get()

    /** Leaves the portal as the user would, so its real-time listener and dialogs go with it. */
    @org.junit.After
    fun leavePortal() {
        started.forEach { it.pause().stop().destroy() }
    }

    private fun plugHeadset() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Tests that expect the player plug this in first; with no wired headset among the
        // outputs, the same request raises the headset alert instead.
        shadowOf(audio).setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build()))
    }

    @Test
    fun thePortalLoads_andAVideoItPlaysOpensTheNativePlayer() {
        plugHeadset()
        val activity = startPortal()

        val webView = activity.findViewById<VseWebView>(R.id.webview)!!
        assertEquals(OnboardStandIn.url, shadowOf(webView).lastLoadedUrl)

        // The portal page calls the bridge the SDK's web view hands to its JavaScript.
        webView.listener.playbackVideoItem("video-1", 0L)
        // The `!!` fails the test when no player start appears within 200 rounds of settling and
        // sleeping 100 ms.
        val intent = playerIntent(activity)!!
        val playback = intent.getParcelableExtra<com.valnovia.android.entertainment.onboard.client.entity.Playback>(ValnoviaVideoPlayerActivity.ARG_PLAYBACK)!!
        assertEquals("${OnboardStandIn.url}/media/video-1.mp4", playback.source())
        assertEquals("video-1", intent.getParcelableExtra<com.valnovia.android.entertainment.onboard.client.entity.VideoItem>(ValnoviaVideoPlayerActivity.ARG_VIDEO)!!.uid())

        // The player opens over the portal; its up button closes it, and the portal comes back without starting it again.
        val portal = started.single().pause().stop()
        // The host creates Picasso's content provider when the app starts; Robolectric does not.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // The player is built from the very intent the portal started, so it receives the extras
        // checked above.
        val player = Robolectric.buildActivity(ValnoviaVideoPlayerActivity::class.java, intent).setup()
        player.get().findViewById<android.view.View>(R.id.upButton)!!.performClick()
        player.pause().stop().destroy()
        // Once the portal is back in front, any activity it starts goes into its started-activity
        // queue, which is drained below.
        portal.restart().resume()
        Screens.settle()
        // playerIntent already took the first player start, so a player entry here would mean the
        // portal started it a second time.
        val launched = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(launched.toString(), ValnoviaVideoPlayerActivity::class.java.name in launched)
    }

    @Test
    fun aTrackOfAnAlbumThePortalPlaysOpensThePlayerWithThatTrack() {
        plugHeadset()
        val activity = startPortal()

        activity.findViewById<VseWebView>(R.id.webview)!!.listener.playbackAudioItem("track-2", "album-1", 30_000L)
        val intent = playerIntent(activity)!!
        val audio = intent.getParcelableExtra<com.valnovia.android.entertainment.onboard.client.entity.AudioItem>(ValnoviaVideoPlayerActivity.ARG_AUDIO)!!
        // The extra carries the track's whole item, title included, not only the uid that the page
        // passed.
        assertEquals("Cruise", audio.title())
        assertEquals("${OnboardStandIn.url}/media/track-2.m4a", intent.getParcelableExtra<com.valnovia.android.entertainment.onboard.client.entity.Playback>(ValnoviaVideoPlayerActivity.ARG_PLAYBACK)!!.source())
        // The 30 000 ms position passes through unchanged; the default of 0 would show that the
        // extra is missing.
        assertEquals(30_000L, intent.getLongExtra(ValnoviaVideoPlayerActivity.ARG_TIME, 0L))
    }

    @Test
    fun withoutAHeadsetThePortalsRequestRaisesTheHeadsetAlert() {
        val activity = startPortal()

        activity.findViewById<VseWebView>(R.id.webview)!!.listener.playbackVideoItem("video-1", 0L)
        Screens.settle()
        // textsOf reads the TextViews of the newest dialog whatever their visibility.
        val texts = textsOf(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.headset_for_audio_webview_alert_title)))
    }

    @Test
    fun anErrorFrameOfTheServerShowsTheGenericErrorDialog() {
        startPortal()
        val expected = listOf(app.getString(R.string.error_generic_title), app.getString(R.string.error_generic_message))
        var shown = emptyList<List<String>>()
        // Up to 100 rounds of publishing, sleeping 100 ms and settling, so a frame sent before the
        // session opens is simply sent again.
        for (attempt in 1..100) {
            // (the client may still be opening its STOMP session: send again)
            OnboardStandIn.server.publishError("broker down")
            Thread.sleep(100)
            Screens.settle()
            // Only dialogs still showing count, and the title and message must both appear in the
            // same dialog.
            shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { textsOf(it.window!!.decorView) }
            if (shown.any { it.containsAll(expected) }) break
        }
        assertTrue(shown.toString(), shown.any { it.containsAll(expected) })
    }

    @Test
    fun onTheValnoviaWifiThePortalStaysOpen() {
        val activity = startPortal()
        Screens.settle()
        // openPortal already took the portal's own start from this queue, so what remains is
        // anything the portal started; the connected home among it would mean the portal left on
        // the Valnovia Wi-Fi.
        val launched = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(launched.toString(), HomeConnectedActivity::class.java.name in launched)
        assertFalse(activity.isFinishing)
    }

    /**
     * Unlike Screens.texts, this skips no views that are gone or invisible, reads no Compose
     * content, and keeps TextViews whose text is empty.
     */
    private fun textsOf(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
