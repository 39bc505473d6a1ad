/*
 * Derives what the connection screen shows for a screen state: status colour, a duration in
 * milliseconds, label, title, subtitle, action label, optional icon and welcome text, plus
 * plain-string forms of some labels. Every mapping except isNotServiceUnavailable is an exhaustive
 * when with no else branch, so a new state must be added to each one before the file compiles. For
 * colour and duration, the six states form three groups: ConnectedToIfe alone, the two in-progress
 * states, and the other three, which share one colour and one duration.
 */
package app.ui.connection

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.res.Drawables
import app.di.ResIds
import design.tokens.ColorTokens
import ife.connection.IfeConnectionViewModel

/**
 * Maps the screen state for the connection screen to what should be displayed.
 */

val IfeConnectionViewModel.ScreenState.statusColor
    /**
     * ConnectedWithoutIfe, NotConnectedAttemptFailed and NotConnectedNotAttempted share the
     * disconnected colour, and the two in-progress states share the connecting colour.
     */
    @ColorRes get() = when(this) {
        IfeConnectionViewModel.ScreenState.ConnectedToIfe -> Drawables.connectedColor
        IfeConnectionViewModel.ScreenState.ConnectedToWifiNetworkCheckingIfe -> Drawables.connectingColor
        IfeConnectionViewModel.ScreenState.ConnectedWithoutIfe -> Drawables.disconnectedColor
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptFailed -> Drawables.disconnectedColor
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptingConnection -> Drawables.connectingColor
        IfeConnectionViewModel.ScreenState.NotConnectedNotAttempted -> Drawables.disconnectedColor
    }

/**
 * Reads a design-token value and converts it with toLong. States in the same colour group read the
 * same token; for example, both in-progress states read colorValue46.
 */
val IfeConnectionViewModel.ScreenState.statusDurationMillis: Long
    get() = when(this) {
        IfeConnectionViewModel.ScreenState.ConnectedToIfe -> ColorTokens.colorValue26.value.toLong()
        IfeConnectionViewModel.ScreenState.ConnectedToWifiNetworkCheckingIfe -> ColorTokens.colorValue46.value.toLong()
        IfeConnectionViewModel.ScreenState.ConnectedWithoutIfe -> ColorTokens.colorValue13.value.toLong()
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptFailed -> ColorTokens.colorValue13.value.toLong()
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptingConnection -> ColorTokens.colorValue46.value.toLong()
        IfeConnectionViewModel.ScreenState.NotConnectedNotAttempted -> ColorTokens.colorValue13.value.toLong()
    }


/**
 * NotConnectedAttemptFailed and NotConnectedNotAttempted both get the not-connected label, so the
 * label alone does not tell a failed attempt from no attempt.
 */
@get:StringRes
val IfeConnectionViewModel.ScreenState.statusLabelRes
    get() = when(this) {
        IfeConnectionViewModel.ScreenState.ConnectedToIfe -> ResIds.connectedLabel
        IfeConnectionViewModel.ScreenState.ConnectedToWifiNetworkCheckingIfe -> ResIds.connectingLabel
        IfeConnectionViewModel.ScreenState.ConnectedWithoutIfe -> ResIds.serviceUnavailableLabel
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptFailed -> ResIds.notConnectedLabel
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptingConnection -> ResIds.connectingLabel
        IfeConnectionViewModel.ScreenState.NotConnectedNotAttempted -> ResIds.notConnectedLabel
    }

/**
 * Uses the same grouping of states as statusLabelRes but returns literal strings; for example,
 * ConnectedWithoutIfe gives Service Unavailable. Changing one mapping without the other lets the
 * two drift apart.
 */
val IfeConnectionViewModel.ScreenState.statusText
    get() = when(this) {
        IfeConnectionViewModel.ScreenState.ConnectedToIfe -> "Connected"
        IfeConnectionViewModel.ScreenState.ConnectedToWifiNetworkCheckingIfe -> "Connecting"
        IfeConnectionViewModel.ScreenState.ConnectedWithoutIfe -> "Service Unavailable"
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptFailed -> "Not Connected"
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptingConnection -> "Connecting"
        IfeConnectionViewModel.ScreenState.NotConnectedNotAttempted -> "Not Connected"
    }

/**
 * Only ConnectedToIfe yields welcome-aboard, and the other five states fall back to welcome, the
 * same split that welcomeTitle uses.
 */
val IfeConnectionViewModel.ScreenState.welcomeKey
    get() = when(this) {
        IfeConnectionViewModel.ScreenState.ConnectedToIfe ->
            "welcome-aboard"

        IfeConnectionViewModel.ScreenState.ConnectedToWifiNetworkCheckingIfe,
        IfeConnectionViewModel.ScreenState.ConnectedWithoutIfe,
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptFailed,
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptingConnection,
        IfeConnectionViewModel.ScreenState.NotConnectedNotAttempted ->
            "welcome"
    }


/**
 * True unless the state is [IfeConnectionViewModel.ScreenState.ConnectedWithoutIfe].
 */
val IfeConnectionViewModel.ScreenState.isNotServiceUnavailable: Boolean
    get() = this != IfeConnectionViewModel.ScreenState.ConnectedWithoutIfe


/**
 * Chooses an appropriate status icon for the state.
 */
@get:DrawableRes
val IfeConnectionViewModel.ScreenState.statusIconRes: Int?
    get() = when (this) {
        // ConnectedToIfe and ConnectedWithoutIfe return null, so callers get no icon for them, and
        // the other four states share one icon.
        IfeConnectionViewModel.ScreenState.ConnectedToIfe -> null
        IfeConnectionViewModel.ScreenState.ConnectedToWifiNetworkCheckingIfe -> Drawables.statusIcon
        IfeConnectionViewModel.ScreenState.ConnectedWithoutIfe -> null
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptFailed -> Drawables.statusIcon
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptingConnection -> Drawables.statusIcon
        IfeConnectionViewModel.ScreenState.NotConnectedNotAttempted -> Drawables.statusIcon
    }

@StringRes
fun IfeConnectionViewModel.ScreenState.statusTitleRes(): Int = when (this) {
    IfeConnectionViewModel.ScreenState.ConnectedToIfe ->
        ResIds.connectedTitle

    IfeConnectionViewModel.ScreenState.ConnectedToWifiNetworkCheckingIfe ->
        ResIds.connectingTitle

    // ConnectedWithoutIfe reuses the connected title, and its serviceUnavailableSubtitle from
    // statusSubtitleRes is what sets it apart.
    IfeConnectionViewModel.ScreenState.ConnectedWithoutIfe ->
        ResIds.connectedTitle

    IfeConnectionViewModel.ScreenState.NotConnectedAttemptFailed ->
        ResIds.notConnectedTitle

    // A state with no attempt made shares the connecting title with an attempt in progress, while
    // a failed attempt gets the not-connected title.
    IfeConnectionViewModel.ScreenState.NotConnectedNotAttempted,
    IfeConnectionViewModel.ScreenState.NotConnectedAttemptingConnection ->
        ResIds.connectingTitle
}

@StringRes
fun IfeConnectionViewModel.ScreenState.statusSubtitleRes(): Int = when (this) {
    IfeConnectionViewModel.ScreenState.ConnectedToIfe ->
        ResIds.connectedSubtitle

    IfeConnectionViewModel.ScreenState.ConnectedToWifiNetworkCheckingIfe ->
        ResIds.connectingSubtitle

    IfeConnectionViewModel.ScreenState.ConnectedWithoutIfe ->
        ResIds.serviceUnavailableSubtitle

    // Every state other than ConnectedToIfe and ConnectedWithoutIfe, including a failed attempt,
    // uses the connecting subtitle.
    IfeConnectionViewModel.ScreenState.NotConnectedAttemptFailed ->
        ResIds.connectingSubtitle

    IfeConnectionViewModel.ScreenState.NotConnectedNotAttempted,
    IfeConnectionViewModel.ScreenState.NotConnectedAttemptingConnection ->
        ResIds.connectingSubtitle
}


/**
 * Chooses an appropriate connection action label for the state.
 */

@get:StringRes
val IfeConnectionViewModel.ScreenState.statusActionRes: Int
    get() = when (this) {
        // Only ConnectedToIfe has its own action label, and the other five states all map to the
        // connecting action label.
        IfeConnectionViewModel.ScreenState.ConnectedToIfe -> ResIds.connectedActionLabel
        IfeConnectionViewModel.ScreenState.ConnectedToWifiNetworkCheckingIfe -> ResIds.connectingActionLabel
        IfeConnectionViewModel.ScreenState.ConnectedWithoutIfe -> ResIds.connectingActionLabel
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptFailed -> ResIds.connectingActionLabel
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptingConnection -> ResIds.connectingActionLabel
        IfeConnectionViewModel.ScreenState.NotConnectedNotAttempted -> ResIds.connectingActionLabel
    }

/**
 * Chooses the appropriate welcome text for the state.
 */
val IfeConnectionViewModel.ScreenState.welcomeTitle
    get() = when (this) {
        // Follows the same split as welcomeKey: ConnectedToIfe gets Welcome Aboard and the other
        // five states get Welcome.
        IfeConnectionViewModel.ScreenState.ConnectedToIfe ->
            "Welcome Aboard"

        IfeConnectionViewModel.ScreenState.ConnectedToWifiNetworkCheckingIfe,
        IfeConnectionViewModel.ScreenState.ConnectedWithoutIfe,
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptFailed,
        IfeConnectionViewModel.ScreenState.NotConnectedAttemptingConnection,
        IfeConnectionViewModel.ScreenState.NotConnectedNotAttempted ->
            "Welcome"
    }
