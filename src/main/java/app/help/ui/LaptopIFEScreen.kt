/*
 * Draws a help screen with a back-arrow top bar and a scrollable list. The list holds a titled
 * text section and a card with one button that shares an entertainment link. When shown, the
 * screen reports a screen-state analytics event. A tap on the button reports a tap event through
 * ShareButtonTapAnalytics, then sends HomeAction.ShareEntertainmentLink to the caller's onAction.
 * Back navigation and the share action both go up through the two callbacks rather than being
 * handled here.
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
import au.com.calretec.qstreaming.R
import analytics.compose.TrackState
import au.com.calretec.qstreaming.runway.home.activity.HomeActivity.HomeAction
import app.ui.button.AppButtonDefaults
import app.ui.button.ButtonSize
import app.ui.button.ButtonText
import app.ui.button.PrimaryLargeAlignedTextButton
import analytics.LocalAnalytics
import app.ui.connection.NavigationAction
import app.ui.connection.NavigationIcon
import design.tokens.ColorTokens
import theme.AppScaffold
import app.ui.model.ButtonAttributes
import app.ui.sections.ContentSection
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework
import au.com.calretec.qstreaming.base.common.data.model.AnalyticsInterface
import au.com.calretec.qstreaming.runway.home.activity.HomeActivity

// Reports a tap on a button of the laptop IFE screen.
private object ShareButtonTapAnalytics {
    /**
     * Builds a "tap" screen action with context "laptop-ife", component type "Button" and the
     * given component name, plus the breadcrumb trail How Can We Help, Laptop IFE, componentName,
     * then hands it to trackAction. The screen passes the localized button label as componentName,
     * so the recorded name follows the app's language.
     */
    fun track(analyticsInterface: AnalyticsInterface, componentName: String) {
        analyticsInterface.trackAction(
            AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenAction(
                "tap",
                AnalyticsDataFramework.AnalyticsContextData(
                    "laptop-ife"
                ).setComponentName(componentName).setComponentType("Button"),
                AnalyticsDataFramework.AnalyticsBreadCrumbs("How Can We Help", "Laptop IFE", componentName)
            )
        )
    }
}

/**
 * The opt-in is needed because TopAppBar and its defaults are experimental in Material3. Both
 * callbacks default to no-ops, so a caller that omits them gets a back arrow that does nothing and
 * a button that only reports analytics.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LaptopIFEScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onAction: (HomeAction) -> Unit = {}
) {
    // Read here in composable scope so the button's onClick lambda can capture it, since
    // composition locals cannot be read inside a plain click callback.
    val analyticsInterface = LocalAnalytics.current
    // Uses the same "laptop-ife" context as the tap events but a breadcrumb trail one level
    // shorter, without a component name.
    TrackState(
        AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState(
            "laptop-ife",
             AnalyticsDataFramework.AnalyticsContextData("laptop-ife"),
             AnalyticsDataFramework.AnalyticsBreadCrumbs("How Can We Help", "Laptop IFE")
        ),
    )

    AppScaffold(
        modifier,
        {
            Column(modifier = Modifier) {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        NavigationIcon(
                            NavigationAction.Back,
                            false,
                            true,
                            onBackActionClick = onBackClick,
                            backButtonColor = IconButtonDefaults.iconButtonColors(
                                contentColor = ColorTokens.topBarContent
                            )
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = ColorTokens.topBarBackground,
                        titleContentColor = ColorTokens.topBarContent
                    ),
                    scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
                )
            }
        }
    ) { contentPadding ->
        Spacer(
            modifier = Modifier
                .height(ComponentSizeTokens.componentSizeValue7)
        )
        // The scaffold's padding goes in as contentPadding, so the first item starts clear of the
        // top bar while scrolled content can still move into that padded area. The modifier
        // padding adds a further fixed inset on every side.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ComponentSizeTokens.componentSizeValue7),
            contentPadding = contentPadding
        ) {
            // All sections sit in a single item, so the list has one entry and is used for
            // scrolling rather than for lazy loading.
            item {
                ContentSection(title = stringResource(R.string.laptop_ife_title)) {
                    Text(text = stringResource(R.string.laptop_ife_title))
                }
                Spacer(modifier = Modifier.height(PaddingTokens.paddingValue7))
                ContentSection {
                    Card(colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground)) {
                        // Resolved once and used both as the visible label and as the analytics
                        // component name, so the two always match.
                        val text = stringResource(R.string.laptop_ife_button)
                        // In onClick the tap is tracked before onAction runs, so it is recorded
                        // even if the action leaves this screen.
                        PrimaryLargeAlignedTextButton(
                            ButtonSize.MEDIUM,
                            Alignment.CenterVertically,
                            enabled = true,
                            text = ButtonText(AnnotatedString(text)),
                            colors = AppButtonDefaults.colors(contentColor = ColorTokens.buttonContent),
                            attributes = ButtonAttributes(),
                            leadingIcon = { _, _ -> },
                            onClick = {
                                ShareButtonTapAnalytics.track(
                                    analyticsInterface,
                                    text
                                )
                                onAction(HomeActivity.HomeAction.ShareEntertainmentLink)
                            },
                        )
                    }
                }
            }
        }
    }
}
