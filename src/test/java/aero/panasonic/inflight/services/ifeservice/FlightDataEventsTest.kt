// In the flight data package: FlightDataEventController, the part of FlightDataV1 that takes IfeService's events, is package-private.
package aero.panasonic.inflight.services.flightdata

import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info
import aero.panasonic.inflight.services.ifeservice.IfeServiceBinding
import aero.panasonic.inflight.services.ifeservice.IfeServiceBinding.waitFor
import aero.panasonic.inflight.services.ifeservice.IfeTestHelper
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FlightDataEventsTest {
    /**
     * The listener may run off the test thread, so every read and write of updates holds its lock;
     * each entry is an event id and its JSON text.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val updates = mutableListOf<Pair<Int, String>>()
    private lateinit var controller: FlightDataEventController

    @Before
    fun subscribeToAltitude() {
        // The bind has to come before the controller is built, so that the controller's bind
        // reaches this IfeService.
        IfeServiceBinding.bind(app)
        controller = FlightDataEventController(app, object : FlightDataEventController.FlightDataEventListener {
            override fun onConnectionReset() {}
            override fun onFlightDataEventUpdate(id: Int, data: String) { synchronized(updates) { updates.add(id to data) } }
        })
        // Only altitude is subscribed, which is why the first test expects no other ids.
        controller.subscribe(listOf(FlightDataV1Info.ALTITUDE))
    }

    private fun altitudes() = synchronized(updates) {
        // Keeps only altitude entries and reads param1 from each: data {"param1":"35000"} gives
        // "35000".
        updates.filter { it.first == FlightDataV1Info.ALTITUDE.ordinal }.map { JSONObject(it.second).getString("param1") }
    }

    /** The altitude the IFE server reports reaches FlightDataV1's event controller, as a subscribed event. */
    @Test
    fun altitudeFromTheServerReachesTheSubscriber() {
        // waitFor idles the main looper every 10 ms, for up to 10 s, and then asserts on the
        // condition.
        waitFor { altitudes().contains("35000") }
        assertEquals(emptyList<Pair<Int, String>>(), synchronized(updates) { updates.filter { it.first != FlightDataV1Info.ALTITUDE.ordinal } })
    }

    /** After unsubscribing, an altitude event (the SDK's own test trigger) no longer reaches the controller. */
    @Test
    fun unsubscribeStopsDelivery() {
        // Waiting for the server's 35000 first means the subscription is live, and seeing the
        // triggered 8888 shows that the trigger path delivers before anything is unsubscribed.
        waitFor { altitudes().contains("35000") }
        IfeTestHelper.triggerEventsUITest(FlightDataV2Info.ALTITUDE)
        waitFor { altitudes().contains("8888") }

        controller.unsubscribe(listOf(FlightDataV1Info.ALTITUDE))
        // Idling lets the unsubscribe take effect before the count is taken.
        ShadowLooper.idleMainLooper()
        val before = altitudes().size
        IfeTestHelper.triggerEventsUITest(FlightDataV2Info.ALTITUDE)
        // The sleep gives the trigger time to run on other threads, and the idle delivers anything
        // it posted; an unchanged count means nothing arrived.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(before, altitudes().size)
    }
}
