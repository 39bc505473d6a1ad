/*
 * Finishes the weather service initialization that WeatherProvider.requestWeather starts when it
 * holds no service. It then runs the same forecast request and split that requestWeather runs when
 * a service is already held. The service is stored on provider first, so later requestWeather
 * calls reuse it. Init failures and an unexpected service type call errorListener, while an empty,
 * null or failed forecast reply calls errorListenerList; WeatherProvider passes the same lambda
 * for both. Dates are parsed through dateProvider.getDate.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.weather.ForecastWeatherV1
import aero.panasonic.inflight.services.weather.WeatherV1

internal class WeatherInitCallback(
        private val provider: WeatherProvider,
        private val errorListener: () -> Unit,
        private val dateProvider: WeatherProvider,
        private val icao: String,
        val errorListenerList: () -> Unit,
        private val city: String,
        val listener: (Weather, List<Weather>) -> Unit
) : IInFlightCallback {
    override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
        WeatherProvider.LOG.error("Error initializing weather service: ${error?.name}")
        errorListener()
    }

    override fun onInitServiceComplete(service: Any?, serviceName: String?) {
        if (service is WeatherV1) {
            provider.weatherV1 = service

            provider.weatherV1?.getForecastWeather(icao, object : WeatherV1.ForecastWeatherRequestListener {
                override fun onForecastWeatherReceived(forecasts: MutableList<ForecastWeatherV1>?) {
                    if (forecasts != null) {
                        if (forecasts.isEmpty()) {
                            WeatherProvider.LOG.error("Error loading weather: no weather available")
                            errorListenerList()
                        } else {
                            // Same split as WeatherProvider: the first entry is current, the next
                            // entry supplies the high and low, or the current entry itself when
                            // none remain.
                            val weather = forecasts.removeAt(0)
                            val highWeather = forecasts.getOrNull(0) ?: weather
                            // Example: [now, day1, day2] gives now's condition and current
                            // temperature with day1's high and low. With a single entry, that
                            // entry's own high and low are used.
                            val currentWeather = Weather(city, weather.condition, weather.conditionCode, weather.currentTemp, highWeather.highTemp, highWeather.lowTemp, dateProvider.getDate(weather.timestamp))
                            // removeAt(0) already dropped the current entry, so the forecast list
                            // holds only the remaining entries. A timestamp that fails to parse
                            // gives a null date.
                            val weatherList = ArrayList<Weather>(forecasts.map {
                                Weather(city, it.condition, it.conditionCode, it.currentTemp, it.highTemp, it.lowTemp, dateProvider.getDate(it.timestamp))
                            })
                            listener(currentWeather, weatherList)
                        }
                    } else {
                        errorListenerList()
                    }
                }

                override fun onWeatherError(error: WeatherV1.Error?) {
                    WeatherProvider.LOG.error("Error requesting weather data: ${error?.name}")
                    errorListenerList()
                }
            }) ?: errorListener()
        } else {
            WeatherProvider.LOG.error("Error initializing weather service")
            errorListener()
        }
    }
}
