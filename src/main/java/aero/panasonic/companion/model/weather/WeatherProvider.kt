package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.weather.ForecastWeatherV1
import aero.panasonic.inflight.services.weather.WeatherV1

import android.content.Context

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import org.slf4j.LoggerFactory

/**
 * Provides weather information.
 * @param context Application context
 * @param inFlight The In-Flight SDK
 */
@Singleton
class WeatherProvider @Inject constructor(private val context: Context, private val inFlight: InFlight) {
    /**
     * Set once initialization succeeds, so later calls skip initService and query the cached
     * service.
     */
    internal var weatherV1: WeatherV1? = null

    /**
     * Requests weather.
     * Returned weather object is the current time weather.
     *
     * @param icao The current weather station ICAO code
     * @param city The name of the city the weather is for
     * @param listener Weather request listener with a weather object for the current weather and 
     * a list of weather objects for the forecast
     * @param errorListener Listener fired if an error occurs requesting weather
     */
    fun requestWeather(icao: String, city: String, listener: (Weather, List<Weather>) -> Unit, errorListener: () -> Unit) {
        // A local copy keeps the null check and the call on the same instance.
        val service = weatherV1
        if (service != null) {
            service.getForecastWeather(icao, object : WeatherV1.ForecastWeatherRequestListener {
                override fun onForecastWeatherReceived(forecasts: MutableList<ForecastWeatherV1>?) {
                    if (forecasts != null) {
                        if (forecasts.isEmpty()) {
                            LOG.error("Error loading weather: no weather available")
                            errorListener()
                        } else {
                            // Removes from the SDK's list itself. The first entry is treated as
                            // current conditions, and what remains is the forecast.
                            val weather = forecasts.removeAt(0)
                            // After removal this is the first forecast entry, or the removed entry
                            // when none remain. Example: [now, day1, day2] gives current =
                            // now's condition and temperature with day1's high and low, and
                            // forecast = [day1, day2].
                            val highWeather = forecasts.getOrNull(0) ?: weather
                            val currentWeather = Weather(city, weather.condition, weather.conditionCode, weather.currentTemp, highWeather.highTemp, highWeather.lowTemp, getDate(weather.timestamp))
                            // The forecast still includes the entry whose high and low were reused
                            // for the current weather.
                            val weatherList = ArrayList<Weather>(forecasts.map {
                                Weather(city, it.condition, it.conditionCode, it.currentTemp, it.highTemp, it.lowTemp, getDate(it.timestamp))
                            })
                            listener(currentWeather, weatherList)
                        }
                    } else {
                        errorListener()
                    }
                }

                override fun onWeatherError(error: WeatherV1.Error?) {
                    LOG.error("Error requesting weather data: ${error?.name}")
                    errorListener()
                }
            })
        } else {
            // WeatherInitCallback caches the new service and runs the same forecast request.
            // errorListener is passed for both init failures and request failures.
            WeatherV1.initService(context, WeatherInitCallback(this, errorListener, this, icao, errorListener, city, listener), inFlight)
        }
    }

    /**
     * Requests the weather SDK service.
     *
     * @param listener Listener that is invoked with the weather service once it is available
     * @param errorListener Listener that is invoked if there is a failure
     */
    private fun requestSDKService(listener: (WeatherV1) -> Unit, errorListener: () -> Unit) {
        // if there is already a weatherV1 service return it, otherwise initialize a new one
        weatherV1?.let { listener(it) } ?: run {
            WeatherV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
                    LOG.error("Error initializing weather service: ${error?.name}")
                    errorListener()
                }

                override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                    if (service is WeatherV1) {
                        // Cached before the listener runs, so the listener and later calls see the
                        // same service.
                        this@WeatherProvider.weatherV1 = service
                        weatherV1?.let {
                            listener(it)
                        } ?: errorListener()
                    } else {
                        LOG.error("Error initializing weather service")
                        errorListener()
                    }
                }
            }, inFlight)
        }
    }


    internal fun getDate(timestamp: String): Date? {
        // Locale.ENGLISH keeps day and month names parseable whatever the device locale is. A new
        // formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        val inputDateFormat = SimpleDateFormat(TIME_STAMP_FORMAT, Locale.ENGLISH)
        var parsedDate: Date? = null
        try {
           // An unparseable timestamp leaves the result null and only prints the stack trace. The
           // exception never reaches the caller.
           parsedDate = inputDateFormat.parse(timestamp)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return parsedDate
    }

    companion object {
        /**
         * kk is the hour of day from 1 to 24, so midnight reads as 24. Z expects a numeric offset
         * such as +0000.
         */
        private const val TIME_STAMP_FORMAT = "EEE, dd MMM yyyy kk:mm:ss Z"
        internal val LOG = LoggerFactory.getLogger(WeatherProvider::class.java)
    }

}
