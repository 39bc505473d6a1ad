/*
 * Fills a scrolling flight information popup by writing the given strings into child views, looked
 * them up by id on every call. Nothing is cached, so each method works whenever its child views
 * are present.
 */
package aero.panasonic.companion.view.widget.flighttracker

import aero.panasonic.companion.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

class FlightInfoPopupView : ScrollView, FlightInfoPopupDisplay {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context,
                attrs: AttributeSet,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun displayTimeToArrival(timeToDestination: String) {
        // The !! makes this and every other setter throw NullPointerException if the layout lacks
        // the expected id.
        findViewById<TextView>(R.id.timeToDestinationDisplay)!!.text = timeToDestination
    }

    override fun displayFlightNumber(number: String) {
        // The predicate also strips tabs, newlines and other control characters at either end.
        findViewById<TextView>(R.id.flightNumber)!!.text = number.trim { it <= ' ' } // REMOVES TRAILING AND LEADING SPACES
    }

    override fun displayDepartureAndArrivalAirports(departureAirport: String, arrivalAirport: String) {
        findViewById<TextView>(R.id.departureAirportCode)!!.text = departureAirport
        findViewById<TextView>(R.id.arrivalAirportCode)!!.text = arrivalAirport
    }

    override fun displayDepartureAndArrivalCities(departureCity: String, arrivalCity: String) {
        // The placeholders in the format take departureCity first and arrivalCity second.
        findViewById<TextView>(R.id.cityToCityDisplay)!!.text =
            resources.getString(R.string.pacm_city_to_city_format, departureCity, arrivalCity)
    }

    override fun displayDistanceToDestination(km: String, miles: String) {
        val milesString = resources.getString(R.string.pacm_miles)
        // Both values arrive preformatted. For km 1200 and miles 746, the text reads 1200 km / 746
        // followed by the localized miles word, while km itself is not localized.
        findViewById<TextView>(R.id.distanceToDestination)!!.text = "$km km / $miles $milesString"
    }

    override fun displayAltitude(altitude: String) {
        findViewById<TextView>(R.id.altitudeDisplay)!!.text = altitude
    }

    override fun displayUpcomingFlightEvents() {
    }

    override fun setMapBgVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden background also gives up its layout space.
        findViewById<AppCompatImageView>(R.id.mapBackground)!!.visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
