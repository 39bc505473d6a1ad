/*
 * Builds a scrollable help page with a subtitle, one timeline step card whose button opens the
 * airplane-mode settings, and a pill showing the current connection state. Analytics take two
 * paths: a screen-state event is built in the composition and handed to TrackState, and a tap
 * action is sent through the local analytics interface when the button is pressed. Both paths
 * share the same page name and breadcrumb strings, so state and tap events line up under one page.
 * The screen leaves navigation and the settings action to its caller, reaching out only through
 * the onBackClick and onAction callbacks.
 */
package app.help.ui

import analytics.compose.TrackState
import au.com.calretec.qstreaming.R
import app.ife.ConnectionStatePill
import analytics.LocalAnalytics
import app.ui.connection.NavigationAction
import app.ui.connection.NavigationIcon
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework.AnalyticsBreadCrumbs
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework.AnalyticsContextData
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework.AnalyticsEvent
import au.com.calretec.qstreaming.runway.home.activity.HomeActivity
import theme.AppColors
import theme.AppScaffold
import card.components.StyledText
import au.com.calretec.qstreaming.runway.home.activity.HomeActivity.HomeAction
import ife.connection.IfeConnectionViewModel
import design.tokens.ColorTokens
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens
import card.components.ItemGroup
import card.components.ProgressState
import card.components.SurfaceStyle
import card.components.TypographyStyle
import card.components.TimelineCard
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

/**
 * Screen displaying connection steps as cards in a timeline.
 *
 * @param screenState Current connection state shown in the [ConnectionStatePill]
 * @param modifier    Modifier applied to the root [AppScaffold]
 * @param onBackClick Callback invoked when the user taps the back navigation icon
 * @param onAction   Callback invoked with
 *                   [HomeActivity.HomeAction.OpenAirplaneModeSetting] when the
 *                   settings button is tapped
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HowToConnectScreen(
    screenState: IfeConnectionViewModel.ScreenState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onAction: (action: HomeAction) -> Unit = {},
) {
    // The analytics interface comes from the composition local, so the tap lambda below reports to
    // whichever interface the surrounding composition provides.
    val analyticsInterface = LocalAnalytics.current
    // This one value serves as the screen name of the state event and as the page name in both
    // contexts, so changing it moves state and tap events together.
    val screenName = "how-to-connect"
    // These two breadcrumb levels are shared by both events; tap events add the button text as a
    // third level.
    val breadCrumb1 = "How Can We Help"
    val breadCrumb2 = "How to Connect"
    // Tracks a tap on a button of this screen, using the button text as component name.
    val onTap: (String) -> Unit = { buttonText ->
        analyticsInterface.trackAction(
            AnalyticsEvent.AnalyticsScreenAction(
                actionName = "tap",
                contextData =
                    AnalyticsContextData(pageName = screenName)
                        .setComponentName(buttonText)
                        .setComponentType("Button"),
                breadCrumbs =
                    AnalyticsBreadCrumbs(
                        section = breadCrumb1,
                        subSection = breadCrumb2,
                        subSubSection = buttonText,
                    ),
            ),
        )
    }
    // This state event carries only the section and sub-section breadcrumbs. It is built again on
    // each recomposition, and when it is sent is left to TrackState.
    TrackState(
        analyticsScreenState =
            AnalyticsEvent.AnalyticsScreenState(
                screenName,
                contextData = AnalyticsContextData(screenName),
                breadCrumbs =
                    AnalyticsBreadCrumbs(
                        section = breadCrumb1,
                        subSection = breadCrumb2,
                    ),
            ),
    )
    // The top bar holds only the back navigation, and the scaffold's inner padding is passed down
    // to the list.
    AppScaffold(
        modifier = modifier,
        topBar = {
            Column {
                // This scroll behavior is created inside the top bar slot and given only to the
                // TopAppBar. No nestedScroll modifier in this file links it to the LazyColumn
                // below.
                val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
                // The title slot is an empty lambda, so the bar shows only the back icon, drawn in
                // the app text color on the surface color.
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        NavigationIcon(
                            NavigationAction.Back,
                            false,
                            true,
                            onBackActionClick = onBackClick,
                            backButtonColor = IconButtonDefaults.iconButtonColors(contentColor = AppColors.text),
                        )
                    },
                    colors =
                        TopAppBarDefaults.topAppBarColors(
                            containerColor = AppColors.surface,
                            titleContentColor = AppColors.text,
                        ),
                    scrollBehavior = scrollBehavior,
                )
            }
        },
        content = { innerPadding ->
            Spacer(modifier = Modifier.height(ComponentSizeTokens.componentSizeValue7))
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(ComponentSizeTokens.componentSizeValue7),
                contentPadding = innerPadding,
            ) {
                // All content sits in one item, so the LazyColumn lays it out as a single block
                // that scrolls as a whole.
                item {
                    StyledText(
                        AnnotatedString(stringResource(R.string.how_to_connect_subtitle)),
                        stringResource(R.string.how_to_connect_subtitle),
                        TypographyStyle.SUBHEADING1,
                        true,
                    )
                    Spacer(modifier = Modifier.height(PaddingTokens.paddingValue5))
                    // ItemGroup receives three composable slots, each taking a Modifier. Only the
                    // first slot draws anything, the step card below.
                    ItemGroup(
                        listOf<@Composable (Modifier) -> Unit>(
                            {
                                // The step card is passed ProgressState.NOT_STARTED directly.
                                // Nothing here ties it to screenState, so the card's state does
                                // not follow the connection state shown in the pill.
                                TimelineCard(
                                    { },
                                    SurfaceStyle.NEUTRAL,
                                    false,
                                    PaddingTokens.paddingValue2,
                                    {
                                        StyledText(
                                            AnnotatedString(stringResource(R.string.how_to_connect_step_title)),
                                            stringResource(R.string.how_to_connect_step_title),
                                            TypographyStyle.HEADING3,
                                            true,
                                        )
                                        // The localized label is read once and used both for the
                                        // button text and as the analytics component name and
                                        // third breadcrumb. A translated build therefore reports
                                        // the translated text, for example the label in the device
                                        // language rather than a fixed key.
                                        val buttonText = stringResource(R.string.open_settings_button)
                                        val buttonColors =
                                            ButtonDefaults.filledTonalButtonColors(
                                                containerColor = ColorTokens.tonalButtonContainer,
                                                contentColor = AppColors.text,
                                            )
                                        // The click records the tap first and only then calls
                                        // onAction with OpenAirplaneModeSetting. This order means
                                        // the analytics action is sent even if the caller's
                                        // handler leaves the screen.
                                        FilledTonalButton(
                                            onClick = {
                                                onTap(buttonText)
                                                onAction(HomeActivity.HomeAction.OpenAirplaneModeSetting)
                                            },
                                            colors = buttonColors,
                                        ) {
                                            Text(buttonText)
                                            // ButtonDefaults.IconSpacing and IconSize keep the gap
                                            // and icon size in line with the Material button
                                            // defaults used by the tonal button.
                                            Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))

                                            // The icon's content description repeats the button
                                            // label, so accessibility services read the same text
                                            // as the visible label.
                                            Icon(
                                                painter = painterResource(R.drawable.ic_open_settings),
                                                contentDescription = stringResource(R.string.open_settings_button),
                                                modifier = Modifier.size(ButtonDefaults.IconSize),
                                            )
                                        }
                                    },
                                    progressState = ProgressState.NOT_STARTED,
                                )
                            },
                            { },
                            { },
                        ),
                    )
                    // The same large spacing token is used above and below the card, so the card
                    // sits evenly between the step group and the pill.
                    Spacer(modifier = Modifier.height(PaddingTokens.paddingValue12))
                    Card(
                        colors =
                            CardDefaults.cardColors(
                                containerColor = AppColors.cardSurface,
                                contentColor = AppColors.text,
                            ),
                    ) { }
                    Spacer(modifier = Modifier.height(PaddingTokens.paddingValue12))
                    // The pill shows the screenState passed in by the caller; this screen does not
                    // observe the view model itself, so the caller must supply a fresh state for
                    // the pill to change.
                    ConnectionStatePill(screenState)
                }
            }
        },
    )
}
