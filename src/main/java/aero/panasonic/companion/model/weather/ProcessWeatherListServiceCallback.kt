/*
 * Reacts to the in-flight airport info service initialising. On success it stores the service on
 * provider, builds one city list shared by a nested response listener and a nested complete
 * listener, then requests city names for icaos. The cities are later sorted by name with the
 * current destination first, and passed to listener via the UI executor. Every init failure path
 * calls errorListener, while request failures go to inlinedErrorListener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1

class ProcessWeatherListServiceCallback(val provider: WeatherCitiesProvider, val errorListener: () -> Unit, val outer: WeatherCitiesProvider, val inlinedErrorListener: () -> Unit, val flightIcao: String, val listener: (cities: ArrayList<City>) -> Unit, val icaos: List<String>) :
        IInFlightCallback {
    override fun onInitServiceComplete(service: Any?, airportInfoTag: String?) {
        when (service) {
            is AirportInfoV1 -> {
                provider.airportInfoV1 = service
                val airport = provider.airportInfoV1
                if (airport != null) {
                    val cities: ArrayList<City> = ArrayList()
                    // Both listeners are attached before the request is issued, so they are in
                    // place when results arrive.
                    airport.setAirportInfoResponseListener(ProcessWeatherListNestedResponseListener(cities, this))
                    airport.setAirportInfoRequestCompleteListener(ProcessWeatherListNestedRequestCompleteListener(cities, this))
                    airport.requestCityNamesByIcao(icaos)
                } else {
                    errorListener()
                }
            }
            else -> {
                WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1")
                errorListener()
            }
        }
    }

    override fun onInitServiceFailed(airportInfoTag: String?, error: InFlight.Error?) {
        WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1=${error?.name}")
        errorListener()
    }
}
