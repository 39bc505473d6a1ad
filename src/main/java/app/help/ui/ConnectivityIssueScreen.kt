/*
 * Shows a help screen about connectivity problems. When composed, it reports a screen-view
 * analytics state. It then draws a scaffold whose top bar carries a back button and whose body is
 * a scrolling list: a heading followed by two help cards. All visible text comes from
 * ConnectivityIssueKeys.State constants, and back presses are passed to the caller through
 * onBackClick.
 */
package app.help.ui

import analytics.compose.TrackState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework
import app.ui.connection.NavigationAction
import app.ui.connection.NavigationIcon
import theme.AppColors
import theme.AppScaffold

/**
 * Both parameters have defaults, so the screen renders without any navigation wiring. With the
 * default onBackClick, tapping back does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConnectivityIssueScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {}
) {
    // The screen name and the context data both use "connectivity-issues". The breadcrumbs place
    // this screen under "How Can We Help". The state object is rebuilt on every recomposition.
    val analyticsState = AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState(
        "connectivity-issues",
        AnalyticsDataFramework.AnalyticsContextData("connectivity-issues"),
        AnalyticsDataFramework.AnalyticsBreadCrumbs(
            "How Can We Help",
            "Connectivity Issues"
        )
    )

    // TrackState is called before the scaffold, so the analytics state is handed over on every
    // composition of this screen.
    TrackState(analyticsState)

    // The body receives paddingValues from the scaffold. They are applied before the background,
    // so the list stays clear of the top bar.
    AppScaffold(
        modifier = modifier,
        topBar = {
            Column {
                // The title slot is empty, so the bar shows only the back icon. Its container
                // colour matches the page background.
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        NavigationIcon(
                            NavigationAction.Back,
                            false,
                            true,
                            onBackActionClick = onBackClick,
                            backButtonColor = IconButtonDefaults.iconButtonColors(
                                contentColor = AppColors.onBackground()
                            )
                        )
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = AppColors.background(),
                        titleContentColor = AppColors.onBackground()
                    ),
                    scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
                )
            }
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(AppColors.background())
                .padding(horizontal = Dimens.SPACE_12, vertical = Dimens.SPACE_8),
            verticalArrangement = Arrangement.spacedBy(Dimens.SPACE_8)
        ) {
            // The heading wraps to at most two lines. Its horizontal padding adds to the list's
            // own, so it is inset further than the cards.
            item {
                Text(
                    text = ConnectivityIssueKeys.State.TITLE,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.SPACE_8, vertical = Dimens.SPACE_16),
                    maxLines = 2,
                    style = MaterialTheme.typography.headlineSmall,
                    color = AppColors.textPrimary(),
                    textAlign = TextAlign.Start
                )
            }

            // Cards appear in declaration order, spaced by the list's spacedBy gap.
            item {
                HelpCardItem(
                    title = ConnectivityIssueKeys.State.TOPIC_AU_NETWORK_ISSUE_TITLE,
                    description = ConnectivityIssueKeys.State.SUBTITLE_WIFI_ACCESS,
                    onClick = {}
                )
            }

            // This second card pairs the streaming topic with the network-latency subtitle.
            item {
                HelpCardItem(
                    title = ConnectivityIssueKeys.State.TOPIC_STREAMING_ISSUE_TITLE,
                    description = ConnectivityIssueKeys.State.SUBTITLE_NETWORK_LATENCY,
                    onClick = {}
                )
            }
        }
    }
}
