/*
 * Drives the global cart sub-service binder, got from the bound IfeDataService, through a cart's
 * life: register, create, add items and delete. Every call names a caller token and carts are kept
 * per token, so the two tests use different tokens and app names. The Callback queues each answer
 * in arrival order: "ready" on registration, a pair of request id and bundle on success, and a
 * pair of request id and code on error. Each asynchronous step must therefore be followed by
 * next() before the next step reads state.
 */
package aero.panasonic.inflight.services.globalcart

import aero.panasonic.inflight.services.InFlightServices
import aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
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

/** The global cart sub-service, got from the bound IfeDataService, with the IFE stand-in's carts. */
@RunWith(RobolectricTestRunner::class)
class GlobalCartServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var data: ServiceController<IfeDataService>
    private lateinit var service: IGlobalCartService
    private val callback = Callback()

    private class Callback : IGlobalCartCallback.Stub() {
        // Holds Any because the ready, success and error answers differ in type.
        val answers = LinkedBlockingQueue<Any>()
        override fun onShoppingCartsReady() { answers.add("ready") }
        override fun onShoppingCartRequestSuccess(requestId: String, bundle: Bundle) { answers.add(requestId to bundle) }
        override fun onShoppingCartRequestError(requestId: String?, errorCode: Int) { answers.add(requestId to errorCode) }
        // Blocks up to 30 s for the next answer and throws instead of returning null.
        fun next() = answers.poll(30, TimeUnit.SECONDS) ?: throw AssertionError("no answer")
    }

    @Before
    fun register() {
        data = IfeDataServiceBinding.bind(app)
        service = IGlobalCartService.Stub.asInterface(IfeDataServiceBinding.requestService(app, InFlightServices.GLOBAL_CART_V1))
    }

    @After
    fun destroy() {
        data.destroy()
    }

    /**
     * An app's carts are fetched when it registers; a cart it creates holds the catalogue items with
     * their titles, more of an item are added to it, and a deleted cart is gone.
     */
    @Test
    fun cartIsCreatedFilledAndDeleted() {
        service.registerGlobalCartCallback(1, "com.example.shop", callback)
        // Registration triggers the fetch of the app's carts, and "ready" marks its end. The cart
        // list is read only after that.
        assertEquals("ready", callback.next())
        // getShoppingCarts answers synchronously with a Bundle keyed by cart id, and a newly
        // registered app has none.
        assertEquals(0, service.getShoppingCarts(1).size())

        // The Bundle maps a catalogue item id to a quantity. The returned request id is matched
        // against the id in the callback's answer.
        val created = service.createShoppingCart(1, Bundle().apply { putInt("df-102", 1) })
        val (id, bundle) = callback.next() as Pair<*, *>
        assertEquals(created, id)
        val cartId = (bundle as Bundle).getString("cart_id")!!
        assertEquals("Pilot chronograph", JSONObject(bundle.getString("data")!!).getJSONArray("items").getJSONObject(0).getString("title"))

        // Adding 2 more of df-102 to a cart that holds 1 gives the quantity of 3 checked below.
        service.addShoppingCartItems(1, cartId, Bundle().apply { putInt("df-102", 2) })
        // The answer is taken only so the add has finished before the cart is read back.
        callback.next()
        val item = JSONObject(service.getShoppingCarts(1).getString(cartId)!!).getJSONArray("items").getJSONObject(0)
        assertEquals(3, item.getInt("quantity"))

        service.deleteShoppingCart(1, cartId)
        callback.next()
        assertEquals(0, service.getShoppingCarts(1).size())
    }

    /** Items added to a cart the app does not have are refused with the server's code. */
    @Test
    fun unknownCartIsRefused() {
        service.registerGlobalCartCallback(2, "com.example.other", callback)
        assertEquals("ready", callback.next())
        // GC-none is not a cart of token 2, so the server's 404 comes back as the error code.
        val requestId = service.addShoppingCartItems(2, "GC-none", Bundle().apply { putInt("df-102", 1) })
        assertEquals(requestId to 404, callback.next())
    }
}
