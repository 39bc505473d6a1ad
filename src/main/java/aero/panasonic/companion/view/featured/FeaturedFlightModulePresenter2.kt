/*
 * Streams current-flight data from FlightInfoProvider into a FlightInfoView. present shows
 * loading, then subscribes on the io scheduler and delivers each FlightInfo on the Android main
 * thread, either filling the view or showing no data. flightNumber remembers the last number sent
 * to the view so that an unchanged number is not pushed again. detachView drops the view, clears
 * the subscriptions and resets that cache, so a later attachView and present start fresh.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.flight.CurrentFlightInfo
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.view.config.Module
import aero.panasonic.companion.view.formatting.TimeFormatter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.slf4j.LoggerFactory

/**
 *
 * Featured module presenter for displaying current flight information.
 *
 */
public class FeaturedFlightModulePresenter2(private val timeFormatter: TimeFormatter,
                                            private val flightInfoProvider: FlightInfoProvider) : Module.Presenter<FeaturedFlightModulePresenter2.FlightInfoView> {

    override fun toString(): String {
        return "HomeFlightModulePresenter2{}"
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(FeaturedFlightModulePresenter2::class.java)
    }

    private var view: FlightInfoView? = null
    /**
     * Holds the subscriptions made by present. clear() cancels them but leaves the container
     * usable, unlike dispose().
     */
    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * An empty value means no number has been shown yet, so the next flight's number is always
     * sent. It is reset on error, on no flight and on detach.
     */
    private var flightNumber = ""

    override fun attachView(v: FlightInfoView) {
        view = v
    }

    override fun detachView() {
        view = null
        flightNumber = ""
        disposable.clear()
    }

    override fun present() {
        view?.showLoading()
        disposable.add(flightInfoProvider.flightInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = ::handleFlightInfo,
                        onError = ::handleError
                ))
    }

    /**
     * Any FlightInfo other than Current, whatever its subtype, is treated as having no flight.
     */
    private fun handleFlightInfo(flightInfo: FlightInfo) {
        if (flightInfo is FlightInfo.Current) {
            onCurrentFlightInfoChange(flightInfo.currentFlightInfo)
        } else {
            handleNoFlight()
        }
    }

    /**
     * In RxJava an error ends the stream, so no further updates arrive until present subscribes
     * again.
     */
    private fun handleError(t: Throwable) {
        LOG.error("Error getting flight info", t)
        view?.showNoFlightData()
        flightNumber = ""
    }

    private fun onCurrentFlightInfoChange(flightInfo: CurrentFlightInfo) {
        // Time to destination, airports and cities are sent on every emission. Only the flight
        // number is guarded, because it rarely changes.
        view?.displayTimeToDestination(
                timeToDestination = timeFormatter.formatMinutesToHM(flightInfo.timeToDestinationInMinutes)
        )

        val flight = flightInfo.flight
        // If two emissions carry the same number, only the first calls displayFlightNumber. After
        // a no-flight or error reset, the same number is displayed again.
        if (flight.flightNumber != flightNumber) {
            flightNumber = flight.flightNumber
            view?.displayFlightNumber(flight.flightNumber)
        }
        view?.displayDepartureAndArrivalAirports(flight.departureIata, flight.arrivalIata)
        view?.displayDepartureAndArrivalCities(flight.departureCity, flight.arrivalCity)

        view?.showFlightInfo()
    }

    private fun handleNoFlight() {
        flightNumber = ""
        view?.showNoFlightData()
    }

    interface FlightInfoView {

        fun showLoading()
        fun showFlightInfo()
        fun showNoFlightData()
        fun displayFlightNumber(flightNumber: String)
        fun displayTimeToDestination(timeToDestination: String)
        fun displayDepartureAndArrivalAirports(departureAirport: String, arrivalAirport: String)
        fun displayDepartureAndArrivalCities(departureCity: String, arrivalCity: String)

    }

}
