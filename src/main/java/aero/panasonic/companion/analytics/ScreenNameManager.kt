/*
 * Maps visitables, media categories, URLs and event types to non-null screen name strings for
 * analytics reporting.
 */
package aero.panasonic.companion.analytics

interface ScreenNameManager {

    fun getScreenName(analyticsVisitable: AnalyticsVisitable): String
    fun getScreenNameForCategory(identifier: String, subCategory: String?): String
    fun getScreenNameForUrl(url: String): String
    fun getScreenNameForEvent(eventType: AnalyticsManager.EventType): String
}
