/*
 * Paired with MediaVisitable: a visitor supplies one visit overload for each of twelve concrete
 * media types. None has a default body, so every implementation must handle them all.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.model.media.livetv.LiveTVShow

/** Does something per concrete media type. */
interface MediaVisitor {
    fun visit(media: Movie)
    fun visit(media: TVSeason)
    fun visit(media: TVEpisode)
    fun visit(media: Audiobook)
    fun visit(media: MusicAlbum)
    fun visit(media: MusicSong)
    fun visit(media: Game)
    fun visit(media: Magazine)
    fun visit(media: MediaBundle)
    fun visit(media: LiveTVChannel)
    fun visit(media: LiveTVShow)
    fun visit(media: RadioCategory)
}
