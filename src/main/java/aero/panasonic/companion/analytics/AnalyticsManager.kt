/*
 * Declares the analytics contract: app identity setters, several ways to report the screen being
 * entered, and a fixed set of UI events.
 */
package aero.panasonic.companion.analytics

/**
 * Manages analytics tracing
 *
 */

interface AnalyticsManager {

    enum class EventType {
        APPLICATION_START,
        APPLICATION_STOP,
        FAVORITES_SYNC,
        MINI_PLAYER_AUDIO_MAX,
        MINI_PLAYER_AUDIO_MIN,
        MINI_PLAYER_VIDEO_MAX,
        MINI_PLAYER_VIDEO_MIN,
        FLIGHT_TRACKER_DETAIL,
        NEWS_SELECT_CATEGORY,
        PAIRING_KEYPAD,
    }

    fun setAppName(appName: String)
    fun setAppVersion(appVersion: String)

    /**
     * The String? form accepts null; the other forms take non-null input.
     */
    fun screenChange(destination: AnalyticsVisitable)
    fun screenChange(screenName: String?)
    fun mediaScreenChange(identifier: String, subCategory: String?)
    fun browserScreenChange(url: String)
    fun onScreenEvent(eventType: EventType)
}
