/*
 * Sends analytics events from composition through an AnalyticsInterface, by default
 * LocalAnalytics.current, inside LaunchedEffect side effects.
 */
package analytics.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import analytics.LocalAnalytics
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework
import au.com.calretec.qstreaming.base.common.data.model.AnalyticsInterface

@Composable
fun TrackAction(
    analyticsScreenAction: AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenAction,
    analyticsInterface: AnalyticsInterface = LocalAnalytics.current,
) {
    // Unit key: the action is sent once on entering composition, not per recomposition.
    LaunchedEffect(Unit) {
        analyticsInterface.trackAction(analyticsScreenAction)
    }
}





@Composable
fun TrackState(
    analyticsScreenState: AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState,
    analyticsInterface: AnalyticsInterface = LocalAnalytics.current,
) {
    // Resent only when prefixedPageName changes; other state changes alone don't retrigger.
    LaunchedEffect(analyticsScreenState.prefixedPageName) {
        analyticsInterface.trackState(analyticsScreenState)
    }
}
