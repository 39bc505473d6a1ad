package aero.panasonic.companion.view.config

import aero.panasonic.companion.model.media.Audiobook
import aero.panasonic.companion.model.media.Game
import aero.panasonic.companion.model.media.Magazine
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MusicAlbum
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.TVSeason
import java.io.Serializable

/**
 * Which kinds of media can be favorited, grouped into the tabs of the favorites screen.
 */
class FavoritesConfiguration(val favoriteCategories: List<FavoritesCategory>) {

    /** A kind of media that can be a favorite; [id] is how it is stored. */
    enum class Type(val id: String, val clazz: Class<out Media>) {
        MOVIE("movie", Movie::class.java),
        TV_SEASON("tv_season", TVSeason::class.java),
        TV_EPISODE("tv_episode", TVEpisode::class.java),
        AUDIOBOOK("audiobook", Audiobook::class.java),
        MUSIC_ALBUM("music_album", MusicAlbum::class.java),
        MUSIC_SONG("music_song", MusicSong::class.java),
        GAME("game", Game::class.java),
        MAGAZINE("magazine", Magazine::class.java)
    }

    /** One tab of the favorites screen: its title and the media types it holds. */
    class FavoritesCategory(val id: String, val title: String, val favoriteTypes: List<Type>) : Serializable {

        fun matchesMediaClass(media: Media): Boolean = favoriteTypes.any { it.clazz == media.javaClass }
    }
}
