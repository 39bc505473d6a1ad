/*
 * Reorders a collected City list so the current destination comes first and the rest follow by
 * name, then delivers it to listener on the UI executor. The reordering itself runs on the
 * provider's background executor.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.airportinfo.AirportInfoV1

class CityListRequestCompleteListener(
    private val cities: ArrayList<City>,
    private val provider: WeatherCitiesProvider,
    private val errorListener: () -> Unit,
    private val flightIcao: String,
    private val listener: (List<City>) -> Unit,
    private val icaos: List<String>?
) : AirportInfoV1.AirportInfoRequestCompleteListener {
    override fun onAirportInfoRequestComplete() {
        provider.backgroundExecutor.execute(
            object : Runnable {
                override fun run() {
                    // The current destination goes first, the other cities are sorted by name
                    var currentDestinationCity: City? = null
                    // When several cities pass the destination check for flightIcao, the last one
                    // found is moved to the front.
                    cities.forEach {
                        if (provider.isCurrentDestination(flightIcao, it.icao)) {
                            currentDestinationCity = it
                        }
                    }
                    if (currentDestinationCity != null) {
                        cities.remove(currentDestinationCity)
                    }
                    // Example: Rome, Oslo, Lima with Oslo as destination becomes Lima, Rome after
                    // removal and sorting, then Oslo, Lima, Rome.
                    if (cities.count() > 1) {
                        cities.sortBy { it.name }
                    }
                    if (currentDestinationCity != null) {
                        cities.add(0, currentDestinationCity!!)
                    }

                    // The list itself, not a copy, is passed to listener.
                    provider.uiExecutor.execute(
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
