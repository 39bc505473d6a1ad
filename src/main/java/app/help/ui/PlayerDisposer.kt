/*
 * Stops the media player when dispose is called.
 */
package app.help.ui

import H5.x1_2
import c0.K_2

internal class PlayerDisposer(
    private val mediaPlayer: x1_2,
) : K_2 {
    override fun dispose() {
        mediaPlayer.stop()
    }
}
