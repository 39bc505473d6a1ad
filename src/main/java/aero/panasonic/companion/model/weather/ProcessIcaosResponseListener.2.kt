/*
 * Parses an airport info response into City objects and appends them to a list shared with the
 * request-complete listener. Each JSON entry supplies a map of names by language code and an ICAO
 * code, and entries missing either value are dropped. A null response or a service error calls the
 * error listener instead.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1

import org.json.JSONArray

import java.util.Locale

class ProcessIcaosResponseListener(private val provider: WeatherCitiesProvider, private val cities: ArrayList<City>, private val errorListener: () -> Unit) : AirportInfoV1.AirportInfoResponseListener {
    override fun onAirportInfoReceived(array: JSONArray?, list: List<String>?) {
        if (array != null) {
            // The org.json array is turned back into text so the provider's mapper can read it as
            // a tree, and iterating that tree visits each array element.
            val node = provider.mapper.readTree(array.toString())
            for (cityNode in node) {
                val names = cityNode.get("city")
                val language = Locale.getDefault().language
                // Use the city name in the device language, falling back to English
                val name = if (names.has(language)) {
                    NodeUtils.nodeToString(names.get(language))
                } else {
                    NodeUtils.nodeToString(names.get("en"))
                }
                val icao = NodeUtils.nodeToString(cityNode.get("icao"))
                // Skipping entries here means the list can end up shorter than the list of
                // requested codes.
                if (name != null && icao != null) {
                    cities.add(City(name, icao))
                }
            }
        } else {
            errorListener.invoke()
        }
    }

    override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) {
        WeatherCitiesProvider.LOG?.error("Error requesting airport info=" + error?.name)
        errorListener.invoke()
    }
}
