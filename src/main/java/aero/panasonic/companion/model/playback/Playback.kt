package aero.panasonic.companion.model.playback

import aero.panasonic.companion.model.media.Media

/** The last media watched and how far (0..1) it got. */
class Playback {
    var media: Media? = null
    var percentage: Float = 0f
}
