package aero.panasonic.inflight.crew.services.crewcart

import aero.panasonic.inflight.services.data.fs.volley.LoopbackIfeServer
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartFilterParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService
import aero.panasonic.inflight.services.utils.RequestType
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CrewCartServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private class Callback : ICrewCartCallback.Stub() {
        val answers = LinkedBlockingQueue<Triple<String, Bundle?, Int>>()
        var ready = false
        override fun onCrewCartRequestSuccess(requestId: String, bundle: Bundle) { answers.add(Triple(requestId, bundle, 0)) }
        override fun onCrewCartsReady() { ready = true }
        override fun onError(requestId: String, errorCode: Int) { answers.add(Triple(requestId, null, errorCode)) }
        fun next() = answers.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no answer")
    }

    private fun request(type: RequestType) = CrewCartRequestParcelable(type).apply {
        filterParcelable = CrewCartFilterParcelable().apply {
            seatNumber = "12A"; catalogId = "C1"; language = "en"; seatClass = "J"
            setItems(JSONArray("""[{"item_id":"W7","quantity":2}]"""))
        }
    }

    /** A crew cart update posts the seat's cart to the IFE server; the callback gets the server's cart. */
    @Test
    fun updatePostsTheCartAndAnswersTheCallback() {
        LoopbackIfeServer().use { server ->
            server.answer("/inflight/services/cmi/catalogs/shopping/carts/v1/modify", """{"cart_id":"K9","total":2}""")
            val callback = Callback()
            val service = ICrewCartService.Stub.asInterface(CrewCartService.getInstance(context))
            service.registerCrewCartCallback(5, callback)
            assertTrue(callback.ready)

            val requestId = service.sendCrewCartRequest(5, request(RequestType.REQUEST_CREW_CART_UPDATE))

            val sent = server.next("/inflight/services/cmi/catalogs/shopping/carts/v1/modify")
            assertEquals("POST", sent.method)
            val params = JSONObject(sent.body).getJSONObject("params")
            assertEquals("12A", params.getString("seat"))
            assertEquals("C1", params.getString("catalog_id"))
            assertEquals(2, params.getJSONArray("items").getJSONObject(0).getInt("quantity"))
            val (id, bundle, _) = callback.next()
            assertEquals(requestId, id)
            assertEquals("K9", JSONObject(bundle!!.getString("data")!!).getString("cart_id"))
        }
    }

    /** The cart list is asked with its filter in the query; an "error" answer reaches onError with the server's code. */
    @Test
    fun listAskedByFilterAndServerErrorReported() {
        LoopbackIfeServer().use { server ->
            server.answer("/inflight/services/cmi/catalogs/shopping/carts/v1/show", """{"error":{"code":4101}}""")
            val callback = Callback()
            val service = ICrewCartService.Stub.asInterface(CrewCartService.getInstance(context))
            service.registerCrewCartCallback(6, callback)

            val requestId = service.sendCrewCartRequest(6, request(RequestType.REQUEST_CREW_CART_LIST))

            assertEquals("catalog_id=C1&seat=12A&seat_class=J&lang=en", server.next("/inflight/services/cmi/catalogs/shopping/carts/v1/show").query)
            assertEquals(Triple(requestId, null, 4101), callback.next())
        }
    }
}
