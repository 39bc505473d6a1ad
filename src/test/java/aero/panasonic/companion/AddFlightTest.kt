package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.start
import aero.panasonic.companion.CompanionScreens.waitFor
import aero.panasonic.companion.view.flights.AddFlightActivity
import aero.panasonic.companion.view.widget.ClearableAutoCompleteTextView
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import au.com.calretec.qstreaming.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Add flight: departure, arrival and flight number offered from the airline's routes (IFE stand-in), a date, done. */
@RunWith(RobolectricTestRunner::class)
class AddFlightTest {

    @Before
    fun phoneOnTheAircraft() = CompanionScreens.phone(IfeStandInDataApi().binder)

    /** Focuses the field, waits for its suggestions and taps the one that reads [choice]. */
    private fun choose(field: ClearableAutoCompleteTextView, choice: String) {
        field.requestFocus()
        waitFor { Screens.settle(); (field.adapter?.count ?: 0) > 0 }
        val adapter = field.adapter!!
        val parent = FrameLayout(field.context)
        val rows = (0 until adapter.count).map { adapter.getView(it, null, parent) }
        val row = rows.first { CompanionScreens.textsOf(it).any { t -> t.contains(choice) } }
        row.performClick()
        Screens.settle()
    }

    @Test
    fun addFlightFromTheAirlinesRoutes() {
        val add = start(Intent(app, AddFlightActivity::class.java))
        assertEquals("Add flight", add.title.toString())
        waitFor { Screens.settle(); add.findViewById<View>(R.id.content)!!.visibility == View.VISIBLE }
        choose(add.findViewById(R.id.fromCity)!!, "MEL")
        choose(add.findViewById(R.id.toCity)!!, "LAX")
        choose(add.findViewById(R.id.flightNumber)!!, "QF93")
        add.findViewById<View>(R.id.departureDate)!!.performClick()
        Screens.settle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        Screens.settle()
        shadowOf(add).clickMenuItem(R.id.done_icon)
        assertTrue(add.isFinishing)
        val again = start(Intent(app, AddFlightActivity::class.java))
        assertEquals("Change flight", again.title.toString())
    }
}
