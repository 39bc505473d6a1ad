/*
 * Ties the player view's controls and a loading view to the buffering state: while the player
 * buffers, the controller is disabled and hidden and the loading view shows; any other state
 * reverses this.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer

import com.google.android.exoplayer2.Player
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView

internal class BufferingPlayerListener(
    private val playerView: PlayerView,
    private val loadingView: View,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        super<Player.Listener>.onPlaybackStateChanged(playbackState)

        val playerIsBuffering = Player.STATE_BUFFERING == playbackState

        playerView.useController = !playerIsBuffering
        if (playerIsBuffering) playerView.hideController()

        // GONE rather than INVISIBLE, so the loading view takes no layout space outside buffering.
        loadingView.visibility = if (playerIsBuffering) View.VISIBLE else View.GONE
    }
}
