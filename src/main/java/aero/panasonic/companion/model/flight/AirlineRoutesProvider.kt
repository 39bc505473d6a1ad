package aero.panasonic.companion.model.flight

/**
 * Provides airline route data: airports and flight numbers.
 */
interface AirlineRoutesProvider {
    /**
     * Loads the airline routes into the provider
     *
     * @param completeListener Called after the routes have been loaded.
     * @param errorListener If there was an error loading the routes.
     */
    fun loadRoutes(completeListener: () -> Unit, errorListener: () -> Unit)

    /**
     * Requests a set of arrival airports based on a departure airport and flight number.
     */
    fun requestArrivalAirports(departureIata: String, flightNumber: String,
                               listener: (airports:List<Airport>) -> Unit,
                               errorListener: () -> Unit)

    /**
     * Requests a set of departure airports based on an arrival airport and flight number.
     */
    fun requestDepartureAirports(arrivalIata: String, flightNumber: String,
                                 listener: (airports:List<Airport>) -> Unit,
                                 errorListener: () -> Unit)

    /**
     * Requests a set of flight numbers based on a departure airport and arrival airport.
     */
    fun requestFlightNumbers(departureIata: String, arrivalIata: String,
                             listener: (flightNumbers:List<String>) -> Unit,
                             errorListener: () -> Unit)
}
