package resources

import au.com.calretec.qstreaming.R

/** Drawable ids of the top-app-bar actions and the chips. */
object Drawables {
    val settingsIcon = R.drawable.ic_settings
    val chevron = R.drawable.runway_chevron_right
}
