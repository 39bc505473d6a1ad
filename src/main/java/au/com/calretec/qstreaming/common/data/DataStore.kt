/*
 * Stores first-launch and version-sync flags in the default SharedPreferences, comparing stored
 * version names against the installed package's versionName. As a Singleton it shares one lazily
 * opened preferences instance, and all writes use asynchronous apply().
 */
package au.com.calretec.qstreaming.common.data

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.preference.PreferenceManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataStore @Inject constructor(val context: Context, private val packageInfo: PackageInfo) {
    private val FIRST_TIME = "firstTime"
    private val APP_VERSION = "appversion"
    private val USER_DATA_SYNCED_VERSION = "userDataSyncedVersion"

    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * For example, versionName "x" gives "QEA.Android.x".
     */
    val appIdentifier: String by lazy {
        "QEA.Android.${packageInfo.versionName}"
    }

    /**
     * Returns true when the key has never been written, so a fresh install counts as a first
     * launch.
     */
    fun isFirstLaunch() = sharedPreferences.getBoolean(FIRST_TIME, true)
    fun setFirstLaunch(value: Boolean) = sharedPreferences.edit().putBoolean(FIRST_TIME, value).apply()

    var isSameVersion: Boolean
        get() = sharedPreferences.getString(APP_VERSION, "") == packageInfo.versionName
        set(value) {
            // Assigning false writes nothing. The flag turns false only when the installed
            // versionName no longer matches the stored one.
            if(value) {
                sharedPreferences.edit().putString(APP_VERSION, packageInfo.versionName).apply()
            }
        }

    var isUserDataSyncedForThisVersion: Boolean
        get() = sharedPreferences.getString(USER_DATA_SYNCED_VERSION, "") == packageInfo.versionName
        set(value) {
            // Same rule as isSameVersion: only true is recorded, stored as the current
            // versionName.
            if(value) {
                sharedPreferences.edit().putString(USER_DATA_SYNCED_VERSION, packageInfo.versionName).apply()
            }
        }


}
