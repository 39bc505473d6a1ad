/*
 * Builds the key/value maps that analytics events carry. Each map holds one "qe.dim." key whose
 * value is a pipe-delimited string put together from localized labels. The labels are read from
 * the Context resources once, when the provider is constructed. Each builder returns a new map
 * built from its arguments and those labels, and holds no state between calls, so the methods can
 * be called in any order. The click-out builders all pass through one private formatter with a
 * fixed five-part layout.
 */
package au.com.calretec.qstreaming.common.data

import android.content.Context

import au.com.calretec.qstreaming.R

import javax.inject.Inject

open class AnalyticsContextDataProvider @Inject constructor(val context: Context) {
    /**
     * NA is the fallback the builders use for null, empty or false inputs, so output strings keep
     * every position filled.
     */
    val NA = context.resources.getString(R.string.analytics_value_na)
    val YES = context.resources.getString(R.string.analytics_value_yes)
    val VALNOVIA = context.resources.getString(R.string.analytics_value_ife_valnovia)
    val PANASONIC = context.resources.getString(R.string.analytics_value_ife_panasonic)
    val BLUEBOX = context.resources.getString(R.string.analytics_value_ife_bluebox)

    val APP = context.resources.getString(R.string.analytics_value_app)
    val SETTINGS = context.resources.getString(R.string.analytics_value_settings)
    val OS_SETTINGS = context.resources.getString(R.string.analytics_value_os_settings)
    val QMA = context.resources.getString(R.string.analytics_value_qma)
    val WIFI_PORTAL = context.resources.getString(R.string.analytics_value_wifi_portal)

    val OPEN = context.resources.getString(R.string.analytics_value_open)
    val UPDATE = context.resources.getString(R.string.analytics_value_update)
    val DOWNLOAD = context.resources.getString(R.string.analytics_value_download)
    val PROCEED = context.resources.getString(R.string.analytics_value_proceed)
    val CANCEL = context.resources.getString(R.string.analytics_value_cancel)

    val ADD_TRIP = context.resources.getString(R.string.analytics_value_add_trip)
    val WIFI_ACCESS = context.resources.getString(R.string.analytics_value_wifi_access)
    val SELECT_NETWORK_ONBOARD = context.resources.getString(R.string.analytics_value_select_network_onboard)

    fun getEntCarouselTypeContextData(carouselType: String): Map<String, Any> = mapOf("qe.dim.carouselType" to carouselType)

    /**
     * The interaction type becomes the key itself with the constant value 1, so "x" gives {"x": 1}
     * rather than a value under a qe.dim key.
     */
    fun getEntInteractionTypeContextData(interactionType: String): Map<String, Any> =  mapOf(interactionType to 1)
    /*

    qe.dim.mediaName
    Format = Location|Type|Title|Category/Genre|TagList

     */


    public fun getEntMediaNameContextData(location: String? = NA, type: String?= NA, title: String? = NA, genre: String?= NA, tags: List<String>? = emptyList()): Map<String, Any> =
            mapOf("qe.dim.mediaName" to "${location ?: NA}|${type ?: NA}|${title ?: NA}|${genre ?: NA}|${tags?.joinToString(",")?.let{
                it.ifEmpty { NA }
            } ?: NA}")

    /*
    qe.dim.inFlightEntertainmentType
    Format = IFEType:<Name>|WiFi:<Y/N>|IFE:<Name>|DigitalPublicationsDownloadEligibility:<Y/N>
    */

    fun getIFETypeContextData(isValnoviaWifi: Boolean, isPanasonicWifi: Boolean, isBlueboxWifi: Boolean, isConnected: Boolean): Map<String, Any> =
            mutableMapOf<String, Any>().apply {
                // Branch order sets precedence: if several flags are true, Valnovia wins, then
                // Panasonic, then Bluebox; with none set the type is NA.
                val ifeType: String = when{
                    isValnoviaWifi -> VALNOVIA
                    isPanasonicWifi -> PANASONIC
                    isBlueboxWifi -> BLUEBOX
                    else -> NA
                }

                // WiFi is YES only on a connected Valnovia flight; connected Panasonic or Bluebox
                // flights still report NA.
                val wifiEligibility: String = if(isConnected && isValnoviaWifi) YES else NA

                // Always NA, so the IFE part is always NA, and download eligibility falls back to
                // NA when no IFE flag is set.
                val inflightEntertainment: String = NA
                // Example: Panasonic only and connected gives
                // "IFEType:<PANASONIC>|WiFi:<NA>|IFE:<NA>|DigitalPublicationsDownloadEligibility:<YES>",
                // because download eligibility is YES when any of the three flags is set.
                this["qe.dim.inFlightEntertainmentType"] = "IFEType:$ifeType|WiFi:$wifiEligibility|IFE:${inflightEntertainment}|DigitalPublicationsDownloadEligibility:${if(isValnoviaWifi || isPanasonicWifi || isBlueboxWifi) YES else inflightEntertainment}"
            }

    /**
     * The four QMA click-outs share the APP channel, the QMA name and the ADD_TRIP value, and
     * differ only in state and action.
     */
    fun getAddTripOpenQMAClickOut(): Map<String, Any> = getClickOut(APP, QMA, OPEN, PROCEED, ADD_TRIP)

    fun getUpdateQMACancelClickOut(): Map<String, Any> =  getClickOut(APP, QMA, UPDATE, CANCEL, ADD_TRIP)

    fun getUpdateQMAProceedClickOut(): Map<String, Any> =  getClickOut(APP, QMA, UPDATE, PROCEED, ADD_TRIP)

    fun getDownloadQMAProceedClickOut(): Map<String, Any> = getClickOut(APP, QMA, DOWNLOAD, PROCEED, ADD_TRIP)

    /**
     * This is the only click-out that uses the SETTINGS channel with OS_SETTINGS as its name.
     */
    fun getSelectNetworkOnboardClickOut(): Map<String, Any> = getClickOut(SETTINGS, OS_SETTINGS, OPEN, PROCEED, SELECT_NETWORK_ONBOARD)

    fun getOpenWiFiPortalClickOut(): Map<String, Any> = getClickOut(APP, WIFI_PORTAL, OPEN, PROCEED, WIFI_ACCESS)

    /**
     * Fields are always in the order Channel, Name, State, Action, Value. Example:
     * getOpenWiFiPortalClickOut gives
     * "Channel:<APP>|Name:<WIFI_PORTAL>|State:<OPEN>|Action:<PROCEED>|Value:<WIFI_ACCESS>".
     */
    private fun getClickOut(channel: String, name: String, state: String, action: String, value: String): Map<String, Any> =
        mapOf("qe.dim.clickoutType" to "Channel:$channel|Name:$name|State:$state|Action:$action|Value:$value")

    /*
    qe.dim.networkConnectivity = YES when connected, otherwise NA
    */
    fun getNetworkConnectivity(isConnected: Boolean): Map<String, Any> =
        mapOf("qe.dim.networkConnectivity" to if(isConnected) YES else NA)

}
