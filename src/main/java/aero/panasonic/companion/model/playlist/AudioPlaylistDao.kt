package aero.panasonic.companion.model.playlist

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Stores the audio playlist as an ordered list of media URIs and reads it back with the media's
 * details. The reads block on the IFE, so they run off the main thread.
 */
@Singleton
class AudioPlaylistDao @Inject constructor(
        private val mediaDao: MediaDao,
        private val uriStore: AudioPlaylistItemUriStore,
        private val playlistItemFactory: PlaylistItemFactory) {

    fun getUris(): List<String> = uriStore.getAudioPlaylistUris().toList()

    fun saveUris(uris: List<String>) {
        uriStore.setAudioPlaylistUris(LinkedHashSet(uris))
    }

    fun loadItems(): List<PlaylistItem> {
        val uris = getUris()
        if (uris.isEmpty()) return emptyList()
        return mediaDao.getMediaDetailList(uris).map { playlistItemFactory.create(it) }
    }

    fun createItem(media: Media): PlaylistItem = playlistItemFactory.create(media)
}
