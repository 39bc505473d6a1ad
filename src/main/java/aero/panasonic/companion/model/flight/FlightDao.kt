/*
 * Turns the single saved upcoming flight into a one-item list of Flight for display, looking up
 * city names by IATA code and formatting the date in Joda's medium date style for the default
 * locale.
 */
package aero.panasonic.companion.model.flight

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * The flights the user added ("my flights"): the upcoming flight kept by [UpcomingFlightManager].
 */
class FlightDao(
        private val upcomingFlightManager: UpcomingFlightManager,
        private val cityNameProvider: CityNameProvider) {

    fun getFlights(): List<Flight>? {
        val saved = upcomingFlightManager.savedFlight ?: return null
        return listOf(Flight(
                saved.flightNumber,
                saved.departureIata,
                saved.arrivalIata,
                cityName(saved.departureIata),
                cityName(saved.arrivalIata),
                DateTime(saved.date).toString(DateTimeFormat.mediumDate()),
                "",
                ""))
    }

    private fun cityName(iata: String): String = try {
        // An empty or failing lookup falls back to the IATA code itself, so an unknown "XYZ" is
        // shown as XYZ.
        cityNameProvider.getCityName(iata).ifEmpty { iata }
    } catch (e: Exception) {
        iata
    }
}
