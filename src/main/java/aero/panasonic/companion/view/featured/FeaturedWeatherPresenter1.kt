/*
 * Drives the featured weather card from flight data. present subscribes to flight info, and each
 * current flight triggers a weather request for its arrival airport. The result or failure of that
 * request is pushed to the attached view. The last requested ICAO code and the last weather
 * received are cached, so repeated updates for the same destination reuse the cache instead of
 * requesting again. attachView should come before present, because results meet a null view and
 * are dropped; detachView disposes the subscription.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.flight.CityNameProvider
import aero.panasonic.companion.model.flight.Flight
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.weather.Weather
import aero.panasonic.companion.model.weather.WeatherProvider
import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.companion.util.StyleUtils
import aero.panasonic.companion.view.config.Module
import aero.panasonic.companion.view.weather.WeatherPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class FeaturedWeatherPresenter1(
        private val weatherProvider: WeatherProvider,
        private val cityNameProvider: CityNameProvider,
        private val flightInfoProvider: FlightInfoProvider,
        private val userDataStore: UserDataStore,
        private val appConfiguration: AppConfiguration
) : Module.Presenter<FeaturedWeatherPresenter1.WeatherView> {

    interface WeatherView {
        fun showError(cityName: String)

        fun showWeather(weather: Weather, tempUnit: WeatherPresenter.TempUnit)
    }

    /**
     * Last successful weather, redisplayed when a later flight update names the same arrival
     * airport.
     */
    private var cachedWeather: Weather? = null
    /**
     * ICAO code of the last request. Empty means none is remembered, so the next current flight
     * always triggers a request.
     */
    private var cachedIcao: String = ""
    private val disposable = CompositeDisposable()
    private var view: WeatherView? = null

    override fun attachView(v: WeatherView) {
        view = v
    }

    override fun present() {
        // Flight info is read on the IO scheduler and handled on the main thread. Any emission
        // that is not a current flight, and any error, shows the no-city message.
        val flightDataSubscription = flightInfoProvider.flightInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { showNoCityError() },
                        onNext = { (if (it is FlightInfo.Current) showWeather(it.currentFlightInfo.flight) else showNoCityError()) })
        disposable.add(flightDataSubscription)
    }

    private fun showWeather(currentFlight: Flight) {
        // cachedIcao is updated before the request completes. While it is pending, further updates
        // for the same airport skip the request and show only what is already cached.
        if (currentFlight.arrivalIcao != cachedIcao) {
            cachedIcao = currentFlight.arrivalIcao
            weatherProvider.requestWeather(
                    currentFlight.arrivalIcao,
                    currentFlight.arrivalCity,
                    { (city, condition, currentTemp, highTemp, lowTemp, conditionCode, date), _ ->
                        cachedWeather = Weather(
                                city,
                                StyleUtils.toTitleCase(condition),
                                currentTemp,
                                highTemp,
                                lowTemp,
                                conditionCode,
                                date)
                        view?.showWeather(cachedWeather!!, getCurrentTempUnit())
                    },
                    {
                        // On failure, the error message names the arrival city, looked up by its
                        // IATA code.
                        val cityName = cityNameProvider.getCityName(currentFlight.arrivalIata)
                        view?.showError(cityName)
                    }
            )
        } else {
            cachedWeather?.let { view?.showWeather(it, getCurrentTempUnit()) }
        }
    }

    private fun showNoCityError() {
        // Resetting the ICAO makes the next current flight request fresh weather, even if its
        // airport matches the earlier one.
        cachedIcao = ""
        view?.showError("")
    }

    override fun detachView() {
        view = null
        // clear disposes the flight subscription but keeps the container usable, so present can
        // subscribe again after a later attach.
        disposable.clear()
    }

    /**
     * Reads the stored unit name, defaulting to the configured unit's name. valueOf throws
     * IllegalArgumentException if the stored text is not a TempUnit constant name.
     */
    private fun getCurrentTempUnit() = WeatherPresenter.TempUnit.valueOf(userDataStore.getTemperatureUnit(appConfiguration.defaultWeatherTempUnit.name))
}
