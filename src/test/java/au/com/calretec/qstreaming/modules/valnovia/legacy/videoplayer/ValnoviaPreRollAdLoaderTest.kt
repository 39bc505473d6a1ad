/*
 * Checks that ValnoviaPreRollAdLoader, used as an ExoPlayer AdsLoader, turns the pre-rolls a
 * client returns for a video into the ad playback state it reports. A proxied client answers
 * getPreRolls on the calling thread and records the uid asked for. Each loader gets the shared
 * player and is started with an AdsMediaSource over a progressive content source. Every
 * AdPlaybackState it reports lands in states, and every skip flag in skipEnabled. The player is
 * released after each test.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.ui.AdOverlayInfo
import com.google.android.exoplayer2.upstream.DataSpec
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.valnovia.android.entertainment.ValnoviaEntertainmentClient
import com.valnovia.android.entertainment.di.module.JsonModule
import com.valnovia.android.entertainment.onboard.client.OnboardCallback
import com.valnovia.android.entertainment.onboard.client.entity.Items
import com.valnovia.android.entertainment.onboard.client.entity.PreRoll
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.lang.reflect.Proxy

/** Pre-roll ads before a Valnovia video: the ad group comes from the SDK's pre-rolls of that video. */
@RunWith(RobolectricTestRunner::class)
class ValnoviaPreRollAdLoaderTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val player = ExoPlayer.Builder(context).build()
    private val states = mutableListOf<AdPlaybackState>()
    private val skipEnabled = mutableListOf<Boolean>()
    /**
     * The video uid passed to getPreRolls, so the test can check which video's pre-rolls were
     * requested.
     */
    private var askedFor: String? = null

    /**
     * Only ad playback states are recorded; the listener's other callbacks keep their default
     * behaviour.
     */
    private val events = object : AdsLoader.EventListener {
        override fun onAdPlaybackState(adPlaybackState: AdPlaybackState) { states += adPlaybackState }
    }
    /**
     * Gives a new empty FrameLayout on each call and no overlay infos.
     */
    private val adViews = object : AdViewProvider {
        override fun getAdViewGroup(): ViewGroup = FrameLayout(context)
        override fun getAdOverlayInfos(): List<AdOverlayInfo> = emptyList()
    }

    /**
     * Answers synchronously on the calling thread, so the tests can assert right after start
     * without running a looper.
     */
    private fun client(answer: Any): ValnoviaEntertainmentClient =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ValnoviaEntertainmentClient::class.java)) { _, method, args ->
            assertEquals("getPreRolls", method.name)
            // getPreRolls takes the video uid first and the callback second.
            askedFor = args[0] as String
            @Suppress("UNCHECKED_CAST")
            val callback = args[1] as OnboardCallback<Any>
            if (answer is Throwable) callback.onError(answer) else callback.onSuccess(answer)
            null
        } as ValnoviaEntertainmentClient

    /**
     * The lambda records each skip-button flag the loader reports. setPlayer comes before start,
     * as ExoPlayer's AdsLoader expects.
     */
    private fun loader(answer: Any) =
        ValnoviaPreRollAdLoader(client(answer), "video-1") { skipEnabled += it }.apply { setPlayer(this@ValnoviaPreRollAdLoaderTest.player) }

    private fun ValnoviaPreRollAdLoader.startFor(videoUid: String) {
        val content = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .createMediaSource(MediaItem.fromUri("http://127.0.0.1/content.mp4"))
        // The ad source's ads id is the video uid, and its ad tag DataSpec is an empty Uri; start
        // is then called directly with the same values and the recording listener.
        val source = AdsMediaSource(content, DataSpec(Uri.EMPTY), videoUid, DefaultMediaSourceFactory(context), this, adViews)
        start(source, DataSpec(Uri.EMPTY), videoUid, adViews, events)
    }

    @After
    fun release() = player.release()

    @Test
    fun eachPreRollOfTheVideoBecomesAnAdOfOneGroupBeforeTheContent() {
        // A TypeToken is needed because Items<PreRoll> is generic and Gson cannot read the type
        // argument from a class literal.
        val preRolls: Items<PreRoll> = JsonModule.gson().fromJson(
            """{"items":[
                {"uid":"p1","title":"One","video":{"url":"http://127.0.0.1/p1.mp4"},"blockFastForward":true,"skippableAfter":5},
                {"uid":"p2","title":"Two","video":{"url":"http://127.0.0.1/p2.mp4"},"blockFastForward":false,"skippableAfter":0}]}""",
            object : TypeToken<Items<PreRoll>>() {}.type,
        )
        loader(preRolls).startFor("video-1")

        assertEquals("video-1", askedFor)
        val state = states.last()
        // One ad group at time 0 means a pre-roll group that plays before the content.
        assertEquals(1, state.adGroupCount)
        assertEquals(0L, state.getAdGroup(0).timeUs)
        // Both pre-rolls become ads of that one group, in the server's order, through their video
        // URLs.
        assertEquals(
            listOf("http://127.0.0.1/p1.mp4", "http://127.0.0.1/p2.mp4"),
            state.getAdGroup(0).uris.map { it.toString() },
        )
    }

    @Test
    fun noPreRollsOrAFailurePlayTheContentAtOnceWithoutSkipButton() {
        // A failing getPreRolls; checkAdUiVisibility is then called on the loader left without
        // ads.
        loader(IOException("no server")).apply {
            startFor("video-1")
            checkAdUiVisibility()
        }
        // A second loader whose client returns an empty item list.
        loader(Items.create(emptyList<PreRoll>())).startFor("video-1")

        // The two loaders share states, so exactly one NONE from each is expected, meaning no ad
        // group in either case; no skip flag may be true.
        assertEquals(listOf(AdPlaybackState.NONE, AdPlaybackState.NONE), states)
        assertFalse(skipEnabled.any { it })
    }
}
