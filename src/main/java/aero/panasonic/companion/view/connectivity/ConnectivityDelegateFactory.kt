/*
 * Creates a ConnectivityDelegate for an activity, sharing the injected configuration, pairing
 * manager, network DAO and connectivity receiver across every delegate it makes.
 */
package aero.panasonic.companion.view.connectivity

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.network.NetworkDao

import android.app.Activity

import javax.inject.Inject

class ConnectivityDelegateFactory @Inject constructor(private val appConfiguration: AppConfiguration,
                                                      private val pairingManager: PairingManager,
                                                      private val networkDao: NetworkDao,
                                                      private val connectivityReceiver: NetworkConnectivityReceiver){

    /**
     * Every call returns a new delegate with its own dialog and subscriptions, but with the same
     * receiver instance.
     */
    fun create(activity: Activity) =
            ConnectivityDelegate(activity, appConfiguration, pairingManager, networkDao, connectivityReceiver)
}
