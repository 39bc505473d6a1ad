package aero.panasonic.inflight.services.contentdiscovery

import aero.panasonic.inflight.services.InFlightServices
import aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.contentdiscovery.IContentDiscoveryService
import aero.panasonic.inflight.services.service.DataError
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import aero.panasonic.inflight.services.utils.RequestType
import aero.panasonic.inflight.standin.IfeServerStandIn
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

/** The content discovery sub-service, got from the bound IfeDataService, over the IFE stand-in's content. */
@RunWith(RobolectricTestRunner::class)
class ContentDiscoveryServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var data: ServiceController<IfeDataService>
    private lateinit var service: IContentDiscoveryService
    private val callback = Callback()

    /**
     * Binder callbacks may come on another thread. The blocking queue hands them to the test
     * thread in the order they arrive.
     */
    private class Callback : IContentDiscoveryCallback.Stub() {
        val answers = LinkedBlockingQueue<Pair<String, Any>>()
        override fun onContentDiscoverySuccess(requestId: String, bundle: Bundle) { answers.add(requestId to bundle) }
        override fun onContentDiscoveryError(requestId: String, errorId: Int) { answers.add(requestId to errorId) }
        // Returns the oldest answer and waits up to 30 s. Throwing instead of returning null makes
        // a missing answer fail here, not later as a failed cast or comparison.
        fun next() = answers.poll(30, TimeUnit.SECONDS) ?: throw AssertionError("no answer")
    }

    @Before
    fun register() {
        data = IfeDataServiceBinding.bind(app)
        service = IContentDiscoveryService.Stub.asInterface(IfeDataServiceBinding.requestService(app, InFlightServices.CONTENT_DISCOVERY))
        // Registration comes before any request so that answers have a callback to reach. 3 is the
        // token that the requests below pass as well.
        service.registerContentDiscovery(callback, 3)
    }

    @After
    fun destroy() {
        data.destroy()
        // The restart undoes the stop made in the error test.
        IfeServerStandIn.restart()
    }

    /** The categories under the root category asked for come back as the server lists them. */
    @Test
    fun categoriesOfTheRootCategory() {
        val request = ContentDiscoveryRequestParcelable(RequestType.REQUEST_CD_CATEGORY, "economy").apply { lang = "fra"; rootCategory = "entertainment" }
        val requestId = service.sendContentDiscoveryRequest(request, 3, false)

        // The bundle is cast because the queue holds Any, so success and error answers can share
        // it.
        val (id, bundle) = callback.next()
        assertEquals(requestId, id)
        assertEquals("REQUEST_CD_CATEGORY", (bundle as Bundle).getString("request_type"))
        val categories = JSONObject(bundle.getString("data_response")!!).getJSONArray("data")
        assertEquals(listOf("movies", "tv"), (0 until categories.length()).map { categories.getJSONObject(it).getString("id") })
    }

    /** Without the IFE server a request comes back as "service not found". */
    @Test
    fun requestWithoutTheServerIsServiceNotFound() {
        IfeServerStandIn.stop()
        val requestId = service.sendContentDiscoveryRequest(ContentDiscoveryRequestParcelable(RequestType.REQUEST_CD_TAG, "economy"), 3, false)
        // A request id comes back at once even with the server stopped. The error arrives later,
        // through the callback.
        assertEquals(requestId to DataError.DATA_ERROR_SERVICE_NOT_FOUND.errorId, callback.next())
    }
}
