package aero.panasonic.companion.model.audio

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The audio-on-demand queue of the phone's media player: adds, moves and removes queue entries
 * and reports what plays, from [AudioPlaybackStateManager].
 */
@Singleton
class AudioManager @Inject constructor(
        private val backgroundExecutor: Executor,
        private val uiExecutor: UiExecutor,
        private val mediaDao: MediaDao,
        private val audioPlaybackStateManager: AudioPlaybackStateManager) {

    fun currentMediaUri(): String? = audioPlaybackStateManager.currentMediaUri()

    fun getPlaybackState(): AudioPlaybackStateManager.State = audioPlaybackStateManager.getState()

    /** Whether the queue being played is exactly these media, in this order. */
    fun isCurrentMediaList(mediaList: List<Media>?): Boolean =
            audioPlaybackStateManager.isCurrentMediaList(mediaList?.mapNotNull { it.mediaUri })

    fun addToQueue(mediaUri: String?, index: Int, mediaPlayerV1: MediaPlayerV1) {
        val uri = mediaUri ?: return
        mediaPlayerV1.playlistAddItemByMediaURI(arrayListOf(uri), index)
    }

    fun onQueueItemMoved(fromIndex: Int, toIndex: Int, mediaPlayerV1: MediaPlayerV1) {
        mediaPlayerV1.playlistItemReorderByIndex(fromIndex, fromIndex, toIndex)
    }

    fun removeMediaFromQueue(index: Int, mediaPlayerV1: MediaPlayerV1) {
        mediaPlayerV1.playlistRemoveItemByIndex(index)
    }
}
