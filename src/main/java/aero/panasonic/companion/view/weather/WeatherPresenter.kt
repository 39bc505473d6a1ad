/*
 * Drives a weather screen. present() takes the first flight-info result off the main thread and
 * picks a city: the flight's arrival airport if there is a current flight, otherwise the first
 * city from the cities provider. It then requests current weather and a forecast for that city.
 * currentCity holds the city on screen, while destinationCity keeps the arrival city and is also
 * the key for city-list requests. attach must come before present for results to be shown; after
 * detach, every view call goes through view?. and is skipped.
 */
package aero.panasonic.companion.view.weather

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.weather.City
import aero.panasonic.companion.model.weather.Weather
import aero.panasonic.companion.model.weather.WeatherCitiesProvider
import aero.panasonic.companion.model.weather.WeatherProvider
import aero.panasonic.companion.userdata.UserDataStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.slf4j.LoggerFactory

class WeatherPresenter @Inject constructor(
        private val weatherProvider: WeatherProvider,
        private val weatherCitiesProvider: WeatherCitiesProvider,
        private val userDataStore: UserDataStore,
        private val flightInfoProvider: FlightInfoProvider,
        private val appConfiguration: AppConfiguration) {

    companion object {
        private val LOG = LoggerFactory.getLogger(WeatherPresenter::class.java)
    }

    private var view: WeatherView? = null
    private val disposable = CompositeDisposable()
    private var currentCity: City? = null
    private var destinationCity: City? = null

    fun attach(view: WeatherView) {
        this.view = view
    }

    fun detach() {
        this.view = null
        disposable.clear()
    }

    fun present() {
        view?.showLoading()
        // first(FlightInfo.None()) turns the stream into a single result: an empty stream yields
        // None and leads to the city-list path, and an error is logged and falls back to that same
        // path.
        disposable += flightInfoProvider.flightInfo()
                .first(FlightInfo.None())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ::handleFlightInfoError, onSuccess = ::handleFlightInfo)
    }

    private fun handleFlightInfo(flightInfo: FlightInfo) {
        when (flightInfo) {
            is FlightInfo.Current -> handleCurrentFlightInfo(flightInfo)
            else -> handleNoCurrentFlightInfo()
        }
    }

    private fun handleCurrentFlightInfo(flightInfo: FlightInfo.Current) {
        val arrivalAirportCode = flightInfo.currentFlightInfo.flight.arrivalIcao
        // Only the first current-flight result looks up the arrival city; once destinationCity is
        // set, later calls show the weather for the city already chosen.
        if (destinationCity == null) {
            weatherCitiesProvider.requestCity(arrivalAirportCode, {
                destinationCity = it
                // Both fields get the arrival city, so the selector later receives it as both the
                // current city and the flight city.
                currentCity = it
                showWeather(it.icao, it.name)
                setUpTempUnits(it.icao, it.name)
            }, {
                showError()
            })
        } else {
            (currentCity ?: destinationCity)?.let {
                showWeather(it.icao, it.name)
                setUpTempUnits(it.icao, it.name)
            }
        }
    }

    private fun handleNoCurrentFlightInfo() {
        // Clearing the destination means a later current-flight result looks up the arrival city
        // again.
        destinationCity = null
        requestCities()
    }

    private fun handleFlightInfoError(error: Throwable) {
        LOG.error("Error getting flight data", error)
        requestCities()
    }

    private fun requestCities() {
        weatherCitiesProvider.requestCities(destinationCity?.icao ?: "", { cities ->
            if (cities.isNotEmpty()) {
                cities[0].let {
                    currentCity = it
                    showWeather(it.icao, it.name)
                    setUpTempUnits(it.icao, it.name)
                }
            } else {
                showError()
            }
        }, {
            showError()
        })
    }

    private fun setUpTempUnits(icao: String, cityName: String) {
        view?.setTempUnit(currentTempUnit)
        // Each call replaces the listener, so a unit change re-requests weather for the city last
        // passed here; the stored unit name is what currentTempUnit reads back.
        view?.setTempUnitSelectionListener {
            userDataStore.setTemperatureUnit(it.name)
            view?.setTempUnit(it)
            showWeather(icao, cityName)
        }
    }

    fun onLocationsClicked() {
        weatherCitiesProvider.requestCities(destinationCity?.icao ?: "", { cities ->
            showCitySelector(cities)
        }, {
            showError()
        })
    }

    private fun showCitySelector(cities: List<City>) {
        // A pick changes currentCity but not destinationCity, so later current-flight results keep
        // showing the picked city.
        view?.showCitySelector(cities, currentCity, destinationCity, {
            currentCity = it
            view?.showLoading()
            showWeather(it.icao, it.name)
            setUpTempUnits(it.icao, it.name)
            view?.hideCitySelector()
        })
    }

    private fun showWeather(cityCode: String, cityName: String) {
        // Either outcome hides the loading indicator; a failure shows the in-flight error naming
        // the city, not the generic error.
        weatherProvider.requestWeather(cityCode, cityName, { currentWeather, forecast ->
            view?.hideLoading()
            view?.showCurrentWeather(currentWeather, currentTempUnit)
            view?.showForecast(forecast, currentTempUnit)
        }, {
            showErrorInflight(cityName)
        })
    }

    private fun showError() {
        view?.hideLoading()
        view?.showError()
    }

    private fun showErrorInflight(cityName: String) {
        view?.hideLoading()
        view?.showErrorInFlight(cityName)
    }

    private val currentTempUnit: TempUnit
        get() = TempUnit.valueOf(userDataStore.getTemperatureUnit(appConfiguration.defaultWeatherTempUnit.name))


    enum class TempUnit {
        CELSIUS, FAHRENHEIT
    }

    interface WeatherView {
        fun showLoading()
        fun hideLoading()
        /**
         * currentFlightCity receives destinationCity, which is null when no current flight was
         * found.
         */
        fun showCitySelector(cities: List<City>, currentCity: City?, currentFlightCity: City?, selectedListener: (City) -> Unit)
        fun hideCitySelector()
        fun setTempUnit(unit: TempUnit)
        fun setTempUnitSelectionListener(selectionListener: (TempUnit) -> Unit)
        fun showCurrentWeather(weather: Weather, tempUnit: TempUnit)
        fun showForecast(weathers: List<Weather>, tempUnit: TempUnit)
        fun showError()
        fun hideError()
        fun showErrorInFlight(cityName: String)
    }

}
