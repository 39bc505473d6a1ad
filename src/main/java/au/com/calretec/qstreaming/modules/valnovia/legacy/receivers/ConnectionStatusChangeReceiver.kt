/*
 * Reports Wi-Fi connectivity to the callback given at construction, and only for
 * NETWORK_STATE_CHANGED_ACTION broadcasts; other actions are ignored. A manifest-declared receiver
 * needs a no-argument constructor, so this one has to be created and registered in code.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Parcelable

@Suppress("ktlint")
class ConnectionStatusChangeReceiver(private val wifiConnectedCallback: (isConnected: Boolean) -> Unit) :
    BroadcastReceiver() {
    @Suppress("DEPRECATION")
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val action = intent.action
        if (action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            val info: NetworkInfo? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        WifiManager.EXTRA_NETWORK_INFO,
                        NetworkInfo::class.java,
                    )
                } else {
                    intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO) as? NetworkInfo
                }

            // A missing NetworkInfo, or one that failed the cast, is reported as not connected.
            wifiConnectedCallback(info?.isConnected ?: false)
        }
    }
}
