/*
 * Fills the city list it shares with the nested request-complete listener from an airport info
 * response, reading everything else through the owning service callback. A null response or a
 * service error goes to the callback's inlinedErrorListener, not its errorListener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import org.json.JSONArray
import java.util.Locale

class ProcessWeatherListNestedResponseListener(val cities: ArrayList<City>, val callback: ProcessWeatherListServiceCallback) : AirportInfoV1.AirportInfoResponseListener {
    override fun onAirportInfoReceived(airports: JSONArray?, callsigns: List<String>?) {
        if (airports != null) {
            val airportsNode = callback.outer.mapper.readTree(airports.toString())

            for (airport in airportsNode) {
                val cityNode = airport.get("city")
                val language = Locale.getDefault().language
                // Device language wins over English: with language "de" and only an "en" entry,
                // the English name is used.
                val cityName: String? = if (cityNode.has(language)) {
                    NodeUtils.nodeToString(cityNode.get(language))
                } else {
                    NodeUtils.nodeToString(cityNode.get("en"))
                }
                val cityIcao = NodeUtils.nodeToString(airport.get("icao"))

                // Entries with a null name or ICAO are dropped silently.
                if (cityName != null && cityIcao != null) {
                    cities.add(City(cityName, cityIcao))
                }
            }
        } else {
            callback.inlinedErrorListener()
        }
    }

    override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) {
        WeatherCitiesProvider.LOG?.error("Error requesting airport info=${error?.name}")
        callback.inlinedErrorListener()
    }
}
