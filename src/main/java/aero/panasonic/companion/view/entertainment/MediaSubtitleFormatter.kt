package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.model.media.Media

/** The line under a media item's title, and its spoken form. */
interface MediaSubtitleFormatter {
    fun formatMediaSubtitle(media: Media): String
    fun formatMediaSubtitleDescription(media: Media): String
}
