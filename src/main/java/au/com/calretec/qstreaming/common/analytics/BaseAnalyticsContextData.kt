package au.com.calretec.qstreaming.common.analytics

/**
 *
 * Base class for use with track calls
 *
 */

abstract class BaseAnalyticsContextData {
    private val data = mutableMapOf<String, Any>()

    /**
     * Duplicate keys overwrite earlier values.
     */
    protected fun add(from: Map<String, Any>) {
        data.putAll(from)
    }

    /**
     * Returns a copy, so later adds do not change it.
     */
    fun toMap(): Map<String, Any> {
        return data.toMap()
    }
}
