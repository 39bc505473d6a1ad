package resources

import au.com.calretec.qstreaming.R

/** Drawable ids of the top-app-bar actions. */
object Drawables {
    val settingsIcon = R.drawable.ic_settings
}
