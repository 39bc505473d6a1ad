/*
 * Stops the player once it is initialized and then dismisses the given dialog; exceptions are
 * swallowed, and initialization errors are ignored.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.view.player.MediaPlayerProvider
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1

internal class StopPlaybackMediaPlayerCallback(
        private val fragment: PlaybackLocationDialogFragment
): MediaPlayerProvider.OnMediaPlayerInitializedCallback {
    override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
        try {
            mediaPlayerV1.stop()
            // Dismissal is reached only if stop did not throw.
            fragment.dialog?.dismiss()
        }
        catch(ex: Exception) {

        }
    }

    override fun onError(e: Exception) {
    }
}
