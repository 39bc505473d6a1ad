package au.com.calretec.qstreaming.common.data

import au.com.calretec.qstreaming.common.analytics.BaseAnalyticsAction
import au.com.calretec.qstreaming.common.analytics.BreadCrumbs

/**
 * An analytics action carrying the context data of the given data layer.
 */
open class AnalyticsAction(actionName: String,
                           analyticsDataLayer: AnalyticsDataLayer,
                           breadCrumbs: BreadCrumbs? = null) :
    BaseAnalyticsAction(actionName, analyticsDataLayer.analytics, breadCrumbs) {

    /**
     * contextData() is called once, during construction, not on each read.
     */
    override val contextData = analyticsDataLayer.contextData()
}
