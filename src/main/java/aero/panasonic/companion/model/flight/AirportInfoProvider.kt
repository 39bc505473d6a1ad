package aero.panasonic.companion.model.flight

/**
 * Lookups are callback-based; success yields one resolved string per requested code.
 */
interface AirportInfoProvider {
    /**
     * Requests airport info given a set of airport codes.
     *
     * @param values A set of ICAO codes to perform a lookup on.
     * @param listener The listener for successful results.
     * @param errorListener The listener for the lookup failing or not every code being resolved.
     */
    fun request(values:List<String>, listener:(List<String>) -> Unit, errorListener: () -> Unit)
}
