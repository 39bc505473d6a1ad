package app.res

import au.com.calretec.qstreaming.R

/** Drawable and colour ids of the connection status pill and rows. */
object Drawables {
    val chevronRight = R.drawable.runway_chevron_right
    val statusIcon = R.drawable.welcome_status_dot
    val connectedColor = R.color.welcome_status_connected
    val connectingColor = R.color.welcome_status_connecting
    val disconnectedColor = R.color.welcome_status_disconnected
}
