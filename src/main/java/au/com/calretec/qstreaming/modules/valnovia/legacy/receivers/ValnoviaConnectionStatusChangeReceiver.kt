/*
 * On each broadcast this receiver reads the airplane-mode setting, whether Wi-Fi is enabled, and
 * the current network's SSID, then posts ConnectionEvent updates on the Otto bus. The last-seen
 * values live in the companion's connectionStatus, which is shared by every receiver instance
 * across broadcasts. The first broadcast posts all three events unconditionally. Later broadcasts
 * post only the values that differ from the stored ones and then store the new value.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.ConnectionEvent
import dagger.hilt.android.AndroidEntryPoint
import com.squareup.otto.Bus
import javax.inject.Inject

@AndroidEntryPoint
class ValnoviaConnectionStatusChangeReceiver : Hilt_ValnoviaConnectionStatusChangeReceiver() {

    @Inject lateinit var bus: Bus
    @Inject lateinit var contentResolver: ContentResolver
    @Inject lateinit var wifiManager: WifiManager

    /**
     * If the setting is missing, the 0 default is read as off.
     */
    private fun isAirplaneModeOn() =
        (
            Settings.System.getInt(
                contentResolver,
                Settings.Global.AIRPLANE_MODE_ON,
                0,
            ) != 0
            )

    private fun isWifiOn() = wifiManager.isWifiEnabled

    @Suppress("DEPRECATION")
    private fun getWifiAPSSID() = wifiManager.connectionInfo?.ssid?.removeSurrounding("\"") ?: ""

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects the fields in onReceive, so this call has to come before
        // bus, contentResolver or wifiManager are used.
        super.onReceive(context, intent)
        bus.register(this)

        val airplaneModeOn = isAirplaneModeOn()
        val wifiOn = isWifiOn()
        val wifiAPSSID = getWifiAPSSID()


        // Example: stored Wi-Fi on and SSID Home; a broadcast that sees Wi-Fi on and an empty SSID
        // posts only WifiAPChanged("") and stores the empty string.
        with(connectionStatus) {
            if (!isInitialized) {
                isAirplaneModeOn = isAirplaneModeOn()
                isWifiOn = isWifiOn()
                this.wifiAPSSID = getWifiAPSSID()
                isInitialized = true
                bus.post(ConnectionEvent.AirplaneMode(airplaneModeOn))
                bus.post(ConnectionEvent.WifiStatus(wifiOn))
                bus.post(ConnectionEvent.WifiAPChanged(wifiAPSSID))
            } else {
                if (airplaneModeOn != isAirplaneModeOn) {
                    bus.post(ConnectionEvent.AirplaneMode(airplaneModeOn))
                    isAirplaneModeOn = airplaneModeOn
                }

                if (wifiOn != isWifiOn) {
                    bus.post(ConnectionEvent.WifiStatus(wifiOn))
                    isWifiOn = wifiOn
                }
                if (wifiAPSSID != this.wifiAPSSID) {
                    bus.post(ConnectionEvent.WifiAPChanged(wifiAPSSID))
                    this.wifiAPSSID = wifiAPSSID
                }
            }
        }

        bus.unregister(this)
    }

    data class ConnectionStatus(
        var isAirplaneModeOn: Boolean = false,
        var isWifiOn: Boolean = false,
        var wifiAPSSID: String = "",
        var isInitialized: Boolean = false,
    )

    companion object {
        /**
         * This lives in the companion, so it outlasts each short-lived receiver instance and
         * carries the comparison state from one broadcast to the next.
         */
        val connectionStatus = ConnectionStatus()
    }
}
