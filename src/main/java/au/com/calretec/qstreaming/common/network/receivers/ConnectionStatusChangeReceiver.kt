/*
 * Reacts to connectivity broadcasts by reading airplane mode, Wi-Fi state and the access-point
 * SSID, then posting Otto bus events for them. A companion-object snapshot is shared by every
 * receiver instance and holds the last seen values. The first broadcast in a process posts all
 * three events unconditionally; later broadcasts post only the values that differ from the
 * snapshot. Injection happens lazily on the first receive, and the receiver is registered on the
 * bus only while onReceive runs.
 */
package au.com.calretec.qstreaming.common.network.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import au.com.calretec.qstreaming.common.log.Logger
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil
import au.com.calretec.qstreaming.di.components.ReceiverComponent

import com.squareup.otto.Bus

import javax.inject.Inject

class ConnectionStatusChangeReceiver: BroadcastReceiver(){

    companion object {
        /**
         * This process-wide snapshot is compared against on each broadcast, and it survives when a
         * receiver instance is discarded.
         */
        val connectionStatus = ConnectionStatus()
    }

    protected var component :ReceiverComponent? = null
    @set:Inject protected lateinit var bus: Bus
    @set:Inject protected lateinit var logger: Logger
    @set:Inject protected lateinit var networkConnectivityUtil: NetworkConnectivityUtil


    override fun onReceive(context: Context, intent: Intent) {
        if (component == null) {
            try {
                component = ReceiverComponent.Initialiser.init(this)
                component?.inject(this)
            }
            catch (e: Exception){
                // If the component cannot be built, the broadcast is dropped silently and the
                // snapshot is left untouched. The component stays null, so the next broadcast
                // retries injection.
                return
            }
        }

        bus.register(this)

        val isAirplaneModeOn = networkConnectivityUtil.isAirplaneModeOn()
        val isWifiOn = networkConnectivityUtil.isWifiOn()
        val wifiAPSSID = networkConnectivityUtil.getWifiAPSSID()

        if(!connectionStatus.isInitialized){
            connectionStatus.isAirplaneModeOn = networkConnectivityUtil.isAirplaneModeOn()
            connectionStatus.isWifiOn = networkConnectivityUtil.isWifiOn()
            connectionStatus.wifiAPSSID = networkConnectivityUtil.getWifiAPSSID()
            connectionStatus.isInitialized = true

            bus.post(ConnectionStatusEvents.AirplaneMode(isAirplaneModeOn))
            bus.post(ConnectionStatusEvents.WifiStatus(isWifiOn))
            bus.post(ConnectionStatusEvents.WifiAPChanged(wifiAPSSID))
        }
        else{
            //if nothing has changed no events will be fired
            if(isAirplaneModeOn != connectionStatus.isAirplaneModeOn){
                bus.post(ConnectionStatusEvents.AirplaneMode(isAirplaneModeOn))
                connectionStatus.isAirplaneModeOn = isAirplaneModeOn
            }

            // Each event is posted before the snapshot is updated. For example, with a stored
            // Wi-Fi value of false and a current value of true, WifiStatus(true) is posted and
            // then true is stored.
            if(isWifiOn != connectionStatus.isWifiOn){
                bus.post(ConnectionStatusEvents.WifiStatus(isWifiOn))
                connectionStatus.isWifiOn = isWifiOn
            }

            if(wifiAPSSID != connectionStatus.wifiAPSSID){
                bus.post(ConnectionStatusEvents.WifiAPChanged(wifiAPSSID))
                connectionStatus.wifiAPSSID = wifiAPSSID
            }
        }

        bus.unregister(this)
    }

    data class ConnectionStatus(
            var isAirplaneModeOn: Boolean = false,
            var isWifiOn: Boolean = false,
            var wifiAPSSID: String = "",
            var isInitialized: Boolean = false)

}
