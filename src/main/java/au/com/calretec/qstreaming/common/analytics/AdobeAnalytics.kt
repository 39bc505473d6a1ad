/*
 * Forwards state and action tracking calls unchanged to the Adobe Mobile Analytics static API, as
 * the default NativeAnalytics.
 */
package au.com.calretec.qstreaming.common.analytics

object AdobeAnalytics : NativeAnalytics {
    override fun trackState(state: String, contextData: Map<String, Any>) {
        com.adobe.mobile.Analytics.trackState(state, contextData)
    }

    override fun trackAction(state: String, contextData: Map<String, Any>) {
        com.adobe.mobile.Analytics.trackAction(state, contextData)
    }
}
