/*
 * Reports the device's network state: whether a network is connected, whether airplane mode or
 * wifi is on, and whether the current wifi SSID matches a Valnovia, Panasonic or Bluebox name
 * taken from resources or from an EnvironmentConfig override. Every SSID check starts from
 * getWifiAPSSID and matches by case-insensitive substring. isValnoviaStreamingAvailable hands out
 * one shared BehaviorSubject and, while on Valnovia wifi, runs a background HTTP status call whose
 * result is pushed into it. compositeSubscription holds that call and any retry timer, so a new
 * check can cancel them.
 */
package au.com.calretec.qstreaming.common.network

import android.content.ContentResolver
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.Settings
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.common.log.Logger
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

@Singleton
open class NetworkConnectivityUtil @Inject constructor() {
    @set:Inject lateinit var appContext: Context

    /**
     * Nullable, so each use goes through a safe call and reads as not connected or off when it is
     * missing.
     */
    @set:Inject var connectivityManager: ConnectivityManager? = null
    @set:Inject var wifiManager: WifiManager? = null
    @set:Inject lateinit var logger: Logger
    @set:Inject lateinit var contentResolver: ContentResolver
    @set:Inject lateinit var environmentConfig: EnvironmentConfig

    /**
     * Replays the latest Valnovia streaming status to each new subscriber. It starts with no value,
     * and null means not on Valnovia wifi.
     */
    protected var valnoviaStreamingStatusSubject = BehaviorSubject.create<Boolean>()
    /**
     * Holds at most the current status call and its retry timers; checkValnoviaStreamingStatus
     * clears it before starting again.
     */
    protected var compositeSubscription: CompositeSubscription = CompositeSubscription()

    fun isConnected(): Boolean {
        val networkInfo = connectivityManager?.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * The default of 0 means a missing setting reads as airplane mode off.
     */
    fun isAirplaneModeOn(): Boolean = Settings.System.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    fun isWifiOn(): Boolean = wifiManager?.isWifiEnabled ?: false

    fun getWifiAPSSID(): String {
        val ssid = wifiManager?.connectionInfo?.ssid
        // The SSID may come wrapped in double quotes, so "\"Net\"" becomes "Net"; quotes are
        // removed only when present at both ends, and a missing manager or connection info gives
        // "".
        return ssid?.removeSurrounding("\"") ?: ""
    }

    open fun isPanasonicWifi(): Boolean {
        val overridePanasonicWifi = environmentConfig.shouldOverridePanasonicWifi()
        val ssidList: Array<String> = if(overridePanasonicWifi) {
            arrayOf(environmentConfig.getOverrideWifiSSID().lowercase())
        } else {
            appContext.resources.getStringArray(R.array.panasonic_wifi_ap_ssids)
        }

        // The override gives a one-entry list, so only that SSID is matched instead of the
        // resource array.
        val currentSsid = getWifiAPSSID().lowercase()
        var ssid: String? = null
        for (wifiAPSSID in ssidList) {
            // Substring test, so an SSID of "XNet-5G" matches a listed "net"; the first matching
            // entry ends the loop.
            if (currentSsid.contains(wifiAPSSID.lowercase())) {
                ssid = wifiAPSSID
                break
            }
        }

        return (ssid != null && !ssid.isEmpty())
    }

    open fun isValnoviaWifi(): Boolean {
        val overrideValnoviaWifi = environmentConfig.shouldOverrideValnoviaWifi()
        val ssid: String = if(overrideValnoviaWifi) {
            environmentConfig.getOverrideWifiSSID().lowercase()
        } else {
            appContext.resources.getString(R.string.valnovia_wifi_ap_ssid).lowercase()
        }
        // Same substring rule as isPanasonicWifi, against a single configured name.
        return getWifiAPSSID().lowercase().contains(ssid)
    }

    open fun isBlueboxWifi(): Boolean {
        val overrideBlueboxWifi = environmentConfig.shouldOverrideBlueboxWifi()
        val ssid: String = if(overrideBlueboxWifi) {
            environmentConfig.getOverrideWifiSSID().lowercase()
        } else {
            appContext.resources.getString(R.string.bluebox_wifi_ap_ssid).lowercase()
        }
        return getWifiAPSSID().lowercase().contains(ssid)
    }

    open fun isValnoviaStreamingAvailable(): Observable<Boolean> {
        // The Valnovia streaming check can only be running when connected to Valnovia wifi
        if (isConnected() && isValnoviaWifi()) {
            // Re-emits the current value so subscribers get a fresh signal before the new check
            // finishes; with no earlier value this emits null.
            valnoviaStreamingStatusSubject.onNext(valnoviaStreamingStatusSubject.value)
            checkValnoviaStreamingStatus()
        } else {
            // Leaving Valnovia wifi resets the status to null rather than false.
            valnoviaStreamingStatusSubject.onNext(null)
        }

        return valnoviaStreamingStatusSubject.asObservable()
    }

    // Calls the status endpoint and retries after an interval when the call fails
    protected fun checkValnoviaStreamingStatus() {
        val contentUrl = environmentConfig.getValnoviaWifiContentUrl()
        val statusUri = Uri.parse(contentUrl).buildUpon()
                .appendPath("status")
                .build()
                .toString()

        // clear() unsubscribes the earlier call and pending retry timers but keeps the composite
        // usable, so repeated checks never run side by side.
        compositeSubscription.clear()
        logger.d(TAG, "Status call started")
        compositeSubscription.add(
            Observable.just(Unit)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    try {
                        val url = URL(statusUri)
                        val huc = url.openConnection() as HttpURLConnection
                        // Only the connect timeout is set, at 3000 ms.
                        huc.setConnectTimeout(VALNOVIA_STREAMING_CHECK_TIMEOUT)
                        huc.connect()
                        logger.d(TAG, "Status call success: ${huc.responseCode}, ${huc.responseMessage}")
                        // Any HTTP status counts as available, but the wifi is checked again
                        // because the network may have changed while the call ran.
                        valnoviaStreamingStatusSubject.onNext(huc.responseCode != -1 && isValnoviaWifi())
                    } catch (e: Exception) {
                        valnoviaStreamingStatusSubject.onNext(false)
                        logger.d(TAG, "Status call failed: ${e.message}")
                        // Retries every 2000 ms with no limit until a call succeeds or the next
                        // check clears the composite; success schedules nothing further.
                        compositeSubscription.add(
                            Observable.timer(VALNOVIA_STREAMING_CHECK_INTERVAL, TimeUnit.MILLISECONDS)
                                .subscribe({
                                    logger.d(TAG, "Status call timer retry")
                                    checkValnoviaStreamingStatus()
                                })
                        )
                    }
                })
        )
    }

    open fun isCalretecWifi(): Boolean {
        return isValnoviaWifi() || isPanasonicWifi() || isBlueboxWifi()
    }

    /**
     * Needs wifi enabled and a matching SSID, but not an active connection.
     */
    open fun isConnectedToCalretecWifi(): Boolean {
        return isWifiOn() && isCalretecWifi()
    }

    companion object {
        val TAG: String = NetworkConnectivityUtil::class.java.simpleName
        const val VALNOVIA_STREAMING_CHECK_TIMEOUT = 3000
        const val VALNOVIA_STREAMING_CHECK_INTERVAL = 2000L
    }
}
