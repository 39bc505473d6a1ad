/*
 * Record of an upcoming flight, with a sentinel value that stands for no flight.
 */
package aero.panasonic.companion.model.flight

data class UpcomingFlight(
    val flightNumber: String,
    val departureIata: String,
    val arrivalIata: String,
    val date: Long
) {
    val isEmpty: Boolean
        get() = this == EMPTY_FLIGHT

    companion object {
        val EMPTY_FLIGHT = UpcomingFlight(
            "",
            "",
            "",
            -1L
        )
    }
}
