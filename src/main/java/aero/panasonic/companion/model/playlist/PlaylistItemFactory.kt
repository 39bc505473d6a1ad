/*
 * Turns a Media into a PlaylistItem whose title is the media's title and whose subtitle depends on
 * the media's runtime type.
 */
package aero.panasonic.companion.model.playlist

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.dao.MediaDao
import android.content.Context
import javax.inject.Inject

/** Builds playlist rows: a song shows its artist, an episode its season, other media its genre. */
class PlaylistItemFactory @Inject constructor(
        private val mediaDao: MediaDao,
        private val appConfiguration: AppConfiguration,
        private val context: Context) {

    fun create(media: Media): PlaylistItem {
        // The branches are checked in order: an episode without a parent season falls back to its
        // genre, and a song's artist is used as is.
        val subtitle = when (media) {
            is MusicSong -> media.artist
            is TVEpisode -> media.parentSeason?.title ?: media.genre
            else -> media.genre
        }
        return PlaylistItem(media, media.title, subtitle)
    }
}
