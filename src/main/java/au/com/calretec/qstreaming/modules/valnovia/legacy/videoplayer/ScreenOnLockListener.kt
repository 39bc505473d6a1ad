package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The screen stays on in every playback state except idle and ended.
 */
internal class ScreenOnLockListener(private val playerView: PlayerView) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        super<Player.Listener>.onPlaybackStateChanged(playbackState)
        playerView.keepScreenOn = ((playbackState != Player.STATE_IDLE) && ((playbackState != Player.STATE_ENDED)))
    }
}
