/*
 * Keeps the video playlist as an insertion-ordered set of media URIs, seeded from UserDataStore at
 * construction and written back in full after each change. Reads and edits of the set share this
 * object's lock. loadItems copies the set under the lock and fetches details outside it, and
 * isCurrentMediaList compares the set with the URIs last passed to setPlayingUris.
 */
package aero.panasonic.companion.model.playlist

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.userdata.UserDataStore
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's video playlist (movies and episodes), kept across starts in the user data store.
 */
@Singleton
class VideoPlaylistManager @Inject constructor(
        private val userDataStore: UserDataStore,
        private val playbackManager: PlaybackManager,
        private val backgroundExecutor: Executor,
        private val mediaDao: MediaDao,
        private val pairingManager: PairingManager,
        private val appConfiguration: AppConfiguration,
        private val playlistItemFactory: PlaylistItemFactory,
        private val uiExecutor: UiExecutor) {

    interface PlaylistAddCallback {
        fun onAdded()
    }

    /**
     * LinkedHashSet keeps insertion order and drops duplicate URIs, so adding an item again
     * neither duplicates it nor moves it.
     */
    private val uris = LinkedHashSet<String>(userDataStore.getVideoPlaylistUris())
    private var playingUris: List<String> = emptyList()

    @Synchronized
    fun contains(media: Media): Boolean = media.mediaUri in uris

    fun addToPlaylist(media: Media, callback: PlaylistAddCallback?) {
        // Media without a URI is ignored, and its callback is not invoked.
        val uri = media.mediaUri ?: return
        synchronized(this) {
            uris.add(uri)
            userDataStore.setVideoPlaylistUris(LinkedHashSet(uris))
        }
        uiExecutor.execute { callback?.onAdded() }
    }

    @Synchronized
    fun removeFromPlaylist(media: Media) {
        if (uris.remove(media.mediaUri)) {
            userDataStore.setVideoPlaylistUris(LinkedHashSet(uris))
        }
    }

    /** The playlist's entries with their details; blocks on the IFE. */
    fun loadItems(): List<PlaylistItem> {
        val list = synchronized(this) { uris.toList() }
        // Details are fetched outside the lock, so a slow fetch does not hold up edits; an empty
        // playlist returns without any fetch.
        return if (list.isEmpty()) emptyList() else mediaDao.getMediaDetailList(list).map { playlistItemFactory.create(it) }
    }

    /** Remembers which videos were started as one queue, so the player can tell it plays the playlist. */
    fun setPlayingUris(playing: List<String>) {
        playingUris = ArrayList(playing)
    }

    val isCurrentMediaList: Boolean
        /**
         * True only when the queue matches the playlist exactly in content and order: a queue of
         * [a,b] against a playlist of [b,a] gives false.
         */
        @Synchronized get() = playingUris.isNotEmpty() && playingUris == uris.toList()
}
