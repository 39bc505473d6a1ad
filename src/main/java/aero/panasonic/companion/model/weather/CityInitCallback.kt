/*
 * Finishes weather service initialization for a single-city lookup. It stores the service on the
 * provider and requests current weather for one ICAO code, with replies handled by
 * CityWeatherListener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.weather.WeatherV1

internal class CityInitCallback(
        private val provider: WeatherCitiesProvider,
        val errorListener: () -> Unit,
        val icao: String,
        val listener: (City) -> Unit,
        val errorListenerList: () -> Unit
) : IInFlightCallback {
    override fun onInitServiceComplete(p0: Any?, p1: String?) {
        if (p0 is WeatherV1) {
            provider.weatherV1 = p0
            // If the stored service reads back null, errorListener fires and no request is made;
            // reply errors later go to errorListenerList instead.
            provider.weatherV1?.getCurrentWeather(icao, CityWeatherListener(this)) ?: errorListener()
        } else {
            WeatherCitiesProvider.LOG.error("Error initializing WeatherV1")
            errorListener()
        }
    }

    override fun onInitServiceFailed(p0: String?, p1: InFlight.Error?) {
        WeatherCitiesProvider.LOG.error("Error initializing WeatherV1=${p1?.name}")
        errorListener()
    }
}
