/*
 * Combines two signals into one connection status: whether the device has an active network, and
 * whether a ping reports the in-flight system reachable. The ping listener sets ifeConnected and,
 * when connected, looks up the tail number before recomputing. The broadcast receiver's stream
 * sets networkConnected. Both paths end in updateStatus, the only place currentStatus is written,
 * and listeners are told only when the status changes. The network state is read once at
 * construction so the first recompute has a starting value.
 */
package aero.panasonic.companion.connectivity

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.util.defaultSchedulers

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IFEConnectivityHelper @Inject constructor(
        context: Context,
        networkDao: NetworkDao,
        networkConnectivityReceiver: NetworkConnectivityReceiver,
        private val appConfiguration: AppConfiguration,
        internal val currentFlightInfoProvider: CurrentFlightInfoProvider
) {

    interface OnConnectionStatusChangedListener {
        fun onConnectionStatusChanged(status: Status)
    }

    enum class Status {
        DISCONNECTED,
        GROUND_MODE,
        IFE_CONNECTED
    }

    /**
     * Stays DISCONNECTED after construction, even on a live network, because init never calls
     * updateStatus; it changes only once a ping or broadcast arrives.
     */
    var currentStatus: Status = Status.DISCONNECTED
        private set

    var currentTailNumber: String = ""
        private set

    private val listeners = ArrayList<OnConnectionStatusChangedListener>()

    internal var ifeConnected: Boolean = false

    private var networkConnected: Boolean = false

    init {
        networkDao.registerListener(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {
                ifeConnected = connected
                if (ifeConnected) {
                    // Status is recomputed on both success and failure, so a failed tail lookup
                    // still moves the status; a null tail number is stored as "".
                    currentFlightInfoProvider.getTailNumber(
                            { tailNumber -> currentTailNumber = tailNumber ?: ""; updateStatus() }, { updateStatus() }
                    )
                } else {
                    currentTailNumber = ""
                    updateStatus()
                }
            }
        })


        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = connectivityManager?.activeNetworkInfo
        // A missing ConnectivityManager or no active network counts as disconnected until the
        // receiver emits.
        networkConnected = networkInfo != null && networkInfo.isConnectedOrConnecting

        context.registerReceiver(networkConnectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        networkConnectivityReceiver.isConnected().defaultSchedulers().subscribe { connected ->
            networkConnected = connected
            updateStatus()
        }
    }

    fun addListener(listener: OnConnectionStatusChangedListener): Boolean {
        return listeners.add(listener)
    }

    fun removeListener(listener: OnConnectionStatusChangedListener): Boolean {
        return listeners.remove(listener)
    }

    internal fun updateStatus() {
        // Branch order sets priority: network up with ping true gives IFE_CONNECTED; network up,
        // ping false and ground mode supported gives GROUND_MODE; network down gives DISCONNECTED
        // whatever the ping says.
        val newStatus = when {
            networkConnected && ifeConnected -> {
                Status.IFE_CONNECTED
            }
            networkConnected && appConfiguration.supportsGroundMode() -> {
                Status.GROUND_MODE
            }
            else -> Status.DISCONNECTED
        }

        val changed = currentStatus != newStatus
        currentStatus = newStatus

        // Repeated identical signals produce no callbacks.
        if (changed) {
            listeners.forEach { it.onConnectionStatusChanged(currentStatus) }
        }
    }
}
