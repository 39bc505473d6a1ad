/*
 * Connectivity changes: airplane mode toggled, Wi-Fi switched on or off, or the connected access
 * point's name changing.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.events

sealed class ConnectionEvent {
    data class AirplaneMode(val isOn: Boolean) : ConnectionEvent()
    data class WifiStatus(val isOn: Boolean) : ConnectionEvent()
    data class WifiAPChanged(val wifiPointName: String) : ConnectionEvent()
}
