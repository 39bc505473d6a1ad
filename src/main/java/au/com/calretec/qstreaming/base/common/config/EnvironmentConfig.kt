/*
 * Exposes typed configuration values read from whichever environment EnvironmentsHelper holds in
 * preferences. Every getter goes through getProperty, which has the helper parse the current
 * environment again. A newly saved environment is therefore seen on the next call, with no cache
 * to clear. Missing keys fall back rather than fail: strings become empty and booleans take a
 * default. The network timeout is the exception, since it must parse as an integer.
 */
package au.com.calretec.qstreaming.base.common.config

import android.content.Context

class EnvironmentConfig constructor(context: Context) {

    companion object {
        private const val ANALYTICS_APPID = "AnalyticsAppid"
        private const val ANALYTICS_RSIDS = "AnalyticsRsids"
        private const val API_AUTH_TOKEN = "ApiAuthToken"
        private const val BASE_URL = "BaseUrl"
        private const val CRASH_REPORTING_ENABLED = "CrashReportingEnabled"
        private const val DIGITAL_PUBLICATIONS = "DigitalPublications"
        private const val LOG_ENABLED = "LogEnabled"
        private const val NETWORK_TIMEOUT = "NetworkTimeoutMillis"
        private const val SSL_ENABLED = "SSLEnabled"

        /**
         * These keys contain spaces and must match the property keys in the environment JSON
         * exactly, character for character.
         */
        private const val ENABLE_BLUEBOX = "Enable Bluebox"
        private const val VALNOVIA_MOVING_MAP_URL = "ValnoviaMovingMapUrl"
        private const val VALNOVIA_WIFI_BROWSE_URL = "ValnoviaWifiBrowseUrl"
        private const val VALNOVIA_WIFI_ENTERTAINMENT_URL = "ValnoviaWifiEntertainmentUrl"
        private const val ENABLE_NATIVE_VALNOVIA = "Enable Native Valnovia"
        private const val ENABLE_AD_SKIPPING_IN_VALNOVIA = "Enable Ad Skipping in Valnovia"

    }

    /**
     * Built eagerly, and its init copies base.json into preferences when no current environment is
     * stored, so constructing this class may read assets and write preferences.
     */
    private val environmentsHelper: EnvironmentsHelper = EnvironmentsHelper(context)

    //region Getter functions

    fun getAnalyticsAppid(): String {
        return getStringProperty(ANALYTICS_APPID)
    }

    fun getAnalyticsRsids(): String {
        return getStringProperty(ANALYTICS_RSIDS)
    }

    fun getApiAuthToken(): String {
        return getStringProperty(API_AUTH_TOKEN)
    }

    fun getBaseUrl(): String {
        return getStringProperty(BASE_URL)
    }

    fun getNetworkTimeoutMillis(): Int {
        // toInt throws NumberFormatException when the key is absent or its value is not an
        // integer, for example "30s".
        return getStringProperty(NETWORK_TIMEOUT).toInt()
    }

    /**
     * Bluebox is the only flag here that defaults to true when its key is missing.
     */
    fun getEnableBluebox(): Boolean { return getBooleanProperty(ENABLE_BLUEBOX, defaultValue = true) }

    fun getValnoviaMovingMapUrl(): String {
        return getStringProperty(VALNOVIA_MOVING_MAP_URL)
    }

    fun getValnoviaWifiBrowseUrl(): String {
        return getStringProperty(VALNOVIA_WIFI_BROWSE_URL)
    }

    fun getValnoviaEntertainmentUrl(): String {
        return getStringProperty(VALNOVIA_WIFI_ENTERTAINMENT_URL)
    }

    fun getEnableNativeValnovia(): Boolean {
        return getBooleanProperty(ENABLE_NATIVE_VALNOVIA, defaultValue = false)
    }

    fun getEnableAdSkippingInValnovia(): Boolean {
        return getBooleanProperty(ENABLE_AD_SKIPPING_IN_VALNOVIA, defaultValue = false)
    }

    //endregion

    //region General Functions

    fun isCrashReportingEnabled(): Boolean {
        return getBooleanProperty(CRASH_REPORTING_ENABLED)
    }

    fun isDigitalPublicationsEnabled(): Boolean {
        return getBooleanProperty(DIGITAL_PUBLICATIONS)
    }

    fun isLogEnabled(): Boolean {
        return getBooleanProperty(LOG_ENABLED)
    }

    fun isProduction(): Boolean {
        return environmentsHelper.getCurrentEnvironment().isProduction()
    }

    fun isSslEnabled(): Boolean {
        return getBooleanProperty(SSL_ENABLED)
    }

    //endregion

    //region Helper Functions

    private fun getBooleanProperty(key: String, defaultValue: Boolean = false): Boolean {
        // A null value and a missing key both give the default, but any other value except "true"
        // in any letter case gives false: "TRUE" is true, while "1" or "yes" is false.
        return getProperty(key)?.value?.toBoolean() ?: defaultValue
    }

    private fun getBooleanPropertyFromPreferences(key: String, defaultValue: Boolean = false): Boolean {
        return environmentsHelper.getBooleanPropertyFromPreferences(key, defaultValue)
    }

    private fun getProperty(key: String): EnvironmentProperty? {
        return environmentsHelper.getCurrentEnvironment().getProperty(key)
    }

    private fun getStringProperty(key: String): String {
        return getProperty(key)?.value ?: ""
    }

    private fun putBooleanPropertyInPreferences(key: String, value: Boolean = false) {
        environmentsHelper.putBooleanPropertyInPreferences(key, value)
    }

    //endregion
}
