/*
 * Subclasses supply contextData; track() sends the action name, that data and optional breadcrumbs
 * to Analytics.trackAction.
 */
package au.com.calretec.qstreaming.common.analytics

/**
 *
 * base analytics action
 *
 **/
abstract class BaseAnalyticsAction (
    val actionName: String,
    val analytics: Analytics,
    val breadCrumbs: BreadCrumbs?
){

    abstract val contextData: BaseAnalyticsContextData

    fun track() {
        analytics.trackAction(actionName, contextData, breadCrumbs)
    }
}
