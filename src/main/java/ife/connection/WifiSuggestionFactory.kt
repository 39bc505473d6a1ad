package ife.connection

import android.net.wifi.WifiNetworkSuggestion

/** Starts a Wi-Fi network suggestion for one of the aircraft's open SSIDs. */
object WifiSuggestionFactory {
    fun builder(): WifiNetworkSuggestion.Builder = WifiNetworkSuggestion.Builder()
}
