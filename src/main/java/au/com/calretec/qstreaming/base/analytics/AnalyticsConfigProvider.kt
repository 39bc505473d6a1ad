/*
 * Hides analytics SDK start-up behind one initialise call, which AnalyticsConfigImpl implements.
 */
package au.com.calretec.qstreaming.base.analytics

interface AnalyticsConfigProvider {
    fun initialise()
}
