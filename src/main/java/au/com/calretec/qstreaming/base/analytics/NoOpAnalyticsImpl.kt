/*
 * Implements AnalyticsInterface with empty bodies, so every action and state passed in is dropped
 * and no SDK is ever called.
 */
package au.com.calretec.qstreaming.base.analytics

import au.com.calretec.qstreaming.base.common.data.model.AnalyticsInterface

class NoOpAnalyticsImpl : AnalyticsInterface {
    override fun trackAction(analyticsScreenAction: AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenAction) {
    }

    override fun trackState(analyticsScreenState: AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState) {
    }
}
