/*
 * Gets the crew cart service from the bound IfeDataService, registers one callback under id 5 and
 * sends update and list requests through it. Answers arrive on the callback's queue as triples of
 * request id, bundle and error code. Code 0 with a bundle marks success, and a null bundle with
 * the server's code marks an error. Each test takes the answers in the order it sent the requests,
 * using next. Setup asserts that registration has marked the carts ready before any request is
 * sent.
 */
package aero.panasonic.inflight.crew.services.crewcart

import aero.panasonic.inflight.services.InFlightServices
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartFilterParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.ICrewCartService
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import aero.panasonic.inflight.services.utils.RequestType
import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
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

/** The crew cart sub-service, got from the bound IfeDataService, with the IFE stand-in's carts. */
@RunWith(RobolectricTestRunner::class)
class CrewCartServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var data: ServiceController<IfeDataService>
    private lateinit var service: ICrewCartService
    private val callback = Callback()

    private class Callback : ICrewCartCallback.Stub() {
        // Callbacks can arrive on binder threads, so a blocking queue hands the answers to the
        // test thread in the order they arrived.
        val answers = LinkedBlockingQueue<Triple<String, Bundle?, Int>>()
        var ready = false
        override fun onCrewCartRequestSuccess(requestId: String, bundle: Bundle) { answers.add(Triple(requestId, bundle, 0)) }
        override fun onCrewCartsReady() { ready = true }
        override fun onError(requestId: String, errorCode: Int) { answers.add(Triple(requestId, null, errorCode)) }
        // Waits up to 30 seconds for the next answer and fails the test with no answer if none
        // arrives.
        fun next() = answers.poll(30, TimeUnit.SECONDS) ?: throw AssertionError("no answer")
    }

    @Before
    fun register() {
        data = IfeDataServiceBinding.bind(app)
        // requestService returns the binder of the named sub-service, which asInterface wraps for
        // calls.
        service = ICrewCartService.Stub.asInterface(IfeDataServiceBinding.requestService(app, InFlightServices.CREW_CART_V1_SERVICE))
        service.registerCrewCartCallback(5, callback)
        // Checked right after registering, so onCrewCartsReady must already have been called when
        // registerCrewCartCallback returns.
        assertTrue(callback.ready)
    }

    @After
    fun destroy() {
        data.destroy()
    }

    /**
     * Builds a request for one seat in the duty-free catalogue, in English for class J; items is
     * JSON array text, empty for a list request.
     */
    private fun request(type: RequestType, seat: String, items: String = "[]") = CrewCartRequestParcelable(type).apply {
        filterParcelable = CrewCartFilterParcelable().apply {
            seatNumber = seat; catalogId = "duty-free"; language = "en"; seatClass = "J"
            setItems(JSONArray(items))
        }
    }

    /** The crew fills a seat's cart with catalogue items; the seat's carts then list it, priced. */
    @Test
    fun seatCartIsFilledThenListed() {
        val requestId = service.sendCrewCartRequest(5, request(RequestType.REQUEST_CREW_CART_UPDATE, "12A", """[{"item_id":"df-101","quantity":2}]"""))
        val (id, bundle, _) = callback.next()
        assertEquals(requestId, id)
        val cart = JSONObject(bundle!!.getString("data")!!)
        // Two of df-101 were added, so the cart counts 2 items.
        assertEquals(2, cart.getInt("total_items"))

        service.sendCrewCartRequest(5, request(RequestType.REQUEST_CREW_CART_LIST, "12A"))
        val listed = JSONObject(callback.next().second!!.getString("data")!!).getJSONArray("data").getJSONObject(0)
        assertEquals(cart.getString("cart_id"), listed.getString("cart_id"))
        assertEquals("Sea Breeze eau de toilette 50 ml", listed.getJSONArray("items").getJSONObject(0).getString("title"))
        // Two units at 59 AUD each come to 118, the listed total; the title shows that df-101 is
        // the Sea Breeze item.
        assertEquals(118.0, listed.getJSONArray("total_price").getJSONObject(0).getDouble("total_amount"), 0.001)
    }

    /** An item the catalogue does not hold is refused: onError gets the server's code. */
    @Test
    fun itemNotInTheCatalogueIsRefused() {
        val requestId = service.sendCrewCartRequest(5, request(RequestType.REQUEST_CREW_CART_UPDATE, "14C", """[{"item_id":"W7","quantity":1}]"""))
        // W7 is not in the catalogue, so the error triple carries the request id, no bundle and
        // code 404.
        assertEquals(Triple(requestId, null, 404), callback.next())
    }
}
