/*
 * Once the airport info request finishes, queues a ProcessIcaosSortTask on the provider's
 * background executor; that task reads this listener's cities, flightIcao, provider and listener
 * fields.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.airportinfo.AirportInfoV1

class ProcessIcaosRequestCompleteListener(val cities: ArrayList<City>, val provider: WeatherCitiesProvider, val errorListener: () -> Unit, val flightIcao: String, val listener: (cities: ArrayList<City>) -> Unit, val icaos: List<String>) :
        AirportInfoV1.AirportInfoRequestCompleteListener {
    override fun onAirportInfoRequestComplete() {
        // perform sorting on the background executor
        provider.backgroundExecutor.execute(ProcessIcaosSortTask(this))
    }
}
