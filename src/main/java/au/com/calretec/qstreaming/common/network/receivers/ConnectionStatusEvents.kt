/*
 * Event payload types that the connection receiver posts on the Otto bus.
 */
package au.com.calretec.qstreaming.common.network.receivers

class ConnectionStatusEvents {
    data class AirplaneMode(val isOn: Boolean)
    data class WifiStatus(val isOn: Boolean)
    data class WifiAPChanged(val wifiPointName: String)
}
