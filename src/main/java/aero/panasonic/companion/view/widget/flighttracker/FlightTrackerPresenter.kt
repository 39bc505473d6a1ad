/*
 * Drives the flight tracker widget by pairing the latest flight info with the latest network
 * connected flag. From that pair it chooses what the view shows: the current flight with progress
 * and time to arrival, an upcoming flight, or a no-flight message. flightNumber caches the last
 * flight drawn in full, so displayFlight runs only when the number changes. Every non-current path
 * resets it to "", so a returning current flight is redrawn. Construction registers the presenter
 * as a connectivity listener, and each status change calls present() again. detachView drops the
 * view, the subscriptions and the listener.
 */
package aero.panasonic.companion.view.widget.flighttracker

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.formatting.TimeFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.Pair
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

class FlightTrackerPresenter(
        private val timeFormatter: TimeFormatter,
        private val appConfiguration: AppConfiguration,
        private val flightInfoProvider: FlightInfoProvider,
        private val networkDao: NetworkDao,
        private val ifeConnectivityHelper: IFEConnectivityHelper) : IFEConnectivityHelper.OnConnectionStatusChangedListener {

    private var flightNumber: String? = null
    private var view: FlightTrackerDisplay? = null
    private val disposable = CompositeDisposable()

    init {
        ifeConnectivityHelper.addListener(this)
    }

    fun attachView(view: FlightTrackerDisplay) {
        this.view = view
    }

    fun detachView() {
        view = null
        disposable.clear()
        ifeConnectivityHelper.removeListener(this)
    }

    fun present() {
        // combineLatest emits nothing until both sources have emitted once. After that it emits a
        // Pair whenever either source emits, so a connectivity change alone re-evaluates the
        // no-flight message.
        disposable.add(Observables
                .combineLatest(
                        flightInfoProvider.flightInfo(), //Observable
                        networkDao.connected())          //Emits boolean values
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ::handleError, onNext = ::handleFlightInfo))
    }

    private fun handleFlightInfo(zippedResponse: Pair<FlightInfo, Boolean>) {
        val flightInfo = zippedResponse.first

        if(flightInfo is FlightInfo.Current) {
            showCurrentFlight(flightInfo)
        } else if(flightInfo is FlightInfo.Upcoming) {
            showUpcomingFlight(flightInfo)
        } else if(flightInfo is FlightInfo.None) {
            // The Boolean is used only in the no-flight case, where it chooses between the
            // on-plane message and the month-year message.
            showNoFlight(zippedResponse.second)
        }
    }

    /**
     * An error ends the subscription, and a ping decides which no-flight message to show. A later
     * present() call, such as from a connectivity change, subscribes afresh.
     */
    private fun handleError(throwable: Throwable) {
        LOG.error("Error getting flight data", throwable)
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {
                showNoFlight(connected)
                flightNumber = ""
            }
        })
    }

    private fun showCurrentFlight(currentFlight: FlightInfo.Current) {
        if (flightNumber != currentFlight.currentFlightInfo.flight.flightNumber) {
            flightNumber = currentFlight.currentFlightInfo.flight.flightNumber
            view?.apply { displayFlight(currentFlight.currentFlightInfo.flight) }
        }

        view?.apply { displayFlightProgress(currentFlight.currentFlightInfo.progress) }
        view?.apply { displayFlightTimeToArrival(currentFlight.currentFlightInfo, timeFormatter.formatMinutesToHM(currentFlight.currentFlightInfo.timeToDestinationInMinutes)) }
    }

    private fun showUpcomingFlight(upcomingFlight: FlightInfo.Upcoming) {
        flightNumber = ""

        // In CURRENT_ONLY mode the widget is hidden instead of showing the upcoming flight.
        if (appConfiguration.flightTrackerMode == AppConfiguration.FlightTrackerMode.CURRENT_ONLY) {
            view?.apply { hide() }
        } else {
            view?.apply { showUpcomingFlight(upcomingFlight.upcomingFlight) }
        }
    }

    private fun showNoFlight(connectedToPlane: Boolean) {
        flightNumber = ""
        val today = DateTime.now()

        if (appConfiguration.flightTrackerMode == AppConfiguration.FlightTrackerMode.CURRENT_ONLY) {
            view?.apply { hide() }
        } else {
            if (connectedToPlane) {
                view?.apply { showNoCurrentFlightOnPlane() }
            } else {
                // Joda formats the current month name and four-digit year in the default locale.
                view?.apply { showNoCurrentFlight(today.toString("MMMM yyyy")) }
            }
        }
    }

    /**
     * The status value is not examined; any change re-runs present().
     */
    override fun onConnectionStatusChanged(status: IFEConnectivityHelper.Status) {
        present()
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(FlightTrackerPresenter::class.java)
    }
}
