/*
 * Holds the shared services the flight tracker delegate needs, so a caller supplies only the
 * FlightTrackerView. create() builds a new FlightTrackerDelegate around that view with the same
 * time formatting, connectivity, configuration, analytics, flight info and network dependencies.
 */
package aero.panasonic.companion.view.widget.flighttracker

import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.formatting.TimeFormatter

class FlightTrackerDelegateFactory(
        private val timeFormatter: TimeFormatter,
        private val satelliteConnectivityProvider: SatelliteConnectivityProvider,
        private val appConfiguration: AppConfiguration,
        private val analyticsManager: AnalyticsManager,
        private val flightInfoProvider: FlightInfoProvider,
        private val networkDao: NetworkDao,
        private val ifeConnectivityHelper: IFEConnectivityHelper) {

    /**
     * Each call returns a fresh delegate and the factory keeps no reference to it, so delegates
     * share only the injected services.
     */
    fun create(flightTrackerView: FlightTrackerView) =
            FlightTrackerDelegate(
                    flightTrackerView,
                    timeFormatter,
                    satelliteConnectivityProvider,
                    appConfiguration,
                    analyticsManager,
                    flightInfoProvider,
                    networkDao,
                    ifeConnectivityHelper)
}
