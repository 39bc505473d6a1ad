package au.com.calretec.qstreaming.modules.valnovia.runway.ui

import au.com.calretec.qstreaming.modules.valnovia.R

/** Placeholder drawables of the native Valnovia posters. */
object Drawables {
    val audioPlaceholder = R.drawable.placeholder_audiobook
    val videoPlaceholder = R.drawable.placeholder_video
}
