package au.com.calretec.qstreaming.base.common.data.model

import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework

/**
 * Receives the screen actions and screen states the app reports (AdobeAnalyticsImpl, NoOpAnalyticsImpl).
 */
interface AnalyticsInterface {
    fun trackAction(analyticsScreenAction: AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenAction)

    fun trackState(analyticsScreenState: AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState)
}
