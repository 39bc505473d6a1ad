/*
 * Drives VseWebView the way its portal page would. Before each test, attach puts the view into a
 * Robolectric activity with a listener that records every callback as one string in calls. The
 * tests then pass JSON messages to the object injected as AndroidInjectedObject, send broadcasts,
 * or answer the view's JavaScript evaluations, and check the recorded calls or the client's
 * requests. Broadcast effects can only be asserted after the main looper has been idled.
 */
package com.valnovia.android.entertainment.webview

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.valnovia.android.entertainment.OnboardStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The web view with its JavaScript bridge, as the portal page would drive it (Robolectric runs no
 * JavaScript, so the test calls the injected object the page would call).
 */
@RunWith(AndroidJUnit4::class)
class VseWebViewBridgeTest {

    /**
     * Each callback adds one line such as "video video-1 42000". A single list comparison
     * therefore checks the order and the arguments of all callbacks.
     */
    private val calls = mutableListOf<String>()
    private lateinit var activity: Activity
    private lateinit var webView: VseWebView

    private val listener = object : VseWebViewEventListener {
        override fun headsetStatusChanged(isConnected: Boolean?) { calls += "headset $isConnected" }
        override fun playbackVideoItem(uid: String, lastPosition: Long) { calls += "video $uid $lastPosition" }
        override fun playbackAudioItem(uid: String) { calls += "audio $uid" }
        override fun playbackAudioItem(uid: String, groupID: String, lastPosition: Long) { calls += "audio $uid $groupID $lastPosition" }
        override fun pausePlayback() { calls += "pause" }
        override fun resumePlayback() { calls += "resume" }
        override fun reset() { calls += "reset" }
    }

    @Before
    fun attach() {
        // A set-up activity is needed as the view's context and as the target of the broadcasts
        // below.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        webView = VseWebView(activity, null)
        // The listener is set before the view is attached. Idling the looper after setContentView
        // delivers the first headset report, which is why calls begins with "headset false" and
        // the later tests clear it first.
        webView.setVseWebViewEventListener(listener)
        activity.setContentView(webView)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun page(json: String): String {
        // Looks up the registered bridge object on every call and returns its reply string, as the
        // page would receive it.
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidInjectedObject") as VseWebviewBridgeObject
        return bridge.webviewBridge(json)
    }

    @Test
    fun pageActions_reachTheListener_withTheStoredResumePosition() {
        assertEquals(listOf("headset false"), calls)
        // the player reports its position; the next play request resumes from it
        activity.sendBroadcast(Intent("com.valnovia.broadcast.PLAYER_TIME").setPackage(activity.packageName)
            .putExtra("uid", "video-1").putExtra("time", 42_000L))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ok", page("""{"action":"mobile_playVideo","payload":{"uid":"video-1"}}"""))
        // With a groupId, the three-argument playbackAudioItem is used. Its position is 0 because
        // no time was stored for track-1.
        assertEquals("ok", page("""{"action":"mobile_playAudio","payload":{"uid":"track-1","groupId":"album-1"}}"""))
        page("""{"action":"mobile_pauseAudio","payload":{}}""")
        page("""{"action":"reset","payload":{}}""")
        // Pause and reset messages with empty payloads still reach the listener, in the order they
        // were sent.
        assertEquals(listOf("headset false", "video video-1 42000", "audio track-1 album-1 0", "pause", "reset"), calls)
    }

    @Test
    fun theLoginTokenLeftByThePortal_isSentWithApiRequests() {
        val shadow = shadowOf(webView)
        // Finishing a page load makes the view evaluate a localStorage read. The test then answers
        // the captured callback itself.
        shadow.webViewClient.onPageFinished(webView, OnboardStandIn.url + "/")
        assertEquals("localStorage.getItem(\"x-auth-token\")", shadow.lastEvaluatedJavascript)
        // what the page's localStorage answers, as JSON text
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("\"token-abc\"")

        val client = OnboardStandIn.client()
        // The queue is drained so the scan below can only find requests from this getInfo call.
        while (OnboardStandIn.server.takeRequest(0, TimeUnit.SECONDS) != null) { /* earlier requests */ }
        OnboardStandIn.await { client.getInfo(it) }
        var request = OnboardStandIn.server.takeRequest(5, TimeUnit.SECONDS)!!
        while (request.url.encodedPath != "/api/info") request = OnboardStandIn.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("token-abc", request.header("x-auth-token"))

        // no token stored on the page: requests go without one
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("null")
        // The same client is reused, so the token cleared through the callback must drop out of
        // its next request.
        OnboardStandIn.await { client.getInfo(it) }
        request = OnboardStandIn.server.takeRequest(5, TimeUnit.SECONDS)!!
        while (request.url.encodedPath != "/api/info") request = OnboardStandIn.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertNull(request.header("x-auth-token"))
    }

    @Test
    fun incompleteOrUnknownMessages_areAnsweredOkAndIgnored() {
        calls.clear()
        // playAudio with a uid but no groupId reaches no callback. Messages with no payload, with
        // an unknown action, or that are not JSON are also answered "ok" and ignored.
        assertEquals("ok", page("""{"action":"mobile_playAudio","payload":{"uid":"track-1"}}"""))
        assertEquals("ok", page("""{"action":"mobile_playVideo"}"""))
        assertEquals("ok", page("""{"action":"mobile_somethingNew","payload":{}}"""))
        assertEquals("ok", page("not json"))
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun headsetChanges_areReported_untilDetectionIsDisabled() {
        calls.clear()
        // Plug state 1 is reported as connected once the looper has run.
        activity.sendBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("headset true"), calls)

        // After disable_headset_detection, the unplug broadcast produces no call, so calls still
        // holds only the earlier report.
        page("""{"action":"disable_headset_detection","payload":{}}""")
        activity.sendBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("headset true"), calls)
    }
}
