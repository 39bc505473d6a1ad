/*
 * Fetches city names for a list of ICAO codes from the in-flight airport-info service and delivers
 * them as a City list. When the service finishes initializing, a response listener parses each
 * returned JSON array into a shared list. A completion listener then reorders that list on the
 * background executor and passes it to listener on the UI executor. Failures to obtain the service
 * go to errorListener, while failures of the city request itself go to inlinedErrorListener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import org.json.JSONArray
import java.util.Locale

/**
 * requestProvider supplies the JSON mapper, both executors and the destination check,
 * inlineProvider is where the initialized service is stored, and flightIcao is compared with each
 * city's ICAO to find the current destination.
 */
internal class AirportInfoCallback(
    private val requestProvider: WeatherCitiesProvider,
    private val flightIcao: String,
    private val listener: (List<City>) -> Unit,
    private val inlinedErrorListener: () -> Unit,
    private val icaos: List<String>?,
    private val inlineProvider: WeatherCitiesProvider,
    private val errorListener: () -> Unit
) : IInFlightCallback {
    override fun onInitServiceComplete(service: Any?, serviceName: String?) {
        // Only an AirportInfoV1 instance starts the request; a null service or one of any other
        // type is logged and reported through errorListener.
        when (service) {
            is AirportInfoV1 -> {
                inlineProvider.airportInfoV1 = service

                val airportInfoV1 = inlineProvider.airportInfoV1
                // The service is read back from the provider field, and a null there is reported
                // through errorListener instead of issuing a request.
                if (airportInfoV1 != null) {
                    // The response listener fills this list and the completion listener reorders
                    // it in place, so both callbacks must work on this same list; any further
                    // response also appends to it.
                    val cities = ArrayList<City>()

                    airportInfoV1.setAirportInfoResponseListener(
                        object : AirportInfoV1.AirportInfoResponseListener {
                            override fun onAirportInfoReceived(response: JSONArray?, queriedIcaos: MutableList<String>?) {
                                if (response != null) {
                                    // The org.json array is re-parsed into a tree by the
                                    // provider's mapper so each element can be read as a node with
                                    // city and icao fields.
                                    val jsonNode = requestProvider.mapper.readTree(response.toString())
                                    jsonNode.forEach {
                                        val cityNameField = it.get("city")
                                        // On a device set to French the code is "fr", so city.fr
                                        // is used if present and city.en otherwise.
                                        val language = Locale.getDefault().language
                                        // City name in the device language, English as fallback
                                        val cityName: String? =
                                            if (cityNameField.has(language)) {
                                                NodeUtils.nodeToString(cityNameField.get(language))
                                            } else {
                                                NodeUtils.nodeToString(cityNameField.get("en"))
                                            }
                                        val icao = NodeUtils.nodeToString(it.get("icao"))
                                        // Entries whose name or ICAO converts to null are skipped
                                        // rather than added.
                                        if (cityName != null && icao != null) {
                                            cities.add(City(cityName, icao))
                                        }
                                    }

                                } else {
                                    // A null response counts as a request failure, not an
                                    // initialization failure.
                                    inlinedErrorListener.invoke()
                                }
                            }

                            override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) {
                                WeatherCitiesProvider.LOG?.error("Error requesting airport info=${error?.name}")
                                inlinedErrorListener.invoke()
                            }
                        }
                    )

                    airportInfoV1.setAirportInfoRequestCompleteListener(
                        object : AirportInfoV1.AirportInfoRequestCompleteListener {
                            // Reorders the collected list on the background executor, then hands
                            // the finished list to listener on the UI executor.
                            override fun onAirportInfoRequestComplete() {
                                requestProvider.backgroundExecutor.execute(
                                    object : Runnable {
                                        override fun run() {
                                            // The current destination goes first, the other cities are sorted by name
                                            var currentDestinationCity: City? = null
                                            // If several cities pass the destination check, the
                                            // last match in the list is the one moved to the
                                            // front.
                                            cities.forEach {
                                                if (requestProvider.isCurrentDestination(flightIcao, it.icao)) {
                                                    currentDestinationCity = it
                                                }
                                            }
                                            if (currentDestinationCity != null) {
                                                cities.remove(currentDestinationCity)
                                            }
                                            // Sorting is skipped for zero or one city. Example:
                                            // Paris (LFPG), Berlin, Amsterdam with LFPG as
                                            // destination becomes Amsterdam, Berlin after removal
                                            // and sorting, then Paris, Amsterdam, Berlin once
                                            // Paris is reinserted at index 0.
                                            if (cities.count() > 1) {
                                                cities.sortBy { it.name }
                                            }
                                            if (currentDestinationCity != null) {
                                                cities.add(0, currentDestinationCity!!)
                                            }

                                            requestProvider.uiExecutor.execute(
                                                object : Runnable {
                                                    override fun run() {
                                                        listener.invoke(cities)
                                                    }
                                                }
                                            )
                                        }
                                    }
                                )
                            }
                        }
                    )

                    // Both listeners are registered before the request is issued, so they are in
                    // place for its callbacks; icaos is passed through as given, including null.
                    airportInfoV1.requestCityNamesByIcao(icaos)
                } else {
                    errorListener.invoke()
                }
            }

            else -> {
                WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1")
                errorListener.invoke()
            }
        }
    }

    /**
     * An initialization failure reported by the framework takes the same errorListener path as a
     * wrong service type.
     */
    override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
        WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1=${error?.name}")
        errorListener.invoke()
    }
}
