/*
 * Orders the ICAO codes of a list of current weather entries and asks the airport info service for
 * their city names. The current destination's code goes to the front. When the provider already
 * holds the airport service, a response listener and a completion listener get the same result
 * list, callbacks and codes before the request is sent; otherwise the service is initialized, and
 * the same data goes to an init callback.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1

internal class CitiesWeatherRunnable(
        private val provider: WeatherCitiesProvider,
        private val weatherList: List<CurrentWeatherV1>,
        private val flightIcao: String,
        private val listener: (List<City>) -> Unit,
        private val errorListener: () -> Unit) : Runnable {
    override fun run() {
        // add current weather icaos to the list
        val icaoList = ArrayList<String>()
        weatherList.forEach {
            if (provider.isCurrentDestination(flightIcao, it.icaoCode)) {
                // Inserting at index 0 puts a destination match first; if several match, the last
                // one seen ends up first.
                icaoList.add(0, it.icaoCode)
            } else {
                icaoList.add(it.icaoCode)
            }
        }

        // now we must get the names by requesting the airport info
        val airportService = provider.airportInfoV1
        if (airportService != null) {
            val responses = ArrayList<City>()
            airportService.setAirportInfoResponseListener(CitiesAirportInfoResponseListener(responses, provider, errorListener, flightIcao, listener, icaoList))
            airportService.setAirportInfoRequestCompleteListener(
                    CitiesAirportInfoCompleteListener(responses, provider, errorListener, flightIcao, listener, icaoList)
            )

            airportService.requestCityNamesByIcao(icaoList)
        } else {
            AirportInfoV1.initService(provider.context, CitiesInitServiceCallback(provider, errorListener, provider, errorListener, flightIcao, listener, icaoList), provider.inFlight)
        }
    }
}
