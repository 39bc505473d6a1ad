/*
 * Lets an object produce its analytics string by accepting an AnalyticsVisitor.
 */
package aero.panasonic.companion.analytics

interface AnalyticsVisitable {

    fun accept(visitor: AnalyticsVisitor): String
}
