package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The screen stays on in every playback state except idle (1) and ended (4).
 */
internal class ScreenOnLockListener(private val playerView: PlayerView) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        super<Player.Listener>.onPlaybackStateChanged(playbackState)
        // 1 is the idle state, 4 the ended state
        playerView.keepScreenOn = ((playbackState != 1) && ((playbackState != 4)))
    }
}
