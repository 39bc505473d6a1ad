/*
 * Keeps the audio playlist in memory as PlaylistItem rows, loaded lazily from AudioPlaylistDao and
 * saved back as URIs. Construction queues a first load on the background executor, and each read
 * or edit calls load() again, which returns at once after a success. The object's lock guards
 * items and loaded. Saves hand a URI snapshot to the background executor, and add callbacks run on
 * the UI executor.
 */
package aero.panasonic.companion.model.playlist

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.audio.AudioManager
import aero.panasonic.companion.model.media.Media
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's audio playlist (songs), kept across starts by [AudioPlaylistDao].
 */
@Singleton
class AudioPlaylistManager @Inject constructor(
        private val audioPlaylistDao: AudioPlaylistDao,
        private val backgroundExecutor: Executor,
        private val audioManager: AudioManager,
        private val pairingManager: PairingManager,
        private val uiExecutor: UiExecutor) {

    interface PlaylistAddCallback {
        fun onAdded()
    }

    private val items = ArrayList<PlaylistItem>()
    private var loaded = false

    init {
        backgroundExecutor.execute { load() }
    }

    @Synchronized
    private fun load() {
        if (loaded) return
        try {
            val stored = audioPlaylistDao.loadItems()
            items.clear()
            items.addAll(stored)
            // Set only after items holds the fetched rows; if loadItems throws, both the list and
            // the flag stay as they were.
            loaded = true
        } catch (e: Exception) {
            // The IFE is not reachable yet; the next read tries again.
        }
    }

    val playlistItems: List<PlaylistItem>
        @Synchronized get() {
            load()
            return ArrayList(items)
        }

    @Synchronized
    fun contains(media: Media): Boolean {
        load()
        return items.any { it.media.mediaUri == media.mediaUri }
    }

    @JvmOverloads
    fun addToPlaylist(media: Media, callback: PlaylistAddCallback?, addToQueue: Boolean = false) {
        // contains() re-enters the same monitor, which JVM locks allow, and triggers load()
        // itself, so a media whose URI is already listed is not added twice.
        synchronized(this) {
            if (!contains(media)) {
                items.add(audioPlaylistDao.createItem(media))
                save()
            }
        }
        // Posted after the lock is released, and fires whether or not the media was already in the
        // list.
        uiExecutor.execute { callback?.onAdded() }
    }

    @Synchronized
    fun removeFromPlaylist(media: Media) {
        load()
        if (items.removeAll { it.media.mediaUri == media.mediaUri }) {
            save()
        }
    }

    @Synchronized
    fun clear() {
        load()
        items.clear()
        save()
    }

    @Synchronized
    fun move(fromIndex: Int, toIndex: Int) {
        load()
        if (fromIndex in items.indices && toIndex in items.indices) {
            // removeAt shifts later items left before add inserts, so toIndex counts positions in
            // the shortened list; moving index 0 to 2 in [A,B,C] removes A to give [B,C], then
            // inserts it at 2 for [B,C,A].
            items.add(toIndex, items.removeAt(fromIndex))
            save()
        }
    }

    fun getMediaList(): List<Media> = playlistItems.map { it.media }

    fun getMediaUris(): List<String> = playlistItems.mapNotNull { it.media.mediaUri }

    /** Whether the phone's audio player is playing this playlist. */
    val isCurrentMediaList: Boolean
        get() = audioManager.isCurrentMediaList(getMediaList())

    private fun save() {
        val uris = items.mapNotNull { it.media.mediaUri }
        // Copies the URIs under the caller's lock; rows whose media has no URI are left out of
        // what is stored.
        backgroundExecutor.execute { audioPlaylistDao.saveUris(uris) }
    }
}
