package com.welroria.blueboxife.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * The device's network state as the Bluebox screens need it: whether the active network is Wi-Fi
 * (the aircraft network) and whether it is connected. refreshStatus() reads it again;
 * isNavigable reads it afresh on every access.
 */
@Suppress("DEPRECATION")
class BBConnectionManager(private val context: Context) {

    private var wifi = false
    private var connected = false

    val isNavigable: Boolean
        get() {
            refreshStatus()
            return connected
        }

    fun refreshStatus() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connectivityManager?.activeNetworkInfo
        connected = networkInfo?.isConnected == true
        wifi = networkInfo?.type == ConnectivityManager.TYPE_WIFI
    }

    fun isWiFi(): Boolean = wifi

    fun isConnected(): Boolean = connected
}
