/*
 * Context extensions that connect to the app's Wi-Fi networks, open system settings screens, and
 * launch email and share choosers. Network names come from the ssid_list string array.
 * connectToAppNetworks uses the WifiConfiguration path, while addSuggestedNetworks uses the
 * suggestion API, and both report failure only through their callback. The settings openers catch
 * launch failures, log them with Timber and fall back to a broader screen, with openWifiPanel
 * chaining into openWifiPicker.
 */
package app.ife

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import au.com.calretec.qstreaming.R
import timber.log.Timber
import java.util.Locale

/**
 * Adds and enables open networks in ssid_list order until one enable succeeds, after which later
 * SSIDs are skipped. The callback runs once, and only if none succeeded, which includes an empty
 * list.
 */
fun Context.connectToAppNetworks(onConnectionAttemptFailed: () -> Unit) {
    var atLeastOneNetworkAdded = false

    for (ssid in getSsidList()) {
        val wifiConfig = WifiConfiguration()
        // WifiConfiguration expects the SSID wrapped in double quotes, so Cafe is stored as
        // "Cafe".
        wifiConfig.SSID = "\"$ssid\""
        // KeyMgmt.NONE marks the network as open, with no password.
        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)

        if (!atLeastOneNetworkAdded) {
            val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
            val netId = wifiManager.addNetwork(wifiConfig)
            wifiManager.saveConfiguration()

            // Passing true also disables the other configured networks, so this one is attempted.
            wifiManager.enableNetwork(netId, true).also {
                if (!it) return@also
                atLeastOneNetworkAdded = true
            }
        }
    }

    if (!atLeastOneNetworkAdded) {
        onConnectionAttemptFailed()
    }
}

/**
 * Each scale defaults to 1 when unset, so the result is true only when all three animation scales
 * are exactly 0.
 */
fun Context.areAnimationsDisabled(): Boolean =
    (Settings.Global.getFloat(
        contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f
    ) == 0.0f) && (Settings.Global.getFloat(
        contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 1f
    ) == 0.0f) && (Settings.Global.getFloat(
        contentResolver, Settings.Global.WINDOW_ANIMATION_SCALE, 1f
    ) == 0.0f)

fun Context.addSuggestedNetworks(networks: List<WifiNetworkSuggestion>, onConnectionAttemptFailed: () -> Unit) {
    val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
    val resultCode = wifiManager.addNetworkSuggestions(networks)

    // Any other status, such as a duplicate suggestion, is ignored without calling the callback.
    when (resultCode) {
        WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS -> Unit
        WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_INTERNAL,
        WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_APP_DISALLOWED -> onConnectionAttemptFailed.invoke()
    }
}

fun Context.sendFeedbackEmail(versionName: String, versionCode: String) {
    // Only the first character is uppercased, so samsung becomes Samsung. An empty value is left
    // as it is.
    var manufacturer = android.os.Build.MANUFACTURER
    if (manufacturer.isNotEmpty()) {
        manufacturer = manufacturer.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
        }
    }
    var model = android.os.Build.MODEL
    if (model.isNotEmpty()) {
        model = model.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
        }
    }
    val apiLevel = android.os.Build.VERSION.SDK_INT
    val intentTitle = resources.getString(R.string.send_feedback)
    val emailAddress = resources.getString(R.string.feedback_email_address)
    val emailSubject = resources.getString(R.string.feedback_email_subject)
    // The body format receives four arguments in order: device name, API level, version name and
    // version code.
    val emailBody = resources.getString(
        R.string.feedback_email_body,
        "$manufacturer $model",
        apiLevel,
        versionName,
        versionCode
    )

    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The address travels
    // in EXTRA_EMAIL as an array.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        putExtra(Intent.EXTRA_TEXT, emailBody)
    }

    startActivity(Intent.createChooser(intent, intentTitle))
}

fun Context.getSsidList(): Array<String> = resources.getStringArray(R.array.ssid_list)

/**
 * Does nothing for a null view. The view's window token tells the input method which window's
 * keyboard to hide.
 */
fun Context.hideKeyboard(view: View?) {
    view?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Context.openAirplaneModeSettings() {
    val intent = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // If the airplane-mode screen cannot be launched, the failure is logged and the general
    // settings screen opens instead.
    runCatching {
        startActivity(intent)
    }.onFailure {
        Timber.e(it)
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }
}

fun Context.openWifiPicker() {
    val intent = Intent(WifiManager.ACTION_PICK_WIFI_NETWORK).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    runCatching {
        startActivity(intent)
    }.onFailure {
        Timber.e(it)
        startActivity(Intent(Settings.ACTION_SETTINGS))
    }
}

/**
 * Tries the Wi-Fi panel first, then the picker, then general settings. Each step is reached only
 * when the previous launch throws.
 */
fun Context.openWifiPanel() {
    val panel = Intent(Settings.Panel.ACTION_WIFI)

    runCatching {
        startActivity(panel)
    }.onFailure {
        Timber.e(it)
        openWifiPicker()
    }
}

fun Context.shareApp() {
    val intentTitle = resources.getString(R.string.share_app)

    // Sends the share_app_extra text as plain text through a chooser titled with share_app.
    val sharingIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        val extraText = resources.getString(R.string.share_app_extra)
        putExtra(Intent.EXTRA_TITLE, intentTitle)
        putExtra(Intent.EXTRA_TEXT, extraText)
    }
    startActivity(Intent.createChooser(sharingIntent, intentTitle))
}

/**
 * The Wi-Fi, settings and sharing helpers above in the call form HomeActivity and NavigationIcon use.
 */
object WifiUtils {
    fun sendFeedbackEmail(activity: Context, appVersionName: String, appVersionCode: String) =
        activity.sendFeedbackEmail(appVersionName, appVersionCode)

    fun openAirplaneModeSettings(context: Context) = context.openAirplaneModeSettings()

    fun shareApp(context: Context) = context.shareApp()

    fun openWifiPanel(context: Context) = context.openWifiPanel()

    fun openWifiPicker(context: Context) = context.openWifiPicker()

    fun getSsidList(context: Context): Array<String> = context.getSsidList()

    fun connectToAppNetworks(context: Context, onConnectionAttemptFailed: () -> Unit) =
        context.connectToAppNetworks(onConnectionAttemptFailed)

    fun addSuggestedNetworks(context: Context, networks: List<WifiNetworkSuggestion>, onConnectionAttemptFailed: () -> Unit) =
        context.addSuggestedNetworks(networks, onConnectionAttemptFailed)

    fun hideKeyboard(context: Context, view: View?) = context.hideKeyboard(view)
}
