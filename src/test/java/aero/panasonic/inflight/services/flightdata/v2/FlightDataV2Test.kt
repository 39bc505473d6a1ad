package aero.panasonic.inflight.services.flightdata.v2

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import aero.panasonic.inflight.standin.IfeServerStandIn
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper

/** The v2 FlightData facade: its data from the IFE server through IfeDataService, its changes through IfeService. */
@RunWith(RobolectricTestRunner::class)
class FlightDataV2Test {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var service: ServiceController<IfeDataService>
    private var flightData: FlightData? = null
    /**
     * Stays null unless onInitServiceFailed runs.
     */
    private var initError: InFlight.Error? = null

    @Before
    fun initFlightData() {
        service = IfeDataServiceBinding.bind(app)
        FlightData.initService(app, object : IInFlightCallback {
            override fun onInitServiceComplete(instance: Any?, name: String?) { flightData = instance as FlightData }
            override fun onInitServiceFailed(name: String?, error: InFlight.Error?) { initError = error }
        }, InFlight())
        waitFor { flightData != null || initError != null }
        assertNull(initError)
    }

    @After
    fun destroyTheDataService() {
        service.destroy()
        IfeServerStandIn.restart()
    }

    /**
     * IfeDataService.fetchFlightDataV2 asks the IFE server for the flight data (this test runs in a
     * surefire execution of its own without Espresso, whose presence switches on the SDK's canned UI-test
     * data); the values reach the facade through the service's handler and the v2 JSON parsing.
     */
    @Test
    fun flightDataFromTheServiceReachesTheFacade() {
        val data = flightData!!
        assertEquals("QF1", data.flightNumber)
        assertEquals(38000, data.altitude.feet)
        assertEquals("YSSY", data.departureIcao)
        assertEquals("SIN", data.destinationIata)
        assertEquals(490, data.groundSpeed.knots)
    }

    @Test
    fun subscribedAltitudeChangeReachesTheListener() {
        val changed = mutableListOf<FlightDataInfo>()
        // Only ALTITUDE is subscribed, so the first change reported must be for that item.
        flightData!!.subscribe(arrayListOf(FlightDataInfo.ALTITUDE), object : FlightData.FlightDataListener {
            override fun onFlightDataChanged(instance: FlightData, info: FlightDataInfo) { changed += info }
            // Any error reported to the listener fails the test at once.
            override fun onFlightDataError(error: String?) { throw AssertionError(error) }
        })
        // Waits for both the facade's altitude to move from 38000 to 35000 and the listener to be
        // called, since either may happen first.
        waitFor { flightData!!.altitude.feet == 35000 && changed.isNotEmpty() }
        assertEquals(35000, flightData!!.altitude.feet)
        assertEquals(FlightDataInfo.ALTITUDE, changed.first())
    }

    /**
     * Returns without error after 30 s, leaving the assertions to report the failure. Idling the
     * main looper lets the service's handler deliver posted updates.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
