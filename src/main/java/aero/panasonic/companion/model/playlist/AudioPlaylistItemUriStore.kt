package aero.panasonic.companion.model.playlist

/** Keeps the media URIs of the audio playlist across starts. */
interface AudioPlaylistItemUriStore {
    fun getAudioPlaylistUris(): Set<String>
    fun setAudioPlaylistUris(playlistUris: Set<String>)
}
