package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer

import H5.K1_2
import H5.h1_2
import H5.l1_2

/**
 * The same action runs on every play/pause, playback-state, error and track change, so it must
 * cope with being called repeatedly.
 */
internal class ButtonVisibilityUpdateListener(private val action: () -> Unit) : l1_2.d_2 {

    // When the play/pause state changes
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        action()
    }

    // When the state of ready->paused or started->buffering occurs
    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        action()
    }

    // Should buttons be disabled on video error..?
    override fun onPlayerError(error: h1_2) {
        super.onPlayerError(error)
        action()
    }

    // When tracks become available or unavailable
    override fun onTracksChanged(tracks: K1_2) {
        super.onTracksChanged(tracks)
        action()
    }
}
