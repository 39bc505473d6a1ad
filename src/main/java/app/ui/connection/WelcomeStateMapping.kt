package app.ui.connection

import androidx.annotation.StringRes
import ife.connection.IfeConnectionViewModel.AlertType
import ife.connection.IfeConnectionViewModel.ScreenState
import app.di.ResIds

/** What the welcome screen shows for a connection state (its title, subtitle and primary button). */
val ScreenState.titleRes: Int @StringRes get() = statusTitleRes()

val ScreenState.subtitleRes: Int @StringRes get() = statusSubtitleRes()

val ScreenState.primaryButtonTextRes: Int @StringRes get() = statusActionRes

val ScreenState.primaryButtonIcon: Int? get() = statusIconRes

/** The primary button waits (ScreenState.connected) while a connection is attempted or the IFE is being checked. */
val ScreenState.isPrimaryButtonEnabled: Boolean get() = !connected

val ScreenState.analyticsScreenType: String get() = welcomeKey

val ScreenState.analyticsPageName: String get() = welcomeTitle

/** The alert's confirm button: the retry label, or none for the VPN alert. */
@StringRes
fun alertConfirmButtonRes(alertType: AlertType): Int? = alertType.alertButtonRes()

/** The alert's other button: Cancel beside a confirm button, OK when it is the only one. */
@StringRes
fun alertDismissButtonRes(alertType: AlertType): Int? =
    if (alertType.alertButtonRes() == null) ResIds.alertOkText else ResIds.alertDismissText

@StringRes
fun alertTitleRes(alertType: AlertType): Int? = alertType.alertTitleRes()

@StringRes
fun alertBodyRes(alertType: AlertType): Int? = alertType.alertBodyRes()
