/*
 * Checks that AirlineRoutesV1 turns a routes filter into a request on the data API, and turns the
 * JSON answer that comes back into RouteItem objects for the listener. A reflection proxy plays
 * IDataApi. It keeps the callback passed to registerRoutesController and queues each request from
 * sendRoutesInfoRequest under the fixed id "routes-1". Robolectric is told to hand the matching
 * binder to a bindService for the local service intent, so initService connects to the proxy. The
 * test turns the main looper until the request shows up, answers it through the kept callback, and
 * then waits for the listener.
 */
package aero.panasonic.inflight.services.airlineinfo

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
import aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * AirlineRoutesV1.getRoutes sends a routes request to IfeDataService (played by a recording binder) and
 * hands the answer's routes to the listener.
 */
@RunWith(RobolectricTestRunner::class)
class AirlineRoutesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun routesOfAFlightArrive() {
        // The proxy may run on any thread, and a poll with a timeout lets the loop below wait
        // while it keeps the main looper turning.
        val sent = LinkedBlockingQueue<Pair<String, RoutesInfoRequestParcelable>>()
        var callback: IRoutesInfoCallback? = null
        lateinit var api: IDataApi
        // queryLocalInterface returns the proxy, so asInterface on this binder gives the proxy
        // itself. api is lateinit because the binder and the proxy refer to each other.
        val binder = object : Binder() {
            override fun queryLocalInterface(descriptor: String): IInterface = api
        }
        // Methods not listed return null. If such a method has a primitive return type, the null
        // makes the proxy throw NullPointerException.
        api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IDataApi::class.java)) { _, m, args ->
            when (m.name) {
                "asBinder" -> binder
                "registerRoutesController" -> { callback = args[0] as IRoutesInfoCallback; null }
                "sendRoutesInfoRequest" -> { sent.put("routes-1" to args[0] as RoutesInfoRequestParcelable); "routes-1" }
                else -> null
            }
        } as IDataApi
        // Both the action and the component must match what the SDK binds with, or the shadow
        // hands out no binder for the bind.
        val name = ComponentName(context.packageName, "aero.panasonic.inflight.services.service.IfeDataService")
        shadowOf(context as android.app.Application).setComponentNameAndServiceForBindServiceForIntent(
            Intent("aero.panasonic.inflight.local.service").setComponent(name), name, binder)

        var routes: AirlineRoutesV1? = null
        // routes is read with !! straight after this call, so the completion callback must already
        // have run by then.
        AirlineRoutesV1.initService(context, object : IInFlightCallback {
            override fun onInitServiceComplete(s: Any?, n: String?) { routes = s as AirlineRoutesV1 }
            override fun onInitServiceFailed(n: String?, e: InFlight.Error?) {}
        }, null)
        var received: List<RouteItem>? = null
        routes!!.getRoutes(RoutesFilter().apply { flightNumber = "QF1" }, object : AirlineRoutesV1.RoutesListener {
            override fun onRouteItemsReceived(items: List<RouteItem>) { received = items }
            override fun onError(error: AirlineRoutesV1.Error) {}
        })

        var request: Pair<String, RoutesInfoRequestParcelable>? = null
        val end = System.currentTimeMillis() + 10_000
        // Idling the main looper runs the work posted to it, and the 20 ms poll keeps the loop
        // from spinning. The 10 s deadline is shared with the listener wait below.
        while (request == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            request = sent.poll(20, TimeUnit.MILLISECONDS)
        }
        assertNotNull("no request reached the data service", request)
        assertEquals("QF1", request!!.second.routesFilterParcelable.flightNumber)
        Thread.sleep(200) // the controller files the request under its id right after sending it
        // The JSON follows the answer shape the parser reads: a status code of 200 and one route
        // with IATA codes and city names keyed by language.
        callback!!.onRoutesInfoRequestSuccess(request.first, Bundle().apply {
            putString("data_response", """{"data":{"status":{"code":200},"routes":[{"flight_number":"QF1",
                "departure":{"iata_code":"SYD","city_name":{"en":"Sydney"}},"arrival":{"iata_code":"LHR","city_name":{"en":"London"}}}]}}""")
        })
        // Delivery to the listener may be posted to the main looper, so the looper is idled until
        // the listener fires or the deadline passes.
        while (received == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // single() fails if the answer produced more or fewer than one route.
        val route = received!!.single()
        assertEquals("QF1", route.flightNumber)
        assertEquals("SYD", route.departureAirport.iataCode)
        assertEquals("London", route.arrivalAirport.cityName["en"])
    }
}
