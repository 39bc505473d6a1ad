/*
 * Builds a ChromeDelegate for a given activity from a fixed set of injected collaborators. The
 * factory is created by injection once, holding the flight tracker and mini player factories, the
 * navigation drawer module, and the analytics, advertising, pairing, network and navigation
 * providers. Calling create for each activity then combines those shared instances with that
 * activity.
 */
package aero.panasonic.companion.view.chrome

import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.navigation.EntryPointProvider
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.system.ServicesProvider
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

/**
 * Holds only constructor-injected references and no per-activity state, so one instance can serve
 * many activities.
 */
class ChromeDelegateFactory @Inject constructor(
    private val flightTrackerDelegateFactory: FlightTrackerDelegateFactory,
    private val advertisingManager: AdvertisingManager,
    private val navigationDrawerModule: NavDrawerDelegate.NavigationDrawerModule<*>,
    private val servicesProvider: ServicesProvider,
    private val analyticsManager: AnalyticsManager,
    private val satelliteConnectivityProvider: SatelliteConnectivityProvider,
    private val targetScreenIntentInflater: TargetScreenIntentInflator,
    private val menuItemDefinitionProvider: MenuItemDefinitionProvider,
    private val pairingManager: PairingManager,
    private val miniPlayerDelegateFactory: MiniPlayerDelegateFactory,
    private val networkDao: NetworkDao,
    private val entryPointProvider: EntryPointProvider
) {

    /**
     * Returns a new ChromeDelegate on every call. Arguments are positional and their order differs
     * from the constructor's, so a new dependency must be placed to match ChromeDelegate's
     * parameter order, not this list.
     */
    fun create(activity: AppCompatActivity) = ChromeDelegate(
        activity,
        flightTrackerDelegateFactory,
        navigationDrawerModule,
        servicesProvider,
        analyticsManager,
        targetScreenIntentInflater,
        satelliteConnectivityProvider,
        menuItemDefinitionProvider,
        advertisingManager,
        pairingManager,
        miniPlayerDelegateFactory,
        networkDao,
        entryPointProvider
    )
}
