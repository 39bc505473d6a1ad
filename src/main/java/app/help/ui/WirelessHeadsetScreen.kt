/*
 * Composes the Wireless Headset help screen. It first reports the screen to analytics through
 * TrackState, using its page name and How Can We Help breadcrumbs. It then lays out an AppScaffold
 * whose top bar holds a TopAppBar with an empty title placeholder and the back button from
 * WirelessHeadsetNavIconContent. The scaffold body comes from
 * WirelessHeadsetComposables.lazyColumnContent.
 */
package app.help.ui

import analytics.compose.TrackState
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework
import theme.AppColors
import theme.AppScaffold

/**
 * The opt-in is needed because TopAppBar and TopAppBarDefaults are marked experimental in Material
 * 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WirelessHeadsetScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {}
) {
    // The same page name literal appears both on the screen state and in its context data, so the
    // two must be kept in step.
    TrackState(
        analyticsScreenState = AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState(
            pageName = "wireless-headset",
            contextData = AnalyticsDataFramework.AnalyticsContextData(pageName = "wireless-headset"),
            breadCrumbs = AnalyticsDataFramework.AnalyticsBreadCrumbs(
                section = "How Can We Help",
                subSection = "Wireless Headset"
            )
        )
    )

    AppScaffold(
        modifier = modifier,
        topBar = {
            Column {
                TopAppBar(
                    title = WirelessHeadsetComposables.emptyPlaceholder,
                    navigationIcon = {
                        WirelessHeadsetNavIconContent(onBackClick).renderContent()
                    },
                    scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(),
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = AppColors.primaryBackground,
                        titleContentColor = AppColors.primaryContent
                    )
                )
            }
        },
        content = WirelessHeadsetComposables.lazyColumnContent
    )
}
