/*
 * Wraps the Analytics tracker for the data classes. Overloads that take an Int resolve a string
 * resource ID to a name through the Context, then delegate to the String overloads. The String
 * overloads cast the context data before passing it on. The class also hands out context data
 * objects and builds entertainment actions bound to this layer.
 */
package au.com.calretec.qstreaming.common.data

import android.content.Context

import au.com.calretec.qstreaming.QEntertainmentApp
import au.com.calretec.qstreaming.common.analytics.Analytics
import au.com.calretec.qstreaming.common.analytics.BaseAnalyticsContextData
import au.com.calretec.qstreaming.common.analytics.BreadCrumbs

import javax.inject.Inject

class AnalyticsDataLayer @Inject constructor(val analytics: Analytics, private val context: Context) {

    fun trackPageView(pageName: String, contextData: AnalyticsContextData? = null, breadCrumbs: BreadCrumbs?=null) {
        // A null contextData passes through the cast, but a non-null value that is not a
        // BaseAnalyticsContextData throws ClassCastException.
        analytics.trackPageView(pageName, contextData as BaseAnalyticsContextData?, breadCrumbs)
    }

    fun trackPageView(pageId: Int, contextData: AnalyticsContextData? = null, breadCrumbs: BreadCrumbs?=null) {
        // getString throws Resources.NotFoundException for an ID that is not a string resource.
        val pageName = context.resources.getString(pageId)
        trackPageView(pageName, contextData, breadCrumbs)
    }

    fun trackComponentView(componentName: String, contextData: AnalyticsContextData? = null) {
        analytics.trackComponentView(componentName, contextData as BaseAnalyticsContextData?)
    }

    fun trackComponentView(componentId: Int, contextData: AnalyticsContextData? = null) {
        val componentName = context.resources.getString(componentId)
        trackComponentView(componentName, contextData)
    }

    fun untrackPageView(pageName: String)  {
        analytics.untrackPageView(pageName)
    }

    fun clearPageStack()  {
        analytics.clearPageStack()
    }

    fun untrackCurrentPageView()  {
        analytics.untrackCurrentPageView()
    }

    fun contextData() : AnalyticsContextData {
        // Obtained from the static app component instead of being injected, so the application
        // component must already exist.
        return QEntertainmentApp.getAppComponent().createAnalyticsContextData()
    }

    /**
     * The action keeps a reference to this layer and to the breadcrumbs it is given.
     */
    fun entertainmentAction(actionId: Int, breadCrumbs: BreadCrumbs?): AnalyticsEntertainmentAction {
        val actionName = context.resources.getString(actionId)
        return AnalyticsEntertainmentAction(actionName, this, breadCrumbs)
    }
}
