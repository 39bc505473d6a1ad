/*
 * Builds an AnnouncementDelegate for a given Activity from collaborators supplied through
 * constructor injection.
 */
package aero.panasonic.companion.view.announcement

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider
import aero.panasonic.companion.model.network.TailNumberNetworkDao
import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.inflight.services.InFlight
import android.app.Activity
import javax.inject.Inject

/**
 * TailNumberNetworkDao is passed on as the NetworkDao the delegate expects.
 */
class AnnouncementDelegateFactory @Inject constructor(
    private val appConfiguration: AppConfiguration,
    private val inFlight: InFlight,
    private val pairingManager: PairingManager,
    private val currentFlightInfoProvider: CurrentFlightInfoProvider,
    private val userDataStore: UserDataStore,
    private val networkDao: TailNumberNetworkDao,
    private val connectivityReceiver: NetworkConnectivityReceiver
) {

    /**
     * Each call returns a new delegate, but every delegate gets this factory's same collaborator
     * instances, including one connectivityReceiver.
     */
    fun create(activity: Activity): AnnouncementDelegate {
        return AnnouncementDelegate(
            activity,
            appConfiguration,
            inFlight,
            pairingManager,
            currentFlightInfoProvider,
            userDataStore,
            networkDao,
            connectivityReceiver
        )
    }
}
