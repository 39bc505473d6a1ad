/*
 * Obtains the in-flight weather service and, once it is initialized, requests current weather. A
 * non-null result list goes to CurrentWeatherCityTask on the background executor, together with
 * the destination ICAO and both callbacks. Initialization problems, including a service of the
 * wrong type, go to errorListener. A null weather list or a weather request error goes to
 * inlinedErrorListener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import aero.panasonic.inflight.services.weather.WeatherV1

/**
 * requestProvider supplies the background executor and is passed into the task; inlineProvider
 * holds the weatherV1 field that receives the service.
 */
internal class WeatherV1Callback(
    private val requestProvider: WeatherCitiesProvider,
    private val flightIcao: String,
    private val listener: (List<City>) -> Unit,
    private val inlinedErrorListener: () -> Unit,
    private val inlineProvider: WeatherCitiesProvider,
    private val errorListener: () -> Unit
) : IInFlightCallback {
    override fun onInitServiceComplete(service: Any?, serviceName: String?) {
        // Only a WeatherV1 instance proceeds; a null service or any other type is logged and
        // reported as an initialization failure.
        when (service) {
            is WeatherV1 -> {
                inlineProvider.weatherV1 = service

                val weatherV1 = inlineProvider.weatherV1
                // The stored service is read back, and a null there goes to errorListener so that
                // no request is made.
                if (weatherV1 != null) {
                    weatherV1.getCurrentWeather(object : WeatherV1.CurrentWeatherRequestListener {
                        override fun onCurrentWeatherReceived(currentWeatherList: MutableList<CurrentWeatherV1>?) {
                            if (currentWeatherList != null) {
                                // Work on the result moves to the background executor; the task
                                // receives listener and inlinedErrorListener to deliver its
                                // outcome.
                                requestProvider.backgroundExecutor.execute(
                                    CurrentWeatherCityTask(
                                        currentWeatherList,
                                        requestProvider,
                                        flightIcao,
                                        listener,
                                        inlinedErrorListener
                                    )
                                )

                            } else {
                                // A null list is treated like a request error rather than an empty
                                // result.
                                inlinedErrorListener.invoke()
                            }
                        }

                        override fun onWeatherError(error: WeatherV1.Error?) {
                            WeatherCitiesProvider.LOG.error("Error requesting current weather for city list=${error?.name}")
                            inlinedErrorListener.invoke()
                        }

                    })
                } else {
                    errorListener.invoke()
                }
            }

            else -> {
                WeatherCitiesProvider.LOG.error("Error initializing WeatherV1")
                errorListener.invoke()
            }
        }
    }

    /**
     * The framework-reported failure is logged with the error's name, which prints as null if no
     * error was given.
     */
    override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
        WeatherCitiesProvider.LOG.error("Error initializing WeatherV1=${error?.name}")
        errorListener.invoke()
    }
}
