/*
 * Declares how callers read the paired seat's current media URI and playback state, and how they
 * subscribe to changes in state, media, elapsed time, volume and duration.
 */
package aero.panasonic.companion.connectivity

import aero.panasonic.companion.model.media.Media
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController.MediaPlaybackState

/** What the paired seat's player is doing. */
interface PairedPlaybackManager {

    interface PlaybackChangeListener {
        fun onPlaybackStateChanged(playbackState: MediaPlaybackState)
        fun onRemoteMediaChanged(media: Media)
        fun onElapsedTimeChanged(elapsedTime: Int)
        fun onVolumeChanged(volume: Int)
        fun onDurationChanged(duration: Int)
    }

    /**
     * Nullable, because an implementation may have no seat information to report.
     */
    fun getCurrentMediaUri(): String?

    fun getCurrentPlaybackState(): MediaPlaybackState?

    fun registerListener(listener: PlaybackChangeListener)

    fun unregisterListener(listener: PlaybackChangeListener)
}
