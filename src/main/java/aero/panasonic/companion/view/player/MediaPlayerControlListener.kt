package aero.panasonic.companion.view.player

import aero.panasonic.companion.model.media.Media

/** Told when the queue the phone plays changes. */
interface MediaPlayerControlListener {
    fun onQueueChanged(mediaList: List<Media>)
}
