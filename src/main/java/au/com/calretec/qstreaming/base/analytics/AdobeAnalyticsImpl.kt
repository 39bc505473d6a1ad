/*
 * Implements AnalyticsInterface by passing each screen action or screen state straight to the
 * Adobe MobileCore SDK, with nothing buffered or filtered on the way.
 */
package au.com.calretec.qstreaming.base.analytics

import com.adobe.marketing.mobile.MobileCore
import au.com.calretec.qstreaming.base.common.data.model.AnalyticsInterface
import au.com.calretec.qstreaming.base.common.utils.AnalyticsLogDataPersistence

/**
 * Forwards both event kinds to MobileCore, sending the prefixed name together with the event's
 * toMap() contents.
 */
class AdobeAnalyticsImpl(
    private val analyticsLogDataPersistence: AnalyticsLogDataPersistence,
) : AnalyticsInterface {
    override fun trackAction(analyticsScreenAction: AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenAction) {
        // Actions are recorded under prefixedActionName and states below under prefixedPageName,
        // so changing either prefix changes what the SDK receives.
        MobileCore.trackAction(analyticsScreenAction.prefixedActionName, analyticsScreenAction.toMap())
    }

    override fun trackState(analyticsScreenState: AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState) {
        MobileCore.trackState(analyticsScreenState.prefixedPageName, analyticsScreenState.toMap())
    }
}
