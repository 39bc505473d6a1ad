/*
 * Turns a list of current-weather entries into named cities for a caller. It collects each entry's
 * ICAO code, putting codes that match the flight's current destination first. It then asks the
 * airport info service for city names, wiring one new city list to both a response listener, which
 * fills it, and a completion listener, which orders and delivers it. If the provider has no
 * service yet, it initializes one, stores it on the provider for later runs, and makes the same
 * request. Any init failure goes to the error listener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1

class WeatherListRunnable(private val provider: WeatherCitiesProvider, private val weatherList: List<CurrentWeatherV1>, private val flightIcao: String, private val listener: (List<City>) -> Unit, private val errorListener: () -> Unit) : Runnable {
    override fun run() {
        val icaos: MutableList<String> = ArrayList<String>()
        for (weather in weatherList) {
            if (provider.isCurrentDestination(flightIcao, weather.icaoCode)) {
                // Prepending means that if two entries match the destination, the later one ends
                // up first.
                icaos.add(0, weather.icaoCode)
            } else {
                icaos.add(weather.icaoCode)
            }
        }

        val info = provider.airportInfoV1
        if (info != null) {
            val cities = ArrayList<City>()
            // Both listeners are registered before the request is sent, so each callback already
            // has its handler.
            info.setAirportInfoResponseListener(ProcessIcaosResponseListener(provider, cities, errorListener))
            info.setAirportInfoRequestCompleteListener(ProcessIcaosRequestCompleteListener(cities, provider, errorListener, flightIcao, listener, icaos))
            info.requestCityNamesByIcao(icaos)
        } else {
            AirportInfoV1.initService(provider.context, object : IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, s: String?) {
                    if (service is AirportInfoV1) {
                        // Storing the service lets later runs take the branch above and skip
                        // initialization.
                        provider.airportInfoV1 = service
                        
                        val inFlightInfo = provider.airportInfoV1
                        if (inFlightInfo != null) {
                            val cities = ArrayList<City>()
                            inFlightInfo.setAirportInfoResponseListener(ProcessIcaosResponseListener(provider, cities, errorListener))
                            inFlightInfo.setAirportInfoRequestCompleteListener(ProcessIcaosRequestCompleteListener(cities, provider, errorListener, flightIcao, listener, icaos))
                            inFlightInfo.requestCityNamesByIcao(icaos)
        
                        } else {
                            errorListener.invoke()
                        }
                    } else {
                        // A service object of any other type is treated as an init failure.
                        WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1")
                        errorListener.invoke()
                    }
                }

                override fun onInitServiceFailed(s: String?, error: InFlight.Error?) {
                    WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1=" + error?.name)
                    errorListener.invoke()
                }
            }, provider.inFlight)

        }
    }
}
