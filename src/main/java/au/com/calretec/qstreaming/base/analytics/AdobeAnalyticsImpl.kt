package au.com.calretec.qstreaming.base.analytics

import analyticscore.ButtonSize2
import au.com.calretec.qstreaming.base.common.data.model.AnalyticsInterface
import au.com.calretec.qstreaming.base.common.utils.AnalyticsLogDataPersistence

/**
 * Forwards both event kinds to ButtonSize2, sending the prefixed name together with the event's
 * toMap() contents.
 */
class AdobeAnalyticsImpl(
    private val analyticsLogDataPersistence: AnalyticsLogDataPersistence,
) : AnalyticsInterface {
    override fun trackAction(analyticsScreenAction: AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenAction) {
        ButtonSize2.logAction(analyticsScreenAction.prefixedActionName, analyticsScreenAction.toMap())
    }

    override fun trackState(analyticsScreenState: AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState) {
        ButtonSize2.logState(analyticsScreenState.prefixedPageName, analyticsScreenState.toMap())
    }
}
