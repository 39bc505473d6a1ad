/*
 * Turns a current weather reply into a City built from the first entry's name and ICAO code and
 * passes it to listener. A null list, an empty list and any service error each invoke
 * errorListener. Unlike CityWeatherListener, it holds its callbacks directly instead of reading
 * them from a CityInitCallback.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import aero.panasonic.inflight.services.weather.WeatherV1

internal class SimpleCityWeatherListener(private val icao: String, private val listener: (City) -> Unit, private val errorListener: () -> Unit) : WeatherV1.CurrentWeatherRequestListener {
    override fun onCurrentWeatherReceived(p0: MutableList<CurrentWeatherV1>?) {
        if (p0 != null) {
            if (p0.size > 0) {
                val weather = p0[0]
                listener(City(weather.name, weather.icaoCode))
            } else {
                errorListener()
            }
        } else {
            errorListener()
        }
    }

    /**
     * Logs the error and reports it through errorListener.
     */
    override fun onWeatherError(p0: WeatherV1.Error?) {
        WeatherCitiesProvider.LOG.error("Error requesting city data=${p0?.name}")
        errorListener()
    }
}
