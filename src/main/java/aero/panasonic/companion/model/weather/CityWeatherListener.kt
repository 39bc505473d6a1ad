/*
 * Turns a current weather reply into a City for the CityInitCallback it was created with, built
 * only from the first entry's name and ICAO code. A null list, an empty list and any service error
 * each go to that callback's errorListenerList rather than its errorListener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import aero.panasonic.inflight.services.weather.WeatherV1

internal class CityWeatherListener(private val callback: CityInitCallback) : WeatherV1.CurrentWeatherRequestListener {
    override fun onCurrentWeatherReceived(p0: MutableList<CurrentWeatherV1>?) {
        if (p0 != null) {
            if (p0.size > 0) {
                val weather = p0[0]
                callback.listener(City(weather.name, weather.icaoCode))
            } else {
                callback.errorListenerList()
            }
        } else {
            callback.errorListenerList()
        }
    }

    /**
     * Logs the error and reports it through errorListenerList.
     */
    override fun onWeatherError(p0: WeatherV1.Error?) {
        WeatherCitiesProvider.LOG.error("Error requesting city data=${p0?.name}")
        callback.errorListenerList()
    }
}
