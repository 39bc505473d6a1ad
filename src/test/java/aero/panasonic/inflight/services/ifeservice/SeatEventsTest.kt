// In the seat pairing package: SeatEventController, the part of SeatPairingV1 that takes IfeService's seat events, is package-private.
package aero.panasonic.inflight.services.seatpairing

import aero.panasonic.inflight.services.ifeservice.IfeServiceBinding
import aero.panasonic.inflight.services.ifeservice.IfeServiceBinding.waitFor
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SeatEventsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** A message from the paired seat that the IFE server reports reaches the seat event controller. */
    @Test
    fun seatMessageReachesTheSeatEventController() {
        IfeServiceBinding.bind(app)
        val events = mutableListOf<Pair<Int, String>>()
        SeatEventController(app, object : SeatEventController.SeatEventListener {
            override fun onSeatEventUpdate(eventId: Int, message: String) { synchronized(events) { events.add(eventId to message) } }
            override fun onConnectionReset() {}
        })
        waitFor { synchronized(events) { events.isNotEmpty() } }
        val (id, message) = synchronized(events) { events[0] }
        assertEquals(SeatEvents.SEAT_MESSAGE.ordinal, id)
        assertEquals("REMOTE_MESSAGE", JSONObject(JSONObject(message).getString("message")).getString("type"))
    }
}
