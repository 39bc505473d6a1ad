/*
 * Binds IfeDataService through IfeDataServiceBinding before each test, asks it for the
 * recommendation sub-service's binder, registers a callback under reference id 4, and destroys the
 * service afterwards. Answers come back into the callback's queue. The test sends its request
 * under the same reference id and matches the answer's request id to the id the send call
 * returned. It then reads the media uris out of the bundle's JSON.
 */
package aero.panasonic.inflight.services.recommendation

import aero.panasonic.inflight.services.InFlightServices
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import aero.panasonic.inflight.services.utils.RequestType
import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The recommendation sub-service, got from the bound IfeDataService, over the IFE stand-in's media. */
@RunWith(RobolectricTestRunner::class)
class RecommendationsServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var data: ServiceController<IfeDataService>
    private lateinit var service: IRecommendationService
    private val callback = Callback()

    /**
     * Each answer is queued as a pair of request id and either the success bundle or the error id,
     * so next() hands both kinds out in arrival order.
     */
    private class Callback : IRecommendationCallback.Stub() {
        val answers = LinkedBlockingQueue<Pair<String, Any>>()
        var ready = false
        override fun onRecommendationRequestSuccess(requestId: String, bundle: Bundle) { answers.add(requestId to bundle) }
        override fun onRecommendationRequestError(requestId: String, errorId: Int) { answers.add(requestId to errorId) }
        // Sets the flag that register() asserts straight after registering, with no wait, so the
        // service must call this during registerRecommendationCallback.
        override fun onRecommendationServiceReady() { ready = true }
        // Blocks for up to 30 seconds for the next answer, so a missing answer fails the test
        // instead of hanging it.
        fun next() = answers.poll(30, TimeUnit.SECONDS) ?: throw AssertionError("no answer")
    }

    @Before
    fun register() {
        data = IfeDataServiceBinding.bind(app)
        service = IRecommendationService.Stub.asInterface(IfeDataServiceBinding.requestService(app, InFlightServices.RECOMMENDATION_V1_SERVICE))
        // Reference id 4 must match the one the request is sent under below, or the request is not
        // tied to this callback.
        service.registerRecommendationCallback(4, callback)
        assertTrue(callback.ready)
    }

    @After
    fun destroy() {
        data.destroy()
    }

    /** Trending media: the most viewed of the content type asked, the blacklisted left out, up to the limit. */
    @Test
    fun trendingMediaAreTheMostViewedOfTheType() {
        val request = RecommendationRequestParcelable(RequestType.REQUEST_TRENDING_MEDIA).apply {
            contentType = "movie"; blackListedMediaUris = listOf("media://movie/harbour-lights"); mediaResponseLimit = 2
        }
        val requestId = service.sendRecommendationRequest(4, request)

        val (id, bundle) = callback.next()
        assertEquals(requestId, id)
        // A success bundle carries its JSON under data_response; an error answer puts an Int in
        // the pair, the cast to Bundle throws, and the test fails.
        val media = JSONObject((bundle as Bundle).getString("data_response")!!).getJSONArray("media")
        // harbour-lights is dropped by the blacklist, and the limit of 2 keeps only the first two
        // that remain, in the service's ranking order.
        assertEquals(listOf("media://movie/ocean-voyage", "media://movie/paper-kites"),
            (0 until media.length()).map { media.getJSONObject(it).getString("media_uri") })
    }
}
