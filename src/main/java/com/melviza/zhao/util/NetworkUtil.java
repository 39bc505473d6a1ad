/*
 * Checks the active network through ConnectivityManager and combines it with the stored Wi-Fi
 * download preference. The Preferences instance is built lazily from whichever Context first
 * reaches either method, then shared.
 */
package com.melviza.zhao.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanrinex.makunatlib.Preferences;

public class NetworkUtil {

    private static Preferences preferences;

    /**
     * 检测是否连接上网络与设置无关
     */
    public static boolean isNetworkOk(Context context) {
        // Lazily created here and in the other method, so the first caller's Context backs the
        // instance.
        if (preferences == null)
            preferences = new Preferences(context);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean isOk = false;
        if (netInfo != null) {
            boolean isWifi = netInfo.getType() == ConnectivityManager.TYPE_WIFI;
            boolean isMobile = netInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            boolean isConnected = netInfo.isConnected();

            // Only a connected Wi-Fi or mobile network counts; other types, such as ethernet, give
            // false.
            if ((isMobile && isConnected)  || (isWifi && isConnected))
                isOk =  true;
        }
        return isOk;
    }

    /**
     * 查看无法连接的原因是正常还是设置导致
     */
    public static boolean unableToConnectIsBecauseOfSetting(Context context) {
        if (preferences == null)
            preferences = new Preferences(context);
        //如果不能连接网络是因为wifi设置的话
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        //wifi只下载的情况下连接网路失败(不是已开启开关连接wifi的情况)
        if (netInfo != null) {
            boolean isMobile = netInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            boolean isConnected = netInfo.isConnected();
            // Trace: the preference defaults to true, which makes wifiOnly false, so the method
            // returns true for any connected mobile network; if the preference is stored as false,
            // wifiOnly is true and the method returns false.
            boolean wifiOnly = !preferences.checkBooleanDefault("Allow download on Wi-Fi only", true);
            return isMobile && !wifiOnly && isConnected;
        }
        // With no active network, the result is false.
        return false;
    }
}
