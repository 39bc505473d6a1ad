package aero.panasonic.companion.model.media

/**
 * Data class to hold flight params.
 * @param origin the origin of the flight
 * @param destination the destination of the flight
 * @param flightNumber the flight-number
 * @param seatClass the seat class
 */
data class FlightParams(val origin: String, val destination: String, val flightNumber: String, val seatClass: String)
