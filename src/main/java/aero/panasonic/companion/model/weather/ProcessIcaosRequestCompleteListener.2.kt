/*
 * Finishes a city-name lookup once the airport info request completes. On the provider's
 * background executor, it moves the city that matches the flight's current destination to the
 * front of the shared list and sorts the others by name. It then hands the list to the listener on
 * the UI executor. The list is the same one that ProcessIcaosResponseListener fills during the
 * same request.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.airportinfo.AirportInfoV1

class ProcessIcaosRequestCompleteListener(private val cities: ArrayList<City>, private val provider: WeatherCitiesProvider, private val errorListener: () -> Unit, private val flightIcao: String, private val listener: (List<City>) -> Unit, private val icaos: List<String>) : AirportInfoV1.AirportInfoRequestCompleteListener {
    override fun onAirportInfoRequestComplete() {
        provider.backgroundExecutor.execute {
            // The destination city goes first, the rest are sorted by name
            var destinationCity: City? = null
            // If several cities match the destination, the last match found is the one moved to
            // the front.
            for (city in cities) {
                if (provider.isCurrentDestination(flightIcao, city.icao)) {
                    destinationCity = city
                }
            }
            if (destinationCity != null) {
                cities.remove(destinationCity)
            }
            if (cities.size > 1) {
                cities.sortBy { it.name }
            }
            if (destinationCity != null) {
                cities.add(0, destinationCity)
            }

            // The listener receives the mutable list object itself, not a copy.
            provider.uiExecutor.execute { listener.invoke(cities) }
        }
    }
}
