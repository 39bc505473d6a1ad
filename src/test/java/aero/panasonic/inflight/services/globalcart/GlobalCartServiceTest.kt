package aero.panasonic.inflight.services.globalcart

import aero.panasonic.inflight.services.data.fs.volley.LoopbackIfeServer
import aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GlobalCartServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private class Callback : IGlobalCartCallback.Stub() {
        val answers = LinkedBlockingQueue<Any>()
        override fun onShoppingCartsReady() { answers.add("ready") }
        override fun onShoppingCartRequestSuccess(requestId: String, bundle: Bundle) { answers.add(requestId to bundle) }
        override fun onShoppingCartRequestError(requestId: String?, errorCode: Int) { answers.add(requestId to errorCode) }
        fun next() = answers.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no answer")
    }

    /**
     * An app's carts are fetched when it registers; a new cart is created on the IFE server with its items
     * and then belongs to the app's carts.
     */
    @Test
    fun cartsAreFetchedThenACartIsCreated() {
        LoopbackIfeServer().use { server ->
            server.answer("/inflight/services/catalogs/global_cart/v1/all_items",
                """{"data":[{"cart_id":"A1","items":[{"uri":"/p/1","quantity":1,"title":"Tea","price":[]}]}]}""")
            server.answer("/inflight/services/catalogs/global_cart/v1/create",
                """{"data":{"cart_id":"B2","items":[{"uri":"/p/7","quantity":3,"title":"Pen","price":[]}]}}""")
            val callback = Callback()
            val service = IGlobalCartService.Stub.asInterface(GlobalCartService.getInstance(context))

            service.registerGlobalCartCallback(1, "com.example.shop", callback)
            val fetch = server.next("/inflight/services/catalogs/global_cart/v1/all_items")
            assertEquals("com.example.shop", fetch.headers["package_name"])
            assertEquals("ready", callback.next())
            assertEquals(setOf("A1"), service.getShoppingCarts(1).keySet())

            val requestId = service.createShoppingCart(1, Bundle().apply { putInt("/p/7", 3) })
            val create = server.next("/inflight/services/catalogs/global_cart/v1/create")
            assertEquals("POST", create.method)
            val item = JSONObject(create.body).getJSONObject("params").getJSONArray("items").getJSONObject(0)
            assertEquals("/p/7", item.getString("uri"))
            assertEquals(3, item.getInt("quantity"))
            val (id, bundle) = callback.next() as Pair<*, *>
            assertEquals(requestId, id)
            assertEquals("B2", (bundle as Bundle).getString("cart_id"))
            assertEquals(setOf("A1", "B2"), service.getShoppingCarts(1).keySet())
        }
    }
}
