package aero.panasonic.inflight.services.optimizedmetadata

import aero.panasonic.inflight.services.data.fs.volley.LoopbackIfeServer
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService
import aero.panasonic.inflight.services.utils.RequestType
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MetadataServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private companion object {
        const val LIST = "/inflight/metadata/v1/media_metadata_list"
    }

    private class Callback : IMetadataCallback.Stub() {
        val answers = LinkedBlockingQueue<Pair<String, Any>>()
        override fun onMetadataSuccess(requestId: String, bundle: Bundle) { answers.add(requestId to bundle) }
        override fun onMetadataError(requestId: String, errorId: Int, errorMessage: String?) { answers.add(requestId to errorId) }
        fun next() = answers.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no answer")
    }

    /** The metadata of a list of media is asked in one request with the uris; the callback gets the answer. */
    @Test
    fun mediaMetadataListIsAskedAndDelivered() {
        LoopbackIfeServer().use { server ->
            server.answer(LIST, """{"data":[{"media_uri":"/m/1","title":"One"}]}""")
            // The service sets its listener on the request it has sent: the answer waits for that.
            server.gate = CountDownLatch(1)
            val callback = Callback()
            val service = IMetadataService.Stub.asInterface(MetadataService.getInstance(context))
            service.registerMetadataCallback(callback, 8, false)

            val filter = MetadataFilterParcelable().apply { mediaUriList = listOf("/m/1", "/m/2"); lang = "en" }
            val requestId = service.sendMetadataRequest(MetadataRequestParcelable(RequestType.REQUEST_MEDIA_METADATA_LIST, filter), 8, false)
            server.gate.countDown()

            val query = Uri.parse("http://x/?" + server.next(LIST).query)
            assertEquals("/m/1,/m/2", query.getQueryParameter("mediaUriList"))
            assertEquals("en", query.getQueryParameter("lang"))
            val (id, bundle) = callback.next()
            assertEquals(requestId, id)
            assertEquals("One", JSONObject((bundle as Bundle).getString("data_response")!!).getJSONArray("data").getJSONObject(0).getString("title"))
        }
    }

    /**
     * A list longer than MAX_REQUEST_LIMIT goes out in batches of at most that many uris; the callback gets
     * one answer with the entries of all batches in the list's order.
     */
    @Test
    fun longListIsSentInBatchesAndMerged() {
        LoopbackIfeServer().use { server ->
            server.answerBy(LIST) { request ->
                val uris = Uri.parse("http://x/?" + request.query).getQueryParameter("mediaUriList")!!.split(",")
                JSONObject().put("data", org.json.JSONArray(uris.map { JSONObject().put("media_uri", it) })).toString()
            }
            server.gate = CountDownLatch(1)
            val callback = Callback()
            val service = IMetadataService.Stub.asInterface(MetadataService.getInstance(context))
            service.registerMetadataCallback(callback, 9, false)

            val uris = (1..MetadataService.MAX_REQUEST_LIMIT + 5).map { "/m/$it" }
            val filter = MetadataFilterParcelable().apply { mediaUriList = uris }
            val requestId = service.sendMetadataRequest(MetadataRequestParcelable(RequestType.REQUEST_MEDIA_METADATA_LIST, filter), 9, false)
            server.gate.countDown()

            val sizes = listOf(server.next(LIST), server.next(LIST)).map {
                Uri.parse("http://x/?" + it.query).getQueryParameter("mediaUriList")!!.split(",").size
            }
            assertEquals(listOf(MetadataService.MAX_REQUEST_LIMIT, 5), sizes.sortedDescending())
            val (id, bundle) = callback.next()
            assertEquals(requestId, id)
            val data = JSONObject((bundle as Bundle).getString("data_response")!!).getJSONArray("data")
            assertEquals(uris, (0 until data.length()).map { data.getJSONObject(it).getString("media_uri") })
        }
    }
}
