/*
 * Feeds a flight info popup from a stream of flight info. present() subscribes on the io scheduler
 * and delivers each emission on the Android main thread to handleFlightInfo, which acts only on
 * current flights. For a current flight, updateFlightData first pushes time to arrival, converted
 * distance, altitude and map background visibility, then the flight number, airports, cities and
 * upcoming events follow. The view is held from attachView until detachView, which also cancels
 * the subscription, so present() belongs after attachView.
 */
package aero.panasonic.companion.view.widget.flighttracker

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.flight.CurrentFlightInfo
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.view.formatting.TimeFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Locale
import org.slf4j.LoggerFactory

class FlightInfoPopupViewPresenter(
        private val timeFormatter: TimeFormatter,
        private val appConfiguration: AppConfiguration,
        private val flightInfoProvider: FlightInfoProvider) {

    private var view: FlightInfoPopupDisplay? = null
    /**
     * Fixed to Locale.US so figures are grouped with commas, e.g. 12345 prints as 12,345, whatever
     * the device locale.
     */
    private val numberFormat = NumberFormat.getNumberInstance(Locale.US)
    /**
     * Holds the present() subscription; clear() in detachView disposes it but leaves the container
     * usable for a later present().
     */
    private val disposable = CompositeDisposable()

    fun attachView(view: FlightInfoPopupDisplay) {
        this.view = view
    }

    fun detachView() {
        view = null
        disposable.clear()
    }

    fun present() {
        disposable.add(flightInfoProvider.flightInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ::handleError, onNext = ::handleFlightInfo))
    }

    private fun handleFlightInfo(flightInfo: FlightInfo) {
        // Upcoming and empty flight info fall through, leaving whatever the popup last showed.
        if (flightInfo is FlightInfo.Current) {
            updateFlightData(flightInfo.currentFlightInfo)
            val flight = flightInfo.currentFlightInfo.flight

            view?.apply {
                displayFlightNumber(flight.flightNumber)
            }

            view?.apply {
                displayDepartureAndArrivalAirports(flight.departureIata, flight.arrivalIata)
            }

            view?.apply {
                displayDepartureAndArrivalCities(flight.departureCity, flight.arrivalCity)
            }

            view?.apply {
                displayUpcomingFlightEvents()
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        LOG.error("Error getting flight info", throwable)
    }

    private fun updateFlightData(flightInfo: CurrentFlightInfo) {
        val altitudeInFt = flightInfo.altitude
        val distanceToDestinationInNM = flightInfo.distanceToDestination
        val estimatedArrivalTimeInMin = flightInfo.timeToDestinationInMinutes

        view?.apply {
            displayTimeToArrival(timeFormatter.formatMinutesToHM(estimatedArrivalTimeInMin))
        }

        // Nautical miles to statute miles
        val distanceToDestinationInMiles = Math.round(1.15078f * distanceToDestinationInNM)

        // Nautical miles to kilometres, feet to metres
        val distanceToDestinationInKm = Math.round(distanceToDestinationInNM * 1.852f).toLong()
        val distanceToDestinationInMi = distanceToDestinationInMiles.toLong()
        // Example: 35000 ft gives round(10668.0) = 10668 m, shown with the feet as "10,668 m /
        // 35,000 ft".
        val altitudeInMeters = Math.round(altitudeInFt * 0.3048f).toLong()

        // Kilometres are passed first, then miles; for 100 NM the view receives "185" (round of
        // 185.2) and "115" (round of 115.078).
        view?.apply {
            displayDistanceToDestination(
                    numberFormat.format(distanceToDestinationInKm),
                    numberFormat.format(distanceToDestinationInMi))
        }

        view?.apply {
            displayAltitude("${numberFormat.format(altitudeInMeters)} m / ${numberFormat.format(altitudeInFt.toLong())} ft")
        }

        view?.apply {
            // Re-evaluated on every update, so the map background shows only while the configured
            // style is FLIGHT_TRACKER_MAP_BG.
            setMapBgVisibility(appConfiguration.getFlightTrackerStyle() == AppConfiguration.FlightTrackerStyle.FLIGHT_TRACKER_MAP_BG)
        }
    }

    companion object {

        private val LOG = LoggerFactory.getLogger(FlightInfoPopupViewPresenter::class.java)
    }
}
