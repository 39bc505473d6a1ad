/*
 * Maps an IATA code to a city name string.
 */
package aero.panasonic.companion.model.flight

interface CityNameProvider {
    fun getCityName(iata: String): String
}
