/*
 * On request completion, queues a nested sort task on the outer provider's background executor to
 * sort the list the response listener filled.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.airportinfo.AirportInfoV1

class ProcessWeatherListNestedRequestCompleteListener(val cities: ArrayList<City>, val callback: ProcessWeatherListServiceCallback) : AirportInfoV1.AirportInfoRequestCompleteListener {
    override fun onAirportInfoRequestComplete() {
        // perform sorting on the background executor
        callback.outer.backgroundExecutor.execute(ProcessWeatherListNestedSortTask(this))
    }
}
