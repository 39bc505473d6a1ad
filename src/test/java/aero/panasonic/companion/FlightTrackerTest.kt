package aero.panasonic.companion

import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.start
import aero.panasonic.companion.CompanionScreens.waitFor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.ConfigDefaults
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration
import aero.panasonic.companion.model.flight.UpcomingFlight
import aero.panasonic.companion.model.flight.UpcomingFlightManager
import aero.panasonic.companion.userdata.PersistentEntityManager
import aero.panasonic.companion.view.appinfo.AppInfoActivity
import aero.panasonic.companion.view.stringresolver.ResourceStringSource
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerView
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.calretec.qstreaming.Screens
import com.fasterxml.jackson.databind.ObjectMapper
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The flight tracker under every module screen's toolbar: the current flight from the IFE, or (configured so) the flight the user added. */
@RunWith(RobolectricTestRunner::class)
class FlightTrackerTest {

    /** The next test's app builds the module again with its own configuration. */
    @After
    fun freshModule() = CompanionScreens.freshModule()

    private fun settings(): Activity =
        start(AppInfoActivity.newIntent(app, ConfigDefaults.DEFAULT_APP_INFO_CONFIG, ResourceStringSource(R.string.pacm_settings)))

    private fun tracker(a: Activity) = a.findViewById<FlightTrackerView>(R.id.flight_tracker)!!

    /** The texts the tracker shows. */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOfNotNull(v.text.toString().takeIf { v.isShown && it.isNotBlank() })
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /** On the aircraft: SYD to SIN (city names from the app's city codes), 4 h 40 min to go, as the IFE's flight data say. */
    @Test
    fun currentFlightFromTheIfe() {
        val ife = ModuleUnderTest.start(app)
        try {
            val tracker = tracker(settings())
            waitFor { Screens.settle(); tracker.visibility == View.VISIBLE }
            assertEquals(listOf("SYD", "SIN"), texts(tracker))
            assertEquals("Sydney To Singapore, 4Hours 40Minutes Remaining", tracker.contentDescription.toString())
        } finally {
            ife.destroy()
        }
    }

    /** Off the aircraft, a current-only tracker hides; a tracker of current and future flights shows the added flight, or the month's entertainment when the added flight has passed. */
    @Test
    fun offTheAircraftByTrackerMode() {
        CompanionScreens.phone()
        val hidden = tracker(settings())
        Screens.settle()
        assertEquals(View.GONE, hidden.visibility)

        CompanionScreens.phone()
        ModuleInitializer.getInstance().init(app, ModuleConfiguration.Builder()
            .setFlightTrackerMode(AppConfiguration.FlightTrackerMode.CURRENT_AND_FUTURE).build())
        val flights = UpcomingFlightManager(PersistentEntityManager(ObjectMapper(), app))
        flights.setUpcomingRoute(UpcomingFlight("QF93", "mel", "lax", DateTime.now().plusDays(2).millis))
        val upcoming = tracker(settings())
        waitFor { Screens.settle(); upcoming.visibility == View.VISIBLE }
        assertEquals(listOf("MEL", "LAX", "My flight"), texts(upcoming))

        flights.setUpcomingRoute(UpcomingFlight("QF93", "MEL", "LAX", DateTime.now().minusDays(1).millis))
        val passed = tracker(settings())
        waitFor { Screens.settle(); passed.visibility == View.VISIBLE }
        assertEquals(listOf("Entertainment for " + DateTime.now().toString("MMMM yyyy")), texts(passed))
    }
}
