/*
 * Turns each airport-info JSON response into City entries appended to a caller-supplied list. It
 * picks the name in the device language, with English as fallback. Null responses and service
 * errors go to errorListener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import org.json.JSONArray
import java.util.Locale

/**
 * The caller owns the list; this listener only appends to it, so every response received adds to
 * the same list.
 */
internal class CityListResponseListener(
    private val cities: ArrayList<City>,
    private val provider: WeatherCitiesProvider,
    private val errorListener: () -> Unit,
    private val flightIcao: String,
    private val listener: (List<City>) -> Unit,
    private val icaos: List<String>?
) : AirportInfoV1.AirportInfoResponseListener {
    override fun onAirportInfoReceived(response: JSONArray?, queriedIcaos: MutableList<String>?) {
        if (response != null) {
            val jsonNode = provider.mapper.readTree(response.toString())
            jsonNode.forEach {
                val cityNameField = it.get("city")
                // The locale's language code, such as "de" on a German device, is looked up as a
                // key inside the city object.
                val language = Locale.getDefault().language
                // City name in the device language, English as fallback
                val cityName: String? = if (cityNameField.has(language)) {
                    NodeUtils.nodeToString(cityNameField.get(language))
                } else {
                    NodeUtils.nodeToString(cityNameField.get("en"))
                }
                val icao = NodeUtils.nodeToString(it.get("icao"))
                // Entries whose name or ICAO converts to null are dropped without reporting an
                // error.
                if (cityName != null && icao != null) {
                    cities.add(City(cityName, icao))
                }
            }

        } else {
            errorListener.invoke()
        }
    }

    override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) {
        WeatherCitiesProvider.LOG?.error("Error requesting airport info=${error?.name}")
        errorListener.invoke()
    }
}
