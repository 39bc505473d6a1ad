/*
 * Checks that async loaders dispatched through a redux store built on WebMediaReducer move
 * WebMediaState from LOADING to CONTENT or ERROR and set the start flags. Each test builds a
 * client with a java.lang.reflect.Proxy that answers through the call's last argument, its
 * callback, on a separate thread, and joins that thread before returning. The test then idles the
 * main looper and reads the ordered states the init-time subscriber collected.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.modules.valnovia.legacy.async.LoadAudioPlayback
import au.com.calretec.qstreaming.modules.valnovia.legacy.async.LoadVideoPlayback
import au.com.calretec.qstreaming.modules.valnovia.legacy.async.LoadWebAudio
import com.valnovia.android.entertainment.ValnoviaEntertainmentClient
import com.valnovia.android.entertainment.di.module.JsonModule
import com.valnovia.android.entertainment.onboard.client.OnboardCallback
import com.valnovia.android.entertainment.onboard.client.entity.AudioGroup
import com.valnovia.android.entertainment.onboard.client.entity.Playback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import redux.StoreFactory
import redux.StoreLogger
import redux.StoreOptions
import redux.StoreSubscriber
import redux.toAsync
import java.io.IOException
import java.lang.reflect.Proxy

/** The web portal's store: async loaders dispatch through the store into WebMediaReducer. */
@RunWith(RobolectricTestRunner::class)
class WebMediaStoreTest {

    // Built the way ValnoviaSDKModule.provideValnoviaStore builds it.
    private val store = StoreFactory.builder(WebMediaReducer())
        .withEnhancers(StoreOptions(), StoreLogger(ApplicationProvider.getApplicationContext()))
        .build()
    /**
     * Holds every state the subscriber receives, in order, so an extra or missing emission makes
     * the full-sequence lceState assertions fail.
     */
    private val states = mutableListOf<WebMediaState>()

    init {
        // The subscription is made in init, before any test dispatches, so the first LOADING state
        // is recorded too.
        store.subscribe(WebMediaState::class.java, object : StoreSubscriber<WebMediaState> {
            override fun update(state: WebMediaState) { states += state }
        })
    }

    /** A client whose calls answer through their callback with [answer] (a value or a Throwable). */
    private fun client(answer: Any): ValnoviaEntertainmentClient =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ValnoviaEntertainmentClient::class.java)) { _, _, args ->
            @Suppress("UNCHECKED_CAST")
            val callback = args.last() as OnboardCallback<Any>
            // The SDK answers on its own thread.
            Thread { if (answer is Throwable) callback.onError(answer) else callback.onSuccess(answer) }.apply { start(); join() }
            // The proxied call itself yields null; results reach the loader only through the
            // callback.
            null
        } as ValnoviaEntertainmentClient

    /**
     * Runs everything queued on the main looper, so work posted there from the callback thread
     * reaches the store before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun videoPlaybackLoadsThroughTheStoreAndAsksToStartTheVideo() {
        val playback = JsonModule.gson().fromJson("""{"src":"http://127.0.0.1/v.mpd","drmToken":""}""", Playback::class.java)
        store.dispatch(LoadVideoPlayback(client(playback), "v1").toAsync())
        idle()

        // Exactly two emissions: the loader's LOADING state, then CONTENT once onSuccess delivers
        // the playback.
        assertEquals(listOf(LceState.LOADING, LceState.CONTENT), states.map { it.lceState })
        assertTrue(states.last().shouldStartVideoPlayback)
        assertFalse(states.last().shouldStartAudioPlayback)
        // The playback kept in state is the parsed one; its source() gives back the JSON's src.
        assertEquals("http://127.0.0.1/v.mpd", states.last().playback.source())
    }

    @Test
    fun failuresEndInTheErrorStateWithoutAStartFlag() {
        // This client's callback gets onError with the IOException instead of a value.
        store.dispatch(LoadAudioPlayback(client(IOException("down")), "a1").toAsync())
        idle()

        assertEquals(LceState.ERROR, states.last().lceState)
        // After an error, neither playback may be started.
        assertFalse(states.last().shouldStartAudioPlayback || states.last().shouldStartVideoPlayback)
    }

    @Test
    fun aLoadedWebAudioGroupIsKeptAndStartsNothingYet() {
        val group = JsonModule.gson().fromJson("""{"uid":"g1","type":"audio","title":"Group","items":[{"uid":"t1","title":"Track"}]}""", AudioGroup::class.java)
        store.dispatch(LoadWebAudio(client(group), "g1").toAsync())
        idle()

        // Loading shows (the web loaders' own loading actions reach the reducer) before the content.
        assertEquals(listOf(LceState.LOADING, LceState.CONTENT), states.map { it.lceState })
        // The group is stored as state.audio with its single parsed item, and audioLoaded is set.
        assertTrue(states.last().audioLoaded)
        assertEquals("t1", (states.last().audio as AudioGroup).items().single().uid())
        // Unlike a video playback load, a loaded audio group does not raise the start flag.
        assertFalse(states.last().shouldStartAudioPlayback)
    }
}
