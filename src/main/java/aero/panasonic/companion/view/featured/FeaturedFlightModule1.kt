/*
 * Builds a home-screen card for the user's saved flight. The module pairs a
 * FeaturedFlightModulePresenter1 built from the given FlightDao with a FlightView inflated from
 * pacm_featured_flights_1. The view has two panels, one that shows a flight and one that invites
 * the user to add one. showFlight and showAddFlights each make one panel visible, hide the other
 * and set that panel's click handler. Child views are bound once in onFinishInflate, so both show
 * methods need inflation to have finished first.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.model.flight.Flight
import aero.panasonic.companion.model.flight.FlightDao
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.featured.template2.FeaturedTemplateRecyclerView2
import aero.panasonic.companion.view.flights.AddFlightActivity

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

class FeaturedFlightModule1(flightDao: FlightDao) :
    FeaturedModule<FeaturedFlightModulePresenter1, FeaturedFlightModulePresenter1.FlightModuleView> {

    /**
     * Built once, when the module is constructed, and exposed through the FeaturedModule
     * interface.
     */
    override val presenter = FeaturedFlightModulePresenter1(flightDao)

    override fun createView(context: Context): FeaturedFlightModulePresenter1.FlightModuleView {
        // The view is inflated without a parent, so the root's layout_ attributes are not applied
        // here. The cast throws ClassCastException unless the layout's root element is FlightView.
        return (LayoutInflater.from(context).inflate(R.layout.pacm_featured_flights_1, null)) as FlightView
    }

    override fun toString(): String {
        return "HomeFlightModule1{}"
    }

    class FlightView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
        FeaturedFlightModulePresenter1.FlightModuleView, FeaturedTemplateRecyclerView2.TwoSpanModule {

        /**
         * These are assigned in onFinishInflate, and reading any of them before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var addFlight: View
        private lateinit var displayFlights: View
        private lateinit var addFlights: View
        private lateinit var myFlights: View
        private lateinit var flightNumber: TextView
        private lateinit var flightFromAbr: TextView
        private lateinit var flightToAbr: TextView
        private lateinit var flightDetail: TextView
        private lateinit var flightDate: TextView
        private lateinit var flightDuration: TextView
        private lateinit var flightDistance: TextView


        override fun onFinishInflate() {
            super.onFinishInflate()
            // Each !! throws if the layout lacks that id, so the ids here must match the layout
            // file.
            addFlight = findViewById<View>(R.id.addFlightButton)!!
            displayFlights = findViewById<View>(R.id.displayFlights)!!
            addFlights = findViewById<View>(R.id.addFlights)!!
            myFlights = findViewById<View>(R.id.myFlights)!!
            flightNumber = findViewById<TextView>(R.id.flightNumber)!!
            flightFromAbr = findViewById<TextView>(R.id.departureAirportCode)!!
            flightToAbr = findViewById<TextView>(R.id.arrivalAirportCode)!!
            flightDetail = findViewById<TextView>(R.id.flightDetail)!!
            flightDate = findViewById<TextView>(R.id.flightDate)!!
            flightDistance = findViewById<TextView>(R.id.flightDistance)!!
            flightDuration = findViewById<TextView>(R.id.flightDuration)!!
        }

        override fun showFlight(flight: Flight) {
            // GONE rather than INVISIBLE, so the add panel takes no space while a flight is shown.
            addFlights.visibility = View.GONE
            displayFlights.visibility = View.VISIBLE

            // setOnClickListener replaces any earlier listener, so repeated calls do not stack
            // handlers.
            myFlights.setOnClickListener {
                Toast.makeText(it.context, "My Flights", Toast.LENGTH_SHORT).show()
            }

            flightNumber.text = flight.flightNumber
            flightFromAbr.text = flight.departureIata
            flightToAbr.text = flight.arrivalIata
            flightDetail.text = flight.flightDetail
            flightDate.text = flight.departureDateTime

        }

        override fun showAddFlights() {
            addFlights.visibility = View.VISIBLE
            displayFlights.visibility = View.GONE
            addFlight.setOnClickListener {
                // Uses the view's own context, which is the context that was passed to createView.
                context.startActivity(Intent(context, AddFlightActivity::class.java))
            }
        }
    }
}
