/*
 * Declares the calls that fill a flight tracker popup, each taking already formatted strings, plus
 * a switch for its map background.
 */
package aero.panasonic.companion.view.widget.flighttracker

interface FlightInfoPopupDisplay {

    fun displayFlightNumber(number: String)

    fun displayDepartureAndArrivalAirports(departureAirport: String, arrivalAirport: String)

    fun displayDepartureAndArrivalCities(departureCity: String, arrivalCity: String)

    fun displayDistanceToDestination(km: String, miles: String)

    fun displayTimeToArrival(timeToDestination: String)

    fun displayAltitude(altitude: String)

    fun displayUpcomingFlightEvents()

    fun setMapBgVisibility(visible: Boolean)
}
