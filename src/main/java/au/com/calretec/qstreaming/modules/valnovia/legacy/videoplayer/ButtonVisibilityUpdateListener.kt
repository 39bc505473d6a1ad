package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer

import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * The same action runs on every play/pause, playback-state, error and track change, so it must
 * cope with being called repeatedly.
 */
internal class ButtonVisibilityUpdateListener(private val action: () -> Unit) : Player.Listener {

    // When the play/pause state changes
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super<Player.Listener>.onPlayWhenReadyChanged(playWhenReady, reason)
        action()
    }

    // When the state of ready->paused or started->buffering occurs
    override fun onPlaybackStateChanged(state: Int) {
        super<Player.Listener>.onPlaybackStateChanged(state)
        action()
    }

    // Should buttons be disabled on video error..?
    override fun onPlayerError(error: PlaybackException) {
        super<Player.Listener>.onPlayerError(error)
        action()
    }

    // When tracks become available or unavailable
    override fun onTracksChanged(tracks: Tracks) {
        super<Player.Listener>.onTracksChanged(tracks)
        action()
    }
}
