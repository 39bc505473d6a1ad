/*
 * Presents the flight module: a live current flight with its duration, ETA and satellite
 * connectivity, an upcoming flight, or a dated no-flight message. present() pairs flight info with
 * network-connected state, subscribes on an IO thread and delivers each pair on the main thread to
 * handleFlightInfo. handleFlightInfo branches on the FlightInfo subtype. The flightNumber cache
 * limits full flight redraws and connectivity requests to changes of flight number. attachView
 * supplies the view and connectivity listener that those results need.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.flight.CurrentFlightInfo
import aero.panasonic.companion.model.flight.Flight
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.flight.UpcomingFlight
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.config.Module
import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.slf4j.LoggerFactory

class FeaturedFlightModulePresenter4(private val satelliteConnectivityProvider: SatelliteConnectivityProvider,
                                                         private val appConfiguration: AppConfiguration,
                                                         private val flightInfoProvider: FlightInfoProvider,
                                                         private val networkDao: NetworkDao) : Module.Presenter<FeaturedFlightModulePresenter4.FlightModuleView>, SatelliteConnectivityProvider.StatusChangeListener {

    private var view: FlightModuleView? = null
    private val disposable = CompositeDisposable()
    /**
     * Holds the last flight number drawn, starting empty. It is reset to empty on detach, error,
     * upcoming and no-flight, so the next current flight with a non-empty number is redrawn and
     * requests connectivity again.
     */
    private var flightNumber: String? = ""

    override fun attachView(view: FlightModuleView) {
        this.view = view
        satelliteConnectivityProvider.registerListener(this)
    }

    override fun present() {
        // Nothing appears until both sources have emitted. After that, a change in either source
        // re-delivers the latest pair.
        disposable.add(Observables.combineLatest(flightInfoProvider.flightInfo(), networkDao.connected())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = this::handleFlightInfoError, onNext = this::handleFlightInfo))
    }

    override fun detachView() {
        view = null
        flightNumber = ""
        satelliteConnectivityProvider.unregisterListener(this)
        // Disposes the active subscription while keeping the container usable for a later
        // present().
        disposable.clear()
    }

    private fun handleFlightInfo(zippedResponse: Pair<FlightInfo, Boolean>) {
        // The Boolean half of the pair is used only when there is no flight.
        when (val flightInfo = zippedResponse.first) {
            is FlightInfo.Current -> onCurrentFlightInfoChange(flightInfo.currentFlightInfo)
            is FlightInfo.Upcoming -> showUpcomingFlight(flightInfo.upcomingFlight)
            is FlightInfo.None -> showNoFlight(zippedResponse.second)
        }
    }

    private fun handleFlightInfoError(throwable: Throwable) {
        LOG.error("Error getting flight info", throwable)
        // Cleared at once instead of in the ping callback, so the cache does not keep the failed
        // flight's number while the ping is pending.
        flightNumber = ""
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(isConnectedToInternet: Boolean) {
                showNoFlight(isConnectedToInternet)
            }
        })
    }

    private fun showUpcomingFlight(upcomingFlight: UpcomingFlight) {
        flightNumber = ""
        view?.showUpcomingFlight(upcomingFlight, appConfiguration.hideFlightNumber())
    }

    private fun showNoFlight(connected: Boolean) {
        flightNumber = ""
        val currentMonthYear = DateTime.now().toString(DATE_FORMAT)
        view?.showNoFlight(currentMonthYear, connected)
    }

    private fun onCurrentFlightInfoChange(flightInfo: CurrentFlightInfo) {
        view?.showDuration(flightInfo.timeToDestinationInMinutes)

        // When the arrival time is empty, no ETA call is made and the view keeps its previous
        // value.
        if (!TextUtils.isEmpty(flightInfo.estimatedArrivalTime)) {
            // Parses a 24-hour time and re-renders it in the locale's short style, for example
            // 09:30 to 9:30 AM in a US locale. Input in any other shape throws.
            val eta = DateTimeFormat.forPattern("HH:mm")
                .parseLocalTime(flightInfo.estimatedArrivalTime)
                .toString(DateTimeFormat.shortTime())
            view?.showETA(eta)
        }

        // A repeated update for the same flight refreshes only the duration and ETA.
        if (flightInfo.flight.flightNumber != flightNumber) {
            flightNumber = flightInfo.flight.flightNumber
            view?.showFlight(flightInfo.flight, appConfiguration.hideFlightNumber())
            // Only fetch the status if the flight number has changed
            onConnectivityStatusChange()
        }
    }

    override fun onConnectivityStatusChange() {
        // Called by the provider on each status change as well as after a new flight. A failure is
        // drawn as not connected, and after detach the null view absorbs both callbacks.
        satelliteConnectivityProvider.requestConnectivity(
            { view?.showConnectivity(it) },
            { view?.showConnectivity(false) })

    }

    interface FlightModuleView {
        fun showNoFlight(date: String, isConnectedToInternet: Boolean)
        fun showUpcomingFlight(flight: UpcomingFlight, hideFlightNumber: Boolean)
        fun showConnectivity(connected: Boolean)
        fun showFlight(flight: Flight, hideFlightNumber: Boolean)
        fun showDuration(duration: Int)
        fun showETA(eta: String)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(FeaturedFlightModulePresenter4::class.java)
        /**
         * Full month name plus four-digit year, shown with the no-flight message.
         */
        private const val DATE_FORMAT = "MMMM yyyy"
    }
}
