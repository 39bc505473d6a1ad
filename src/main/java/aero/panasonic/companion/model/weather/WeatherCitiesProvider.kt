/*
 * Builds the list of cities for the weather screen by chaining two in-flight services. It first
 * gets current weather for every station and collects their ICAO codes. It then asks the
 * airport-info service for city names and returns City objects with the flight's destination first
 * and the rest sorted by name. Each service is initialised on first use through its initService
 * callback and cached in a field, and the pending request is then retried by calling the same
 * method again. Work moves to backgroundExecutor after service callbacks, the finished list
 * reaches the caller through uiExecutor, and every failure logs and calls errorListener.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import aero.panasonic.inflight.services.weather.CurrentWeatherV1
import aero.panasonic.inflight.services.weather.WeatherV1
import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import org.json.JSONArray
import org.slf4j.LoggerFactory
import java.util.Locale
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, the cached service handles below are shared by every caller that receives this
 * instance from the injector.
 */
@Singleton
class WeatherCitiesProvider @Inject constructor(
        internal val context: Context,
        internal val inFlight: InFlight, internal val backgroundExecutor: Executor,
        internal val uiExecutor: UiExecutor, internal val mapper: ObjectMapper) {

    companion object {

        internal val LOG = LoggerFactory.getLogger(WeatherCitiesProvider::class.java)
    }

    /**
     * Cached weather service; it stays null until an initService callback delivers a WeatherV1,
     * and the request methods check it to decide whether to initialise first.
     */
    internal var weatherV1: WeatherV1? = null

    /**
     * Cached airport-info service; it is filled the same way by processIcaos or
     * requestAirportInfoV1.
     */
    internal var airportInfoV1: AirportInfoV1? = null

    /**
     * flightIcao is only used to find the destination by exact string match. listener gets the
     * list on the UI executor, while errorListener is called directly on whichever thread the
     * service callback runs.
     */
    fun requestCities(flightIcao: String, listener: (List<City>) -> Unit, errorListener: () -> Unit) {

        if(weatherV1 != null) {

            val currentWeatherRequestListener = object : WeatherV1.CurrentWeatherRequestListener {

                override fun onCurrentWeatherReceived(weatherList: List<CurrentWeatherV1>?) {

                    if(weatherList != null) {

                        // Leaves the service callback thread before the list is walked and the
                        // airport-info request is made.
                        backgroundExecutor.execute {

                            processWeatherList(weatherList, flightIcao, listener, errorListener)

                        }

                    }
                    else {

                        // A null list is treated as a failure, but an empty list goes on and leads
                        // to an empty city request.
                        errorListener()
                    }

                }

                override fun onWeatherError(errorCode: WeatherV1.Error?) {

                    LOG.error("Error requesting current weather for city list=${errorCode?.name}")
                    errorListener()
                }

            }

            weatherV1?.getCurrentWeather(currentWeatherRequestListener)

        }
        else {

            // No cached service yet, so it is initialised and the whole request is retried from
            // the callback.
            val weatherV1PromptListener = object : IInFlightCallback {

                override fun onInitServiceComplete(service: Any?, iface: String?) {

                    if(service is WeatherV1) {

                        weatherV1 = service

                        // On this second call weatherV1 is set, so the first branch runs and the
                        // weather request is made.
                        requestCities(flightIcao, listener, errorListener)
                    }
                    else {

                        LOG.error("Error initializing WeatherV1")
                        errorListener()
                    }

                }

                override fun onInitServiceFailed(iface: String?, error: InFlight.Error?) {

                    LOG.error("Error initializing WeatherV1=${error?.name}")
                    errorListener()
                }

            }

            WeatherV1.initService(context, weatherV1PromptListener, inFlight)
        }
    }

    private fun processWeatherList(weatherList: List<CurrentWeatherV1>, flightIcao: String,
                                   listener: (List<City>) -> Unit, errorListener: () -> Unit) {

        backgroundExecutor.execute {

            // The destination code is moved to the front and the others keep the service's order;
            // for flight "BBBB" and stations AAAA, BBBB, CCCC the list is BBBB, AAAA, CCCC.
            val icaos = mutableListOf<String>()

            weatherList.forEach {

                if(isCurrentDestination(flightIcao, it.icaoCode)) {

                    icaos.add(0, it.icaoCode)
                }
                else {

                    icaos.add(it.icaoCode)
                }

            }

            processIcaos(icaos, flightIcao, listener, errorListener)

        }

    }

    private fun processIcaos(icaos: List<String>, flightIcao: String, listener: (List<City>) -> Unit,
                             errorListener: () -> Unit) {

        if(airportInfoV1 != null) {

            // Both listeners below use this list: response callbacks add to it and the completion
            // callback sorts and delivers it.
            val cities = mutableListOf<City>()

            // The listeners are attached to the shared service before requestCityNamesByIcao is
            // sent, so the responses to that request reach this call's list.
            airportInfoV1?.setAirportInfoResponseListener(object : AirportInfoV1.AirportInfoResponseListener {
                override fun onAirportInfoReceived(airportInfo: JSONArray?, icaoCodes: List<String>?) {

                    if (airportInfo != null) {

                        // The org.json array is turned into a Jackson tree through its string form
                        // so that NodeUtils can read the nodes.
                        val airportInfoJson = mapper.readTree(airportInfo.toString())

                        airportInfoJson.forEach {

                            val cityNode = it.get("city")
                            // The name is looked up under the device language code, such as "de",
                            // and falls back to the "en" entry when that key is absent.
                            val query = (if (cityNode.has(Locale.getDefault().language)) {
                                NodeUtils.nodeToString(cityNode.get(Locale.getDefault().language))
                            } else NodeUtils.nodeToString(cityNode.get("en")))

                            val iacoString = NodeUtils.nodeToString(it.get("icao"))

                            // Entries that lack a name or an ICAO code are left out without error.
                            if(query != null && iacoString != null) {

                                cities.add(City(query, iacoString))
                            }

                        }

                    }
                    else {

                        errorListener()
                    }

                }

                override fun onAirportInfoError(errorCode: AirportInfoV1.AirportInfoError?) {

                    LOG.error("Error requesting airport info=${errorCode?.name}")
                    errorListener()
                }

            })

            airportInfoV1?.setAirportInfoRequestCompleteListener(object : AirportInfoV1.AirportInfoRequestCompleteListener {
                override fun onAirportInfoRequestComplete() {

                    // Destination city goes first, the others are sorted by name
                    backgroundExecutor.execute {

                        // For example, with Rome, Berlin and Lima where Lima is the destination,
                        // Lima is taken out, Berlin and Rome are sorted, and Lima is put back
                        // first, giving Lima, Berlin, Rome.
                        var current: City? = null

                        // If several cities match, the last one is kept as current, and only that
                        // one is moved.
                        cities.forEach {

                            if(isCurrentDestination(flightIcao, it.icao)) {

                                current = it
                            }

                        }

                        if(current != null) {

                            cities.remove(current)
                        }

                        // A list of zero or one entries is already in order.
                        if(cities.size > 1) {

                            cities.sortBy { it.name }
                        }

                        if(current != null) {

                            cities.add(0, current!!)
                        }

                        // The finished list is handed to the caller on the UI executor.
                        uiExecutor.execute {

                            listener.invoke(cities)
                        }
                    }

                }
            })

            // The airport-info request starts here; its results come back through the listeners
            // set above.
            airportInfoV1?.requestCityNamesByIcao(icaos)

        }
        else {

            // The airport-info service is initialised first, then processIcaos is called again
            // with the same codes so that the branch above runs.
            val airportInfoV1PromptListener = object : IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, iface: String?) {

                    if (service is AirportInfoV1) {

                        airportInfoV1 = service

                        processIcaos(icaos, flightIcao, listener, errorListener)
                    }
                    else {

                        LOG.error("Error initializing AirportInfoV1")
                        errorListener()
                    }
                }

                override fun onInitServiceFailed(iface: String?, error: InFlight.Error?) {

                    LOG.error("Error initializing AirportInfoV1=${error?.name}")
                    errorListener()
                }
            }

            AirportInfoV1.initService(context, airportInfoV1PromptListener, inFlight)

        }

    }

    /**
     * Resolves one ICAO code to a City using the weather service's station name, not the
     * airport-info names. Unlike requestCities, listener is called directly on the service's
     * callback thread.
     */
    fun requestCity(icao: String, listener: (City) -> Unit, errorListener: () -> Unit) {

        if(weatherV1 != null) {

            weatherV1?.getCurrentWeather(icao, object : WeatherV1.CurrentWeatherRequestListener {

                override fun onCurrentWeatherReceived(weatherList: List<CurrentWeatherV1>?) {

                    // Only the first entry is used; a null or empty list goes to errorListener.
                    val weatherInfo = weatherList?.firstOrNull()

                    if(weatherInfo != null) {

                        listener.invoke(City(weatherInfo.name, icao))

                    }
                    else {

                        errorListener()
                    }

                }

                override fun onWeatherError(errorCode: WeatherV1.Error?) {

                    LOG.error("Error requesting city weather=${errorCode?.name}")
                    errorListener()
                }

            })
        }
        else {

            val weatherV1PromptListener = object : IInFlightCallback {

                override fun onInitServiceComplete(service: Any?, iface: String?) {

                    if(service is WeatherV1) {

                        weatherV1 = service

                        requestCity(icao, listener, errorListener)
                    }
                    else {

                        LOG.error("Error initializing WeatherV1")
                        errorListener()
                    }

                }

                override fun onInitServiceFailed(iface: String?, error: InFlight.Error?) {

                    LOG.error("Error initializing WeatherV1=${error?.name}")
                    errorListener()
                }

            }

            WeatherV1.initService(context, weatherV1PromptListener, inFlight)
        }
    }

    /**
     * An exact, case-sensitive comparison, so "eddf" does not match "EDDF".
     */
    internal fun isCurrentDestination(flightIcao: String, weatherIcao: String): Boolean {

        return flightIcao == weatherIcao
    }

    /**
     * Passes the cached WeatherV1 to listener; when none is cached it initialises the service,
     * caches it and then passes it on, calling errorListener if setup fails or returns another
     * type.
     */
    private fun requestWeatherV1(listener: (WeatherV1) -> Unit, errorListener: () -> Unit) {

        if(weatherV1 == null || listener.invoke(weatherV1!!) == null) {

            val weatherV1PromptListener = object : IInFlightCallback {

                override fun onInitServiceComplete(service: Any?, extra: String?) {

                    if(service is WeatherV1) {

                        weatherV1 = service

                        if(weatherV1 == null || listener.invoke(weatherV1!!) == null) {

                            errorListener()
                        }
                    }
                    else {

                        LOG.error("Error initializing WeatherV1")
                        errorListener()
                    }
                }

                override fun onInitServiceFailed(service: String?, error: InFlight.Error?) {

                    LOG.error("Error initializing WeatherV1=${error?.name}")
                    errorListener()
                }

            }

            WeatherV1.initService(context, weatherV1PromptListener, inFlight)
        }
    }

    /**
     * Does the same for AirportInfoV1: it uses the cached handle if present, otherwise it
     * initialises and caches the service before calling listener.
     */
    private fun requestAirportInfoV1(listener: (AirportInfoV1) -> Unit, errorListener: () -> Unit) {

        if(airportInfoV1 == null || listener.invoke(airportInfoV1!!) == null) {

            val airportInfoV1PromptListener = object : IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, extra: String?) {

                    if(service is AirportInfoV1) {

                        airportInfoV1 = service

                        if(airportInfoV1 == null || listener.invoke(airportInfoV1!!) == null) {

                            errorListener()
                        }
                    }
                    else {

                        LOG.error("Error initializing AirportInfoV1")
                        errorListener()
                    }
                }

                override fun onInitServiceFailed(service: String?, error: InFlight.Error?) {

                    LOG.error("Error initializing AirportInfoV1=${error?.name}")
                    errorListener()
                }
            }

            AirportInfoV1.initService(context, airportInfoV1PromptListener, inFlight)
        }
    }

}
