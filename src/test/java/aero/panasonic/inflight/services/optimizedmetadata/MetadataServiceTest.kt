package aero.panasonic.inflight.services.optimizedmetadata

import aero.panasonic.inflight.services.InFlightServices
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import aero.panasonic.inflight.services.utils.RequestType
import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The optimized metadata sub-service, got from the bound IfeDataService, over the IFE stand-in's media. */
@RunWith(RobolectricTestRunner::class)
class MetadataServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var data: ServiceController<IfeDataService>
    private lateinit var service: IMetadataService
    private val callback = Callback()

    private class Callback : IMetadataCallback.Stub() {
        val answers = LinkedBlockingQueue<Pair<String, Any>>()
        override fun onMetadataSuccess(requestId: String, bundle: Bundle) { answers.add(requestId to bundle) }
        override fun onMetadataError(requestId: String, errorId: Int, errorMessage: String?) { answers.add(requestId to errorId) }
        fun next() = answers.poll(30, TimeUnit.SECONDS) ?: throw AssertionError("no answer")
    }

    @Before
    fun register() {
        data = IfeDataServiceBinding.bind(app)
        service = IMetadataService.Stub.asInterface(IfeDataServiceBinding.requestService(app, InFlightServices.METADATA_V1_SERVICE))
        service.registerMetadataCallback(callback, 8, false)
    }

    @After
    fun destroy() {
        data.destroy()
    }

    /** The media uris of the metadata answered for a list of uris. */
    private fun metadataOf(uris: List<String>): List<String> {
        val filter = MetadataFilterParcelable().apply { mediaUriList = uris; lang = "eng" }
        val requestId = service.sendMetadataRequest(MetadataRequestParcelable(RequestType.REQUEST_MEDIA_METADATA_LIST, filter), 8, false)
        val (id, bundle) = callback.next()
        assertEquals(requestId, id)
        val media = JSONObject((bundle as Bundle).getString("data_response")!!).getJSONArray("data")
        return (0 until media.length()).map { media.getJSONObject(it).getString("media_uri") }
    }

    /** The metadata of a list of media: the server's entries of the uris asked for. */
    @Test
    fun mediaMetadataListIsAskedAndDelivered() {
        assertEquals(listOf("media://movie/city-lights", "media://tv/harbour-tales"),
            metadataOf(listOf("media://movie/city-lights", "media://tv/harbour-tales", "media://movie/not-on-board")))
    }

    /**
     * A list longer than MAX_REQUEST_LIMIT goes out in batches of at most that many uris; the callback
     * gets one answer with the entries of all batches in the list's order.
     */
    @Test
    fun longListIsSentInBatchesAndMerged() {
        val uris = (1..MetadataService.MAX_REQUEST_LIMIT - 1).map { "media://movie/not-on-board-$it" } +
            listOf("media://movie/ocean-voyage", "media://movie/city-lights", "media://album/night-trains")
        assertEquals(listOf("media://movie/ocean-voyage", "media://movie/city-lights", "media://album/night-trains"), metadataOf(uris))
    }
}
