/*
 * Maps each connection alert type to the resources and analytics events the alert UI needs. Four
 * extension functions pick an icon, title, body and button label resource, and two more build the
 * screen-view and button-tap analytics events. The two analytics builders use the same page name
 * for each alert type, so a screen view and a tap logged on that screen share one page name. Every
 * mapping is an exhaustive when with no else branch, so a new alert type will not compile until
 * each function handles it.
 */
package app.ui.connection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ife.connection.IfeConnectionViewModel
import app.di.ResIds
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework

/**
 * Chooses an appropriate icon for the alert type.
 */
@DrawableRes
fun IfeConnectionViewModel.AlertType.alertIconRes(): Int? = when(this) {
    IfeConnectionViewModel.AlertType.WifiDisabled -> ResIds.wifiIcon
    IfeConnectionViewModel.AlertType.VpnDetected -> ResIds.vpnIcon
    IfeConnectionViewModel.AlertType.ConnectionAttemptFailed -> ResIds.connectFailedIcon
}

/**
 * Chooses an appropriate title for the alert type.
 */
@StringRes
fun IfeConnectionViewModel.AlertType.alertTitleRes(): Int? = when(this) {
    IfeConnectionViewModel.AlertType.WifiDisabled -> ResIds.wifiTitle
    IfeConnectionViewModel.AlertType.VpnDetected -> ResIds.vpnTitle
    IfeConnectionViewModel.AlertType.ConnectionAttemptFailed -> ResIds.connectFailedTitle
}

/**
 * Chooses appropriate body text for the alert type.
 */
@StringRes
fun IfeConnectionViewModel.AlertType.alertBodyRes(): Int? = when (this) {
    // WifiDisabled and ConnectionAttemptFailed share the same retry body text, and only
    // VpnDetected has its own.
    IfeConnectionViewModel.AlertType.WifiDisabled -> ResIds.retryBody
    IfeConnectionViewModel.AlertType.VpnDetected -> ResIds.vpnBody
    IfeConnectionViewModel.AlertType.ConnectionAttemptFailed -> ResIds.retryBody
}

/**
 * Chooses appropriate button text for the alert type.
 */
@StringRes
fun IfeConnectionViewModel.AlertType.alertButtonRes(): Int? = when (this) {
    IfeConnectionViewModel.AlertType.WifiDisabled -> ResIds.alertButtonText
    // VpnDetected maps to null, so no button label is chosen for that alert, while the other two
    // types share one label.
    IfeConnectionViewModel.AlertType.VpnDetected -> null
    IfeConnectionViewModel.AlertType.ConnectionAttemptFailed -> ResIds.alertButtonText
}

/**
 * Builds the screen-view event from a fixed page-name slug and a single-entry breadcrumb holding
 * the display title. For example, VpnDetected gives pageName disable-vpn-to-continue with the
 * breadcrumb Disable VPN to continue.
 */
fun IfeConnectionViewModel.AlertType.toScreenState(): AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState {
    return when (this) {
        IfeConnectionViewModel.AlertType.WifiDisabled -> {
            AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState(
                pageName = "enable-wifi-to-continue",
                breadCrumbs = AnalyticsDataFramework.AnalyticsBreadCrumbs("Enable Wi-Fi to continue")
            )
        }
        IfeConnectionViewModel.AlertType.VpnDetected -> {
            AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState(
                pageName = "disable-vpn-to-continue",
                breadCrumbs = AnalyticsDataFramework.AnalyticsBreadCrumbs("Disable VPN to continue")
            )
        }
        IfeConnectionViewModel.AlertType.ConnectionAttemptFailed -> {
            AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState(
                pageName = "unable-to-connect-to-wifi",
                breadCrumbs = AnalyticsDataFramework.AnalyticsBreadCrumbs("Unable to Connect to Wi-Fi")
            )
        }
    }
}

/**
 * Builds the tap event for the alert's button with actionName tap and component type Button. It
 * reuses the page name from toScreenState for the same type and records buttonText as the
 * component name, so the logged name is whatever text the caller passes. The breadcrumb puts Alert
 * before the screen title, so WifiDisabled gives Alert followed by Enable Wi-Fi to continue.
 */
fun IfeConnectionViewModel.AlertType.toScreenAction(buttonText: String): AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenAction {
    return when (this) {
        IfeConnectionViewModel.AlertType.WifiDisabled -> {
            AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenAction(
                actionName = "tap",
                contextData = AnalyticsDataFramework.AnalyticsContextData(pageName = "enable-wifi-to-continue")
                    .setComponentType("Button").setComponentName(buttonText),
                breadCrumbs = AnalyticsDataFramework.AnalyticsBreadCrumbs("Alert", "Enable Wi-Fi to continue")
            )
        }
        IfeConnectionViewModel.AlertType.VpnDetected -> {
            AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenAction(
                actionName = "tap",
                contextData = AnalyticsDataFramework.AnalyticsContextData(pageName = "disable-vpn-to-continue")
                    .setComponentType("Button").setComponentName(buttonText),
                breadCrumbs = AnalyticsDataFramework.AnalyticsBreadCrumbs("Alert", "Disable VPN to continue")
            )
        }
        IfeConnectionViewModel.AlertType.ConnectionAttemptFailed -> {
            AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenAction(
                actionName = "tap",
                contextData = AnalyticsDataFramework.AnalyticsContextData(pageName = "unable-to-connect-to-wifi")
                    .setComponentType("Button").setComponentName(buttonText),
                breadCrumbs = AnalyticsDataFramework.AnalyticsBreadCrumbs("Alert", "Unable to Connect to Wi-Fi")
            )
        }
    }
}
