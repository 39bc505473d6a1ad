/*
 * Turns an airport info response into City entries appended to the given list, and reports a null
 * response or a service error through errorListener. Each city name is taken in the device
 * language when present, otherwise in English. Sorting and delivery happen later, in the
 * request-complete path.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import org.json.JSONArray
import java.util.Locale

class ProcessIcaosResponseListener(val cities: ArrayList<City>, val provider: WeatherCitiesProvider, val errorListener: () -> Unit, val flightIcao: String, val listener: (cities: ArrayList<City>) -> Unit, val icaos: List<String>) :
        AirportInfoV1.AirportInfoResponseListener {
    override fun onAirportInfoReceived(airports: JSONArray?, callsigns: List<String>?) {
        if (airports != null) {
            val airportsNode = provider.mapper.readTree(airports.toString())

            for (airport in airportsNode) {
                val cityNode = airport.get("city")
                val language = Locale.getDefault().language
                // Example: with device language "fr", a city node holding "fr" and "en" yields the
                // "fr" name; one holding only "en" yields the English name.
                val cityName: String? = if (cityNode.has(language)) {
                    NodeUtils.nodeToString(cityNode.get(language))
                } else {
                    NodeUtils.nodeToString(cityNode.get("en"))
                }
                val cityIcao = NodeUtils.nodeToString(airport.get("icao"))

                // Entries whose name or ICAO comes back null are skipped silently, so the list may
                // hold fewer cities than airports.
                if (cityName != null && cityIcao != null) {
                    cities.add(City(cityName, cityIcao))
                }
            }
        } else {
            errorListener()
        }
    }

    override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) {
        WeatherCitiesProvider.LOG?.error("Error requesting airport info=${error?.name}")
        errorListener()
    }
}
