/*
 * Removes one media item from a running player's playlist; if that item was playing, playback
 * moves to the entry now at its slot or the player stops. Any exception is printed and swallowed.
 */
package aero.panasonic.companion.view.entertainment.playlist

import aero.panasonic.companion.model.audio.AudioManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1

import android.os.Handler

import javax.inject.Inject

class RemoveItemFromPlayer @Inject constructor(private val audioManager: AudioManager) {

    fun removeItem(media: Media, mediaPlayerV1: MediaPlayerV1) {
        try {
            // Read before the removal so the check below compares against what was playing. A
            // non-String entry or a bad index throws into the outer catch.
            val currentlyPlayingSong = mediaPlayerV1.playlistGetInfo()[mediaPlayerV1.playlistGetCurrentItemIndex()] as String
            val mediaToRemoveIndex = mediaPlayerV1.playlistGetInfo().indexOf(media.mediaUri)
            audioManager.removeMediaFromQueue(mediaToRemoveIndex, mediaPlayerV1)
            if (media.mediaUri == currentlyPlayingSong) {
                // If the removed item was playing and the list still has an entry at its old
                // index, that index is played after 250 ms; otherwise playback stops.
                if (mediaPlayerV1.playlistGetInfo().isNotEmpty() && mediaToRemoveIndex < mediaPlayerV1.playlistGetInfo().size) {
                    // For example, if b is playing in [a, b, c] and the list becomes [a, c], index
                    // 1 now plays c.
                    removeHandler.postDelayed({
                        try {
                            mediaPlayerV1.playlistPlayItemByIndex(mediaToRemoveIndex)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 250)
                } else {
                    mediaPlayerV1.stop()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A Handler built without a looper argument binds to the looper of the thread that constructs
     * this object, so delayed plays run there.
     */
    private val removeHandler = Handler()
}
