/*
 * Derives the line under a media item from the item's own fields, and never returns null.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.model.media.Audiobook
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MusicAlbum
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.TVEpisode
import javax.inject.Inject

/** Shows the genre (or the artist for music, the duration for episodes) under a media item. */
open class DefaultMediaSubtitleFormatter @Inject constructor() : MediaSubtitleFormatter {

    /**
     * Each branch falls back to genre when its first choice is null: a MusicSong with no artist
     * and genre Pop gives Pop, and one with neither gives an empty string.
     */
    override fun formatMediaSubtitle(media: Media): String = when (media) {
        is MusicAlbum -> media.artist ?: media.genre
        is MusicSong -> media.artist ?: media.genre
        is TVEpisode -> media.duration ?: media.genre
        is Movie -> media.genre
        is Audiobook -> media.genre
        else -> media.genre
    } ?: ""

    /**
     * Calls the overridable method, so a subclass override of formatMediaSubtitle changes this
     * result as well.
     */
    override fun formatMediaSubtitleDescription(media: Media): String = formatMediaSubtitle(media)
}
