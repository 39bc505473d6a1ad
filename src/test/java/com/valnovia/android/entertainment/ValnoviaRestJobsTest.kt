/*
 * Checks the REST jobs of the client that OnboardStandIn.client() builds against the server in
 * OnboardStandIn. Each test starts a client call in callback style through await or awaitPost,
 * then asserts on the parsed result and on the HTTP request or post the server recorded. The
 * server's request and post queues persist from one test to the next, so tests that check headers
 * or bodies first drain them with dropEarlierRequests. They then scan forward with lastRequestTo
 * or postTo until the expected path appears. Further tests cover the media cache that playback
 * calls fill, batched player events, and the argument checks in
 * ValnoviaEntertainmentClientFactory.create.
 */
package com.valnovia.android.entertainment

import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.valnovia.android.entertainment.OnboardStandIn.await
import com.valnovia.android.entertainment.OnboardStandIn.awaitPost
import com.valnovia.android.entertainment.OnboardStandIn.server
import com.valnovia.android.entertainment.exception.InvalidHostNameException
import com.valnovia.android.entertainment.exception.InvalidLogLevelException
import com.valnovia.android.entertainment.onboard.client.HttpErrorCodeException
import com.valnovia.android.entertainment.onboard.client.entity.AudioGroup
import com.valnovia.android.entertainment.onboard.client.entity.CustomStat
import com.valnovia.android.entertainment.onboard.client.entity.EventType
import com.valnovia.android.entertainment.onboard.client.entity.ItemType
import com.valnovia.android.entertainment.onboard.client.entity.Items
import com.valnovia.android.entertainment.onboard.client.entity.MediaType
import com.valnovia.android.entertainment.onboard.client.entity.Stat
import com.valnovia.android.entertainment.onboard.client.entity.UsageType
import com.valnovia.android.entertainment.onboard.client.entity.VideoItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.valnovia.OnboardServer
import java.util.Currency
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

/** The REST jobs of the client the app builds with ValnoviaEntertainmentClientFactory.create. */
@RunWith(AndroidJUnit4::class)
class ValnoviaRestJobsTest {

    /**
     * Polls both queues with a zero-second wait until each returns null, so nothing queued earlier
     * is left. Call it after the client is built and before the call under test, or a later scan
     * could match a request from client setup or from an earlier test.
     */
    private fun dropEarlierRequests() {
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) { /* earlier tests' requests */ }
        while (server.takePost(0, TimeUnit.SECONDS) != null) { /* earlier tests' posts */ }
    }

    /**
     * Takes requests in arrival order, drops those for other paths, and returns the first whose
     * encoded path equals path. That is the request the test just caused only if the queue was
     * drained beforehand. Each poll waits up to five seconds, and an empty poll fails the test
     * with the path in the message.
     */
    private fun lastRequestTo(path: String): OnboardServer.Request {
        while (true) {
            val request = server.takeRequest(5, TimeUnit.SECONDS) ?: error("no request to $path")
            if (request.url.encodedPath == path) return request
        }
    }

    /**
     * Same scan as lastRequestTo, but over the posted bodies. A post matches only when post.path
     * is exactly equal to path.
     */
    private fun postTo(path: String): OnboardServer.Post {
        while (true) {
            val post = server.takePost(5, TimeUnit.SECONDS) ?: error("nothing posted to $path")
            if (post.path == path) return post
        }
    }

    @Test
    fun getInfo_reportsTheServersApiVersion_withTheV20AcceptHeader() {
        val client = OnboardStandIn.client()
        // The drain comes after client() so that requests made while the client is built can't be
        // taken for the getInfo call.
        dropEarlierRequests()
        val info = await { client.getInfo(it) }
        assertEquals("2.1", info.apiVersion())
        assertEquals("VH-TST", info.aircraftId())
        val request = lastRequestTo("/api/info")
        // Requests carry the v2.0 media type even though the server reports apiVersion 2.1, while
        // player-event posts carry v2.1. The two versions are pinned separately.
        assertEquals("application/vnd.valnovia.ife.v2.0+json;charset=UTF-8", request.header("Accept"))
        // Only the prefix before the SDK version is checked, so the version that follows the slash
        // can change without failing this test.
        assertTrue(request.header("VALNOVIA-IFE-AGENT")!!.startsWith("valnovia-ife-android-sdk/"))
    }

    @Test
    fun getVideo_readsTheItemWithItsAttributesImagesAndPrice() {
        val client = OnboardStandIn.client()
        // A failed cast here would mean the server's item was parsed as a different kind of item.
        val video = await { client.getVideo("video-1", it) } as VideoItem
        assertEquals("Harbour Lights", video.title())
        assertEquals(MediaType.VIDEO_ITEM, video.type())
        assertEquals("new", video.attributes().getString("badge"))
        // Attributes are read through typed getters, so the year must arrive as a number that
        // getLong returns as 2024.
        assertEquals(2024L, video.attributes().getLong("year"))
        assertEquals("${OnboardStandIn.url}/img/video-1.png", video.galleryImages()[0].original().url())
        assertEquals(1920, video.displayDimensions().displayWidth())
        assertEquals("AUD", video.price().currency())
        // fields the server leaves out keep the builder's defaults
        val other = await { client.getVideo("video-2", it) } as VideoItem
        assertEquals(2, other.episode())
        assertEquals("", other.cast())
    }

    @Test
    fun getVideo_unknownUid_isAnHttpError() {
        val client = OnboardStandIn.client()
        // await passes the failure on as an ExecutionException whose cause is the
        // HttpErrorCodeException. If nothing were thrown, failure would be null, and the cast
        // would fail the test.
        val failure = runCatching { await { client.getVideo("no-such-video", it) } }.exceptionOrNull()
        assertTrue((failure as ExecutionException).cause is HttpErrorCodeException)
    }

    @Test
    fun catalogueLists_followTheCategoryAndGenreAsked() {
        val client = OnboardStandIn.client()
        val categories = await { client.getVideoCategories(null, it) }
        // Uids are compared as an ordered list, so any change to the server's order fails the
        // test.
        assertEquals(listOf("cat-movies", "cat-docos"), categories.subcategories().map { it.uid() })
        // The category goes in the first argument and the genre in the second, with null for the
        // other filters. Each filter matches exactly one video here.
        val docos = await { client.getVideos("cat-docos", null, null, null, it) }
        assertEquals(listOf("video-2"), docos.items().map { it.uid() })
        val drama = await { client.getVideos(null, "genre-drama", null, null, it) }
        assertEquals(listOf("video-1"), drama.items().map { it.uid() })
        assertEquals(listOf("Jazz"), await { client.getAudioGenres(null, it) }.items().map { it.name() })
    }

    @Test
    fun getAudio_readsTheAlbumWithItsTracks() {
        val client = OnboardStandIn.client()
        val album = await { client.getAudio("album-1", it) } as AudioGroup
        assertEquals("The Cabin Crew", album.artist())
        assertEquals(listOf("track-1", "track-2"), album.items().map { it.uid() })
        assertEquals(215, album.items()[0].length())
    }

    @Test
    fun playbackAndPreRolls_areReturnedAndCachedForPlayerAnalytics() {
        // The cast to ValnoviaEntertainmentClientImpl gives the test access to the mediaCache
        // field.
        val client = OnboardStandIn.client() as ValnoviaEntertainmentClientImpl
        val video = await { client.getVideoPlayback("video-1", it) }
        assertEquals("${OnboardStandIn.url}/media/video-1.mp4", video.source())
        val audio = await { client.getAudioPlayback("track-1", it) }
        // Audio playback is compared as a Uri, while video playback exposes source() as a String.
        assertEquals(Uri.parse("${OnboardStandIn.url}/media/track-1.m4a"), audio.uri())
        val preRolls = await { client.getPreRolls("video-1", it) }
        assertEquals(5, preRolls.items()[0].skippableAfter())
        assertTrue(preRolls.items()[0].blockFastForward())

        // Entries are keyed by item uid and are filled only as a side effect of the three calls
        // above, which must run first. The video-1 entry joins the playback URI with the pre-roll
        // uids from getPreRolls.
        val cached = client.mediaCache.get("video-1")
        assertEquals(Uri.parse("${OnboardStandIn.url}/media/video-1.mp4"), cached.uri())
        assertEquals(listOf("preroll-1"), cached.preRollUids())
        // The track-1 entry comes from getAudioPlayback and is typed AUDIO_ITEM.
        assertEquals(MediaType.AUDIO_ITEM, client.mediaCache.get("track-1").type())
    }

    @Test
    fun setCurrency_isSentWithLaterRequests() {
        val client = OnboardStandIn.client()
        // The currency is set before the drain. The request after it must carry the ISO code in
        // X-Currency.
        client.setCurrency(Currency.getInstance("AUD"))
        dropEarlierRequests()
        await { client.getInfo(it) }
        assertEquals("AUD", lastRequestTo("/api/info").header("X-Currency"))
    }

    @Test
    fun flightDataAndAds() {
        val client = OnboardStandIn.client()
        val map = await { client.getMovingMap(it) }
        assertEquals("XX123", map.flightInfo().flightNumber())
        // The progress is a double, so it is compared with a 1e-9 tolerance.
        assertEquals(0.55, map.flightProgress().progress(), 1e-9)
        val ads = await { client.getAds(it) }
        // The target URL stays the relative "/shop" as sent; it is not joined to the base URL.
        assertEquals("/shop", ads.items()[0].targetUrl())
        assertEquals("cat-movies", ads.items()[0].categories()[0].categoryUid())
    }

    @Test
    fun playerEvents_areBatchedAndPostedWhileOnboard() {
        val client = OnboardStandIn.client()
        dropEarlierRequests()
        // Playback for video-1 is fetched first. addPlayerEvent only receives the URI, yet the
        // post must name itemId video-1.
        await { client.getVideoPlayback("video-1", it) }
        // ExoPlayer's EventTime takes realtime 0, empty timelines and 12_000 ms for both the event
        // and the current playback position. That 12_000 is the "position":12000 checked in the
        // body.
        val eventTime = AnalyticsListener.EventTime(0L, Timeline.EMPTY, 0, null, 12_000L, Timeline.EMPTY, 0, null, 12_000L, 0L)
        client.addPlayerEvent(eventTime, Uri.parse("${OnboardStandIn.url}/media/video-1.mp4"), EventType.PLAY, null)

        // Events are batched rather than posted at once. Running two minutes of main-looper time
        // lets the batch be sent before postTo polls.
        OnboardStandIn.idleMain(TimeUnit.MINUTES.toMillis(2))

        val post = postTo("/api/stats/player/events")
        // Event posts use the v2.1 content type, unlike the v2.0 Accept header on reads.
        assertEquals("application/vnd.valnovia.ife.v2.1+json;charset=UTF-8", post.contentType)
        assertTrue(post.body, post.body.contains("\"eventType\":\"play\""))
        assertTrue(post.body, post.body.contains("\"itemId\":\"video-1\""))
        assertTrue(post.body, post.body.contains("\"position\":12000"))
    }

    @Test
    fun usageAndCustomStats_arePosted() {
        val client = OnboardStandIn.client()
        dropEarlierRequests()
        // awaitPost blocks until postStats reports completion. The body is then read from the
        // server's post queue.
        awaitPost { client.postStats(Items.create(listOf(Stat.create("video-1", ItemType.VIDEO_ITEM, UsageType.IMPRESSION))), it) }
        val usage = postTo("/api/stats/content-usage")
        assertTrue(usage.body, usage.body.contains("\"itemId\":\"video-1\""))

        // The Bundle's entries must appear in the custom-event JSON as string fields, e.g.
        // "stars":"5".
        val value = Bundle().apply { putString("stars", "5") }
        awaitPost { client.postCustomStats(Items.create(listOf(CustomStat.create("video-1", value, "rating"))), it) }
        val custom = postTo("/api/stats/custom-events")
        assertTrue(custom.body, custom.body.contains("\"itemId\":\"video-1\""))
        assertTrue(custom.body, custom.body.contains("\"key\":\"rating\""))
        assertTrue(custom.body, custom.body.contains("\"stars\":\"5\""))
    }

    @Test
    fun create_rejectsBadBaseUrlsAndLogLevels() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The three URLs use an ftp scheme, have no scheme at all, or end in a slash. Each must
        // raise InvalidHostNameException, which shows the URL is checked even when the log level
        // is 7.
        for (bad in listOf("ftp://127.0.0.1", "127.0.0.1:8080", OnboardStandIn.url + "/")) {
            val failure = runCatching { ValnoviaEntertainmentClientFactory.create(context, bad, 7, false) }.exceptionOrNull()
            assertTrue("$bad: $failure", failure is InvalidHostNameException)
        }
        // A valid URL with log level 30 gives InvalidLogLevelException.
        val failure = runCatching { ValnoviaEntertainmentClientFactory.create(context, OnboardStandIn.url, 30, false) }.exceptionOrNull()
        assertTrue("$failure", failure is InvalidLogLevelException)
        // A base URL with a path but no trailing slash, at level 2, gives a client.
        assertNotNull(ValnoviaEntertainmentClientFactory.create(context, OnboardStandIn.url + "/ife", 2, false))
    }
}
