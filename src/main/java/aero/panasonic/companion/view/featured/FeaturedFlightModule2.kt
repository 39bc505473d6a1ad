/*
 * Builds a home-screen card with details of the current flight. The module pairs a
 * FeaturedFlightModulePresenter2, built from a TimeFormatter and a FlightInfoProvider, with a
 * FlightView inflated from pacm_featured_flights_2. The view has setters for the flight number,
 * airports, cities and time to destination. It also has three state methods that switch among a
 * loading indicator, a no-data message and the flight data block. shouldDisplay shows the card
 * according to the currentFlight value in the display parameters.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.featured.template2.FeaturedTemplateRecyclerView2
import aero.panasonic.companion.view.formatting.TimeFormatter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import io.reactivex.Observable

class FeaturedFlightModule2(timeFormatter: TimeFormatter, flightInfoProvider: FlightInfoProvider) :
    FeaturedModule<FeaturedFlightModulePresenter2, FeaturedFlightModulePresenter2.FlightInfoView> {

    override val presenter = FeaturedFlightModulePresenter2(timeFormatter, flightInfoProvider)

    override fun createView(context: Context): FeaturedFlightModulePresenter2.FlightInfoView {
        // The view is inflated without a parent, and the cast throws unless the layout's root
        // element is FlightView.
        return (LayoutInflater.from(context).inflate(R.layout.pacm_featured_flights_2, null)) as FlightView
    }

    override fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> {
        // Emits params.currentFlight once and then completes, so the decision reflects the value
        // at call time, not later changes.
        return Observable.just(params.currentFlight)

    }

    override fun toString(): String {
        return "HomeFlightModule2{}"
    }

    /**
     * Keeps no view references. Each setter looks up its child with findViewById, and each !!
     * throws if that id is missing from the layout.
     */
    class FlightView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
        FeaturedFlightModulePresenter2.FlightInfoView, FeaturedTemplateRecyclerView2.TwoSpanModule {

        override fun displayTimeToDestination(timeToDestination: String) {
            findViewById<TextView>(R.id.timeToDestinationDisplay)!!.text = timeToDestination
        }

        override fun displayFlightNumber(flightNumber: String) {
            findViewById<TextView>(R.id.flightNumber)!!.text = flightNumber
        }

        override fun displayDepartureAndArrivalAirports(departureAirport: String, arrivalAirport: String) {
            findViewById<TextView>(R.id.departureAirportCode)!!.text = departureAirport
            findViewById<TextView>(R.id.arrivalAirportCode)!!.text = arrivalAirport
        }

        override fun displayDepartureAndArrivalCities(departureCity: String, arrivalCity: String) {
            // The departure city and arrival city fill the format string's arguments in that
            // order.
            findViewById<TextView>(R.id.cityToCityDisplay)!!.text = this.resources.getString(
                R.string.pacm_city_to_city_format,
                departureCity,
                arrivalCity
            )
        }

        /**
         * Each state shows exactly one of loading, flightData and noFlightData. flightData is
         * hidden with INVISIBLE rather than GONE, so it keeps its space while hidden.
         */
        override fun showLoading() {
            findViewById<FrameLayout>(R.id.loading)!!.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.flightData)!!.visibility = View.INVISIBLE
            findViewById<TextView>(R.id.noFlightData)!!.visibility = View.GONE
        }

        override fun showNoFlightData() {
            findViewById<FrameLayout>(R.id.loading)!!.visibility = View.GONE
            findViewById<LinearLayout>(R.id.flightData)!!.visibility = View.INVISIBLE
            findViewById<TextView>(R.id.noFlightData)!!.visibility = View.VISIBLE
        }

        override fun showFlightInfo() {
            findViewById<FrameLayout>(R.id.loading)!!.visibility = View.GONE
            findViewById<LinearLayout>(R.id.flightData)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.noFlightData)!!.visibility = View.GONE
        }

    }
}
