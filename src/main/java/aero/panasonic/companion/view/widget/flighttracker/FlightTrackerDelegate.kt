/*
 * Creates one FlightTrackerPresenter from the injected services when the delegate is built, so the
 * presenter lives as long as the delegate. onCreate attaches the given FlightTrackerView and asks
 * the presenter to present. onDestroy detaches the view again.
 */
package aero.panasonic.companion.view.widget.flighttracker

import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.formatting.TimeFormatter

/**
 * Joins a [FlightTrackerView] to its presenter for as long as the view's screen lives.
 */
class FlightTrackerDelegate(
        private val flightTrackerView: FlightTrackerView,
        timeFormatter: TimeFormatter,
        private val satelliteConnectivityProvider: SatelliteConnectivityProvider,
        appConfiguration: AppConfiguration,
        private val analyticsManager: AnalyticsManager,
        flightInfoProvider: FlightInfoProvider,
        networkDao: NetworkDao,
        ifeConnectivityHelper: IFEConnectivityHelper) {

    private val presenter = FlightTrackerPresenter(timeFormatter, appConfiguration, flightInfoProvider, networkDao, ifeConnectivityHelper)

    fun onCreate() {
        presenter.attachView(flightTrackerView)
        // present runs after attachView, so the presenter already has its view to fill.
        presenter.present()
    }

    fun onDestroy() {
        presenter.detachView()
    }
}
