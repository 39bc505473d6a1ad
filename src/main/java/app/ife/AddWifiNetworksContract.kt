/*
 * Wraps the system screen that asks the user to save Wi-Fi networks as an activity-result
 * contract. createIntent packs the given suggestions into an intent for that settings action.
 * parseResult reduces the returned per-network status list to a single Boolean.
 */
package app.ife

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

class AddWifiNetworksContract : ActivityResultContract<List<WifiNetworkSuggestion>, Boolean>() {
    companion object {
        private const val ACTION_WIFI_ADD_NETWORKS = "android.settings.WIFI_ADD_NETWORKS"

        const val EXTRA_WIFI_NETWORK_LIST = "android.provider.extra.WIFI_NETWORK_LIST"
        const val EXTRA_WIFI_NETWORK_RESULT_LIST = "android.provider.extra.WIFI_NETWORK_RESULT_LIST"
    }

    override fun createIntent(context: Context, networks: List<WifiNetworkSuggestion>): Intent =
        buildAddNetworksIntent(context, networks)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled or non-OK result, or no returned intent, counts as failure without looking
        // at any statuses.
        if ((resultCode != RESULT_OK) || intent == null) return false

        if (intent.hasExtra(EXTRA_WIFI_NETWORK_RESULT_LIST)) {
            // The list holds one status per submitted network. For example, [internal error,
            // already exists] gives true, while a missing list gives false through the == true
            // check.
            return intent.getIntegerArrayListExtra(EXTRA_WIFI_NETWORK_RESULT_LIST)
                ?.any { (it == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) || (it == Settings.ADD_WIFI_RESULT_ALREADY_EXISTS) } == true
            // Either at least one new suggestion added successfully or connect to an existing saved network
        }

        return false
    }

    private fun buildAddNetworksIntent(context: Context, networks: List<WifiNetworkSuggestion>): Intent {
        val bundle = Bundle()
        // putParcelableArrayList needs an ArrayList, so the incoming list is copied into one.
        bundle.putParcelableArrayList(EXTRA_WIFI_NETWORK_LIST, ArrayList(networks))
        return Intent(ACTION_WIFI_ADD_NETWORKS).apply {
            putExtras(bundle)
        }
    }
}
