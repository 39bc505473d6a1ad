/*
 * Gathers the resource ids that the welcome screen's connection states and alerts use, so that the
 * mapping code reads named fields instead of R directly. Each field is a plain Int id, fixed when
 * the object is first used.
 */
package app.di

import au.com.calretec.qstreaming.R

/** String and icon ids of the connection states and alerts of the welcome screen. */
object ResIds {
    val back = R.string.runway_back
    val alertButtonText = R.string.welcome_alert_button_text
    /**
     * alertDismissButtonRes returns this id when the alert also has a confirm button, and
     * alertOkText when it has none, so an alert gets only one of the two.
     */
    val alertDismissText = R.string.welcome_alert_dismiss_text
    val alertOkText = R.string.welcome_alert_ok_text
    /**
     * The status labels are separate ids from the titles and subtitles below. The
     * service-unavailable state has a label and a subtitle here, but no title id.
     */
    val connectedLabel = R.string.welcome_status_connected
    val connectingLabel = R.string.welcome_status_connecting
    val notConnectedLabel = R.string.welcome_status_not_connected
    val serviceUnavailableLabel = R.string.welcome_status_service_unavailable
    val connectedTitle = R.string.welcome_connected_title
    val connectingTitle = R.string.welcome_connecting_title
    val notConnectedTitle = R.string.welcome_not_connected_title
    val connectedSubtitle = R.string.welcome_connected_subtitle
    val connectingSubtitle = R.string.welcome_connecting_subtitle
    val serviceUnavailableSubtitle = R.string.welcome_service_unavailable_subtitle
    val connectedActionLabel = R.string.welcome_action_launch
    val connectingActionLabel = R.string.welcome_action_connect
    val wifiTitle = R.string.welcome_alert_wifi_title
    val vpnTitle = R.string.welcome_alert_vpn_title
    val connectFailedTitle = R.string.welcome_alert_connect_failed_title
    val retryBody = R.string.welcome_alert_retry_body
    val vpnBody = R.string.welcome_alert_vpn_body
    /**
     * The three alert icons match the wifi, VPN and connect-failed titles above.
     */
    val wifiIcon = R.drawable.welcome_alert_wifi
    val vpnIcon = R.drawable.welcome_alert_vpn
    val connectFailedIcon = R.drawable.welcome_alert_connect_failed
}
