package au.com.calretec.qstreaming.common.analytics

/**
 * Both calls take a non-null name and map, each holding key-value context data.
 */
interface NativeAnalytics {
    /**
     * Track screen views
     *
     * @param state - Name of the screen
     * @param contextData - [Map] of key value pairs
     */
    fun trackState(state: String, contextData: Map<String, Any>)

    /**
     * Track actions
     *
     * @param state - Name of the action
     * @param contextData - [Map] of key value pairs
     */
    fun trackAction(state: String, contextData: Map<String, Any>)
}
