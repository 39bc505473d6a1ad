/*
 * Builds a help screen with Jetpack Compose: a top bar holding only a back arrow, above one
 * scrolling list of titled sections, ending with a logo, a version label and acknowledgement text.
 * Every tappable entry first calls the shared trackButton lambda, which sends a tap action whose
 * breadcrumbs are the screen title, the section title and the entry text. It then hands a fixed
 * HomeActivity.HomeDestination to onItemClick, so the caller decides how to navigate. A
 * screen-state event goes through TrackState, and the caller's version strings are only formatted
 * into text by Acknowledgement.
 */
package app.help.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework.AnalyticsBreadCrumbs
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework.AnalyticsContextData
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework.AnalyticsEvent
import au.com.calretec.qstreaming.runway.home.activity.HomeActivity
import card.components.BorderType
import card.components.DividerStyle
import card.components.Divider
import card.components.ImageResourceComponent
import card.components.QuickLinkCard
import card.components.RowComponent
import card.components.RowComponentDefaults
import card.components.RowSize
import card.components.RowTextContent
import card.components.TypographyStyle
import app.ife.IfeHelpRow
import au.com.calretec.qstreaming.R
import theme.AppColors
import theme.AppScaffold
import card.components.StyledText
import app.theme.runway.AppTheme
import analytics.compose.TrackState
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens
import analytics.LocalAnalytics
import app.ui.connection.NavigationAction
import app.ui.connection.NavigationIcon

/**
 * Both callbacks default to no-ops, so a caller that omits them gets a screen whose back arrow
 * does nothing and whose entries only report analytics without navigating; versionName and
 * versionCode are not read here except to pass them on to Acknowledgement.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpScreen(
    versionName: String,
    versionCode: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onItemClick: (HomeActivity.HomeDestination) -> Unit = {}
) {
    // The tracker comes from the composition local, so whatever implementation the enclosing tree
    // provides receives both the screen-state event and every tap event built below.
    val analytics = LocalAnalytics.current
    // screenName is the pageName of the screen-state event and also the page name in each tap's
    // context data, so both kinds of event share one page identifier; navigationTitle is the first
    // breadcrumb level of both.
    val screenName = "how-can-we-help"
    val navigationTitle = "How Can We Help"

    // Reports a tap on a button shown in the given sub-section
    val trackButton: (String, String) -> Unit = { subSection, buttonText ->
        analytics.trackAction(
            AnalyticsEvent.AnalyticsScreenAction(
                actionName = "tap",
                contextData = AnalyticsContextData(pageName = screenName)
                    .setComponentName(buttonText)
                    .setComponentType("Button"),
                breadCrumbs = AnalyticsBreadCrumbs(navigationTitle, subSection, buttonText)
            )
        )
    }

    // The screen-state event carries only the top breadcrumb level, while each tap adds two more
    // levels, giving (navigationTitle, section title, entry text).
    TrackState(
        analyticsScreenState =  AnalyticsEvent.AnalyticsScreenState(
            pageName = screenName,
            contextData = AnalyticsContextData(screenName),
            breadCrumbs = AnalyticsBreadCrumbs(navigationTitle)
        )
    )
    // The scaffold hands its inner padding to the lambda below as contentPadding, and that padding
    // is passed on to the list rather than applied to the spacer.
    AppScaffold(
        modifier = modifier,
        topBar = {
            Column {
                // The title slot is empty, so the bar shows only the navigation icon; the accent
                // colour is used both for the title content colour and for the back arrow's
                // content colour.
                TopAppBar(
                    title = {},
                    scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(),
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = AppColors.background,
                        titleContentColor = AppColors.accent
                    ),
                    navigationIcon = {
                        NavigationIcon(
                            navIcon = NavigationAction.Back,
                            showBackButton = false,
                            showBackArrow = true,
                            onBackActionClick = onBackClick,
                            backButtonColor = IconButtonDefaults.iconButtonColors(
                                contentColor = AppColors.accent
                            )
                        )
                    }
                )
            }
        }
    ){ contentPadding ->
        Spacer(modifier = Modifier.height(ComponentSizeTokens.contentInset))
        // Applying the scaffold padding as the list's contentPadding, rather than as an outer
        // modifier, keeps the first entry clear of the top bar while still letting the content
        // scroll within the padded area; the contentInset padding is applied on top of that.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(ComponentSizeTokens.contentInset),
            contentPadding = contentPadding
        ) {
            // All sections sit inside one item block, so the list treats them as one unit rather
            // than composing each section lazily; a new section belongs inside this block,
            // separated from its neighbours by a sectionSpacing spacer like the others.
            item {
                // header1 titles the section and header2 labels the card; a tap reports
                // breadcrumbs (navigationTitle, header1, header2) and then asks for the
                // HowToConnect destination.
                val header1 = stringResource(R.string.header_1)
                val header2 = stringResource(R.string.header_2)
                IfeHelpRow(title = header1) {
                    // fillMaxWidth(0.5f) gives this card half of the width available inside the
                    // section, unlike the full cards used by the later sections.
                    QuickLinkCard(
                        modifier = Modifier.fillMaxWidth(0.5f),
                        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
                        onClick = {
                            trackButton(header1, header2)
                            onItemClick(HomeActivity.HomeDestination.HowToConnect)
                        },
                        content = {
                            Row(
                                modifier = Modifier
                                    .padding(PaddingTokens.paddingValue8),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                ImageResourceComponent(R.drawable.ic_help)
                                Spacer(modifier = Modifier.width(PaddingTokens.paddingValue8))
                                // The same resource text reaches StyledText twice, once wrapped as
                                // the AnnotatedString and again as the second positional argument,
                                // and the trailing true is also positional, so check StyledText's
                                // parameter order before changing these arguments.
                                StyledText(
                                    AnnotatedString(header2),
                                    stringResource(R.string.header_2),
                                    TypographyStyle.SUBHEADING1,
                                    true
                                )
                            }
                        }
                    )
                }

                Spacer(modifier = Modifier.height(PaddingTokens.sectionSpacing))

                // A single-entry section: tapping rowB reports (navigationTitle, rowA, rowB) and
                // requests the WirelessHeadset destination.
                val rowA = stringResource(R.string.row_a)
                val rowB = stringResource(R.string.row_b)
                IfeHelpRow(title = rowA) {
                    Card(
                        colors = CardDefaults.cardColors(
                            containerColor = AppColors.cardBackground,
                            contentColor = AppColors.textPrimary
                        )
                    ) {
                        RowComponent(
                            rowSize = RowSize.MEDIUM,
                            iconVerticalAlignment = Alignment.CenterVertically,
                            enabled = true,
                            title = RowTextContent(AnnotatedString(rowB)),
                            rowColors = RowComponentDefaults.rowTextColors(titleColor = AppColors.textPrimary),
                            onClick = {
                                trackButton(rowA, rowB)
                                onItemClick(HomeActivity.HomeDestination.WirelessHeadset)
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(PaddingTokens.sectionSpacing))

                // Same single-entry pattern: tapping rowD reports (navigationTitle, rowC, rowD)
                // and requests ConnectivityIssue.
                val rowC = stringResource(R.string.row_c)
                val rowD = stringResource(R.string.row_d)
                IfeHelpRow(title = rowC) {
                    Card(
                        colors = CardDefaults.cardColors(
                            containerColor = AppColors.cardBackground,
                            contentColor = AppColors.textPrimary
                        )
                    ) {
                        RowComponent(
                            rowSize = RowSize.MEDIUM,
                            iconVerticalAlignment = Alignment.CenterVertically,
                            enabled = true,
                            title = RowTextContent(AnnotatedString(rowD)),
                            rowColors = RowComponentDefaults.rowTextColors(titleColor = AppColors.textPrimary),
                            onClick = {
                                trackButton(rowC, rowD)
                                onItemClick(HomeActivity.HomeDestination.ConnectivityIssue)
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(PaddingTokens.sectionSpacing))

                // This is the only section with two entries in one card, and both taps use rowE as
                // the sub-section, so analytics can tell them apart only by the entry text, rowF
                // or rowG.
                val rowE = stringResource(R.string.row_e)
                val rowF = stringResource(R.string.row_f)
                val rowG = stringResource(R.string.row_g)
                IfeHelpRow(title = rowE) {
                    Card(
                        colors = CardDefaults.cardColors(
                            containerColor = AppColors.cardBackground,
                            contentColor = AppColors.textPrimary
                        )
                    ) {
                        RowComponent(
                            rowSize = RowSize.MEDIUM,
                            iconVerticalAlignment = Alignment.CenterVertically,
                            enabled = true,
                            title = RowTextContent(AnnotatedString(rowF)),
                            rowColors = RowComponentDefaults.rowTextColors(titleColor = AppColors.textPrimary),
                            onClick = {
                                trackButton(rowE, rowF)
                                onItemClick(HomeActivity.HomeDestination.UnableToAccessIFE)
                            }
                        )
                        // The divider sits between the two rows of this card only, separating the
                        // UnableToAccessIFE entry from the LaptopIFE entry.
                        Divider(
                            borderType = BorderType.SOLID,
                            color = AppColors.divider,
                            style = DividerStyle.NONE
                        )
                        RowComponent(
                            rowSize = RowSize.MEDIUM,
                            iconVerticalAlignment = Alignment.CenterVertically,
                            enabled = true,
                            title = RowTextContent(AnnotatedString(rowG)),
                            rowColors = RowComponentDefaults.rowTextColors(titleColor = AppColors.textPrimary),
                            onClick = {
                                trackButton(rowE, rowG)
                                onItemClick(HomeActivity.HomeDestination.LaptopIFE)
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(PaddingTokens.sectionSpacing))

                val rowH = stringResource(R.string.row_h)
                val rowI = stringResource(R.string.row_i)
                IfeHelpRow(title = rowH) {
                    // This card's content colour is accent where the other cards use textPrimary,
                    // but the row below sets its title colour to textPrimary explicitly, so the
                    // visible title colour matches the other sections.
                    Card(
                        colors = CardDefaults.cardColors(
                            containerColor = AppColors.cardBackground,
                            contentColor = AppColors.accent
                        )
                    ) {
                        RowComponent(
                            rowSize = RowSize.MEDIUM,
                            iconVerticalAlignment = Alignment.CenterVertically,
                            enabled = true,
                            title = RowTextContent(AnnotatedString(rowI)),
                            rowColors = RowComponentDefaults.rowTextColors(titleColor = AppColors.textPrimary),
                            onClick = {
                                trackButton(rowH, rowI)
                                onItemClick(HomeActivity.HomeDestination.CustomerService)
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(PaddingTokens.sectionSpacing))
                // The version footer comes last, after the usual section spacing, and receives the
                // caller's strings unchanged.
                Acknowledgement(versionName, versionCode)
            }
        }
    }
}

/**
 * UI Composable designed to display the running copyright and version number of the app
 *
 * @param versionName App version number
 * @param versionCode App build number
 */
@Composable
fun Acknowledgement(
    versionName: String,
    versionCode: String,
    modifier: Modifier = Modifier
){
    // The two strings are format arguments in the order versionName then versionCode, so the
    // resource's placeholders must follow that order; for example, a resource using %1$s and %2$s
    // with "3.2.0" and "145" would show 3.2.0 in the first slot and 145 in the second.
    val acknowledgementText = stringResource(R.string.help_acknowledgement, versionName, versionCode)
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The logo has a fixed size from logoSize with a small top padding, and the Column centres
        // it horizontally along with the texts below.
        ImageResourceComponent(
            resourceId = R.drawable.logo,
            modifier = Modifier
                .padding(top = PaddingTokens.paddingValue4)
                .size(ComponentSizeTokens.logoSize)
        )
        Spacer(modifier =  Modifier.height(PaddingTokens.paddingValue8))

        // R.string.version is read without arguments, so it is a fixed label; the actual version
        // numbers appear only in acknowledgementText below it.
        Text(
            text = stringResource(R.string.version),
            color = AppColors.textPrimary,
            style = AppTheme.typography.body
        )

        // The smaller paddingValue4 gap keeps the label and the acknowledgement line visually
        // grouped, compared with the paddingValue8 gap under the logo.
        Spacer(modifier =  Modifier.height(PaddingTokens.paddingValue4))

        Text(
            text = acknowledgementText,
            color = AppColors.textSecondary,
            style = AppTheme.typography.caption
        )
    }
}
