/*
 * Watches the media player. When playback reaches the ready state, it calls onReady first and then
 * e on the player. Any player error is reported as an image-rendering error state.
 */
package app.help.ui

import H5.h1_2
import H5.l1_2
import H5.x1_2
import ife.connection.IfeConnectionViewModel

internal class PlayerStateListener(
    private val onError: (IfeConnectionViewModel.HeroComponentState) -> Unit,
    private val onReady: () -> Unit,
    private val mediaPlayer: x1_2,
) : l1_2.d_2 {
    override fun onPlaybackStateChanged(state: Int) {
        // state 3: the player is ready
        if (state == 3) {
            onReady.invoke()
            mediaPlayer.e()
        }
    }

    override fun onPlayerError(error: h1_2) {
        super.onPlayerError(error)
        onError.invoke(IfeConnectionViewModel.HeroComponentState.ImageComponentRenderingError)
    }
}
