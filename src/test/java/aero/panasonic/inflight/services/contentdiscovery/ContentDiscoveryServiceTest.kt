package aero.panasonic.inflight.services.contentdiscovery

import aero.panasonic.inflight.services.data.fs.volley.LoopbackIfeServer
import aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService
import aero.panasonic.inflight.services.service.DataError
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
class ContentDiscoveryServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private class Callback : IContentDiscoveryCallback.Stub() {
        val answers = LinkedBlockingQueue<Pair<String, Any>>()
        override fun onContentDiscoverySuccess(requestId: String, bundle: Bundle) { answers.add(requestId to bundle) }
        override fun onContentDiscoveryError(requestId: String, errorId: Int) { answers.add(requestId to errorId) }
        fun next() = answers.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no answer")
    }

    /**
     * A category request asks the IFE server for the categories in the passenger's language; the callback
     * gets the answer; a request the server cannot answer comes back as "service not found".
     */
    @Test
    fun categoriesAreAskedInTheLanguageAndDelivered() {
        LoopbackIfeServer().use { server ->
            server.answer("/inflight/contentdiscovery/v1/category", """{"categories":[{"id":"movies"}]}""")
            val callback = Callback()
            val service = IContentDiscoveryService.Stub.asInterface(ContentDiscoveryService.getInstance(context))
            service.registerContentDiscovery(callback, 3)

            val request = ContentDiscoveryRequestParcelable(RequestType.REQUEST_CD_CATEGORY, "economy").apply {
                lang = "fr"; rootCategory = "root"
            }
            val requestId = service.sendContentDiscoveryRequest(request, 3, false)

            val sent = server.next("/inflight/contentdiscovery/v1/category")
            assertEquals("fr", sent.headers["accept-language"])
            assertTrue(sent.query!!.split("&").containsAll(listOf("rootCategory=root", "lang=fr")))
            val (id, bundle) = callback.next()
            assertEquals(requestId, id)
            bundle as Bundle
            assertEquals("REQUEST_CD_CATEGORY", bundle.getString("request_type"))
            assertEquals("movies", JSONObject(bundle.getString("data_response")!!).getJSONArray("categories").getJSONObject(0).getString("id"))

            val tags = service.sendContentDiscoveryRequest(ContentDiscoveryRequestParcelable(RequestType.REQUEST_CD_TAG, "economy"), 3, false)
            server.next("/inflight/contentdiscovery/v1/tag")
            assertEquals(tags to DataError.DATA_ERROR_SERVICE_NOT_FOUND.errorId, callback.next())
        }
    }
}
