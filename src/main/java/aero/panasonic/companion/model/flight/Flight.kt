/*
 * Holds one flight's number, airport codes, cities and departure time as strings, plus a route
 * label.
 */
package aero.panasonic.companion.model.flight

data class Flight(
        val flightNumber: String,
        val departureIata: String,
        val arrivalIata: String,
        val departureCity: String,
        val arrivalCity: String,
        val departureDateTime: String,
        val departureIcao: String,
        val arrivalIcao: String
) {
    /**
     * Built once at construction, so cities "Paris" and "Rome" give "Paris to Rome".
     */
    val flightDetail: String = "$departureCity to $arrivalCity"
}
