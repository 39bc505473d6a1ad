/*
 * Shows a customer service help screen with a back arrow in the top bar, a titled section and one
 * tappable card row that asks the host to email customer service. Analytics runs on two paths:
 * TrackState reports the screen state for page "customer-service" while the screen is composed,
 * and each row tap goes through trackButtonTap before the host's onEvent callback gets
 * HomeAction.EmailCustomerService. Navigation and the email action are left to the caller through
 * onBackClick and onEvent.
 */
package app.help.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import analytics.LocalAnalytics
import app.ui.connection.NavigationAction
import app.ui.connection.NavigationIcon
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework.AnalyticsBreadCrumbs
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework.AnalyticsContextData
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework.AnalyticsEvent
import au.com.calretec.qstreaming.base.common.data.model.AnalyticsInterface
import au.com.calretec.qstreaming.runway.home.activity.HomeActivity
import analytics.compose.TrackState
import card.components.RowComponent
import card.components.RowComponentDefaults
import card.components.RowSize
import card.components.RowTextContent
import theme.AppScaffold
import theme.AppColors
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens
import au.com.calretec.qstreaming.runway.home.activity.HomeActivity.HomeAction
import au.com.calretec.qstreaming.R
import app.ui.sections.ContentSection

/**
 * The opt-in is needed because TopAppBar and TopAppBarDefaults are experimental Material3 APIs;
 * without it the calls below do not compile.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun CustomerServiceScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onEvent: (HomeAction) -> Unit = {}
) {
    // The analytics instance comes from the composition local and is captured by onButtonTap, so
    // taps report through the same instance that TrackState uses.
    val analytics = LocalAnalytics.current

    // Tracks a tap on a button, labelled with the button's text
    val onButtonTap: (String) -> Unit = { buttonText ->
        trackButtonTap(
            analytics,
            "customer-service",
            "How Can We Help",
            "Customer Service",
            buttonText
        )
    }

    // Track screen state
    TrackState(
        AnalyticsEvent.AnalyticsScreenState(
            pageName = "customer-service",
            contextData = AnalyticsContextData(pageName = "customer-service"),
            breadCrumbs = AnalyticsBreadCrumbs("How Can We Help", "Customer Service")
        )
    )

    // The top bar holds only the navigation icon; the back arrow shows because showBackArrow is
    // true, and a press calls the caller's onBackClick.
    AppScaffold(
        modifier = modifier,
        topBar = {
            Column {
                TopAppBar(
                    title = CustomerServiceSingletons.emptyContent,
                    navigationIcon = {
                        NavigationIcon(
                            navIcon = NavigationAction.Back,
                            showBackButton = false,
                            showBackArrow = true,
                            onBackActionClick = onBackClick,
                            backButtonColor = IconButtonDefaults.iconButtonColors(
                                contentColor = AppColors.topBarContent
                            )
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = AppColors.topBarContainer,
                        titleContentColor = AppColors.topBarContent
                    ),
                    scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
                )
            }
        }
    ) { contentPadding ->
        Spacer(modifier = Modifier.height(ComponentSizeTokens.componentSizeValue7))
        // The list is padded on every side by componentSizeValue7, and the scaffold's padding goes
        // in as contentPadding so the items start below the top bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ComponentSizeTokens.componentSizeValue7),
            contentPadding = contentPadding,
        ) {
            // All content sits in one lazy item, so the title section, spacer and card are
            // composed and scrolled together as a single block.
            item {
                ContentSection(
                    title = stringResource(R.string.customer_service_title),
                    content = CustomerServiceSingletons.titleCard
                )
                // This spacer sets the gap between the title section and the card section.
                Spacer(modifier = Modifier.height(PaddingTokens.paddingValue7))
                ContentSection {
                    // The card has only the container colour set from AppColors; its shape and
                    // elevation stay at the Material3 defaults.
                    Card(
                        colors = CardDefaults.cardColors(
                            containerColor = AppColors.cardContainer
                        )
                    ) {
                        // The label is read once and used for both the row title and the analytics
                        // button text, so the tracked name always matches the text shown in the
                        // current locale.
                        val label = stringResource(R.string.customer_service_row_label)
                        // In onClick the tap is tracked first and then EmailCustomerService is
                        // sent, so the analytics call is made before the host handles the action.
                        RowComponent(
                            rowSize = RowSize.MEDIUM,
                            iconVerticalAlignment = Alignment.CenterVertically,
                            enabled = true,
                            leadingIcon = CustomerServiceSingletons.infoIcon,
                            title = RowTextContent(AnnotatedString(label)),
                            onClick = {
                                onButtonTap(label)
                                onEvent(HomeActivity.HomeAction.EmailCustomerService)
                            },
                            rowColors = RowComponentDefaults.rowTextColors(
                                titleColor = AppColors.cardIcon
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Sends one "tap" action. The context data takes channelArea as its area, buttonText as the
 * component name and "Button" as the component type. The breadcrumbs get the button text as a
 * third level, so a tap on the row yields "How Can We Help", "Customer Service", then the label.
 */
private fun trackButtonTap(
    analytics: AnalyticsInterface,
    channelArea: String,
    currentPage: String,
    section: String,
    buttonText: String
) {
    // The event is handed straight to analytics.trackAction, and this function adds nothing of its
    // own to it.
    analytics.trackAction(
        AnalyticsEvent.AnalyticsScreenAction(
            actionName = "tap",
            contextData = AnalyticsContextData(channelArea).setComponentName(buttonText).setComponentType("Button"),
            breadCrumbs = AnalyticsBreadCrumbs(currentPage, section, buttonText)
        )
    )
}
