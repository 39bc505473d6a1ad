package aero.panasonic.inflight.services.recommendation

import aero.panasonic.inflight.services.data.fs.volley.LoopbackIfeServer
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable
import aero.panasonic.inflight.services.utils.RequestType
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RecommendationsServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private class Callback : IRecommendationCallback.Stub() {
        val answers = LinkedBlockingQueue<Pair<String, Any>>()
        var ready = false
        override fun onRecommendationRequestSuccess(requestId: String, bundle: Bundle) { answers.add(requestId to bundle) }
        override fun onRecommendationRequestError(requestId: String, errorId: Int) { answers.add(requestId to errorId) }
        override fun onRecommendationServiceReady() { ready = true }
        fun next() = answers.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no answer")
    }

    /** Trending media are asked with the content type and categories; the callback gets the server's list. */
    @Test
    fun trendingMediaAreAskedAndDelivered() {
        LoopbackIfeServer().use { server ->
            server.answer("/inflight/services/recommendation/v1/get_trending", """{"media":[{"media_uri":"/m/1"}]}""")
            val callback = Callback()
            val service = IRecommendationService.Stub.asInterface(RecommendationsService.getInstance(context))
            service.registerRecommendationCallback(4, callback)
            assertTrue(callback.ready)

            val request = RecommendationRequestParcelable(RequestType.REQUEST_TRENDING_MEDIA).apply {
                contentType = "movie"; categories = listOf("drama", "comedy"); mediaResponseLimit = 5
            }
            val requestId = service.sendRecommendationRequest(4, request)

            assertEquals("content_type=movie&category_list=drama,comedy&request_limit=5", server.next("/inflight/services/recommendation/v1/get_trending").query)
            val (id, bundle) = callback.next()
            assertEquals(requestId, id)
            assertTrue(requestId.startsWith("REQUEST_TRENDING_MEDIA"))
            val media = JSONObject((bundle as Bundle).getString("data_response")!!).getJSONArray("media")
            assertEquals("/m/1", media.getJSONObject(0).getString("media_uri"))
        }
    }
}
