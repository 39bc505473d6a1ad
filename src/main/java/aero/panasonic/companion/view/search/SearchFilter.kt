/*
 * Maps each search filter to the media class it selects, and turns a list of stored enum ordinals
 * back into those classes.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.model.media.Game
import aero.panasonic.companion.model.media.Magazine
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MusicAlbum
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.livetv.LiveTVShow

enum class SearchFilter(val clazz: Class<out Media> ) {
    MOVIE(Movie::class.java),
    LIVE_TV_SHOW(LiveTVShow::class.java),
    TV_SERIES(TVSeason::class.java),
    MUSIC_ALBUM(MusicAlbum::class.java),
    RADIO_CATEGORY(RadioCategory::class.java),
    MAGAZINE(Magazine::class.java),
    GAME(Game::class.java);

    companion object {
        /**
         * Ordinals index values() in declaration order, so reordering the constants changes what
         * stored ordinals mean, and an ordinal outside 0..6 throws. A null list gives an empty
         * list, and duplicates are kept, e.g. [0, 0, 6] yields Movie, Movie, Game.
         */
        fun filterClassesFromOrdinalsList(ordinals: List<Int>?): List<Class<out Media>> {
            val filters = mutableListOf<Class<out Media>>()
            ordinals?.let {
                for (ordinal in it) {
                    filters.add(SearchFilter.values()[ordinal].clazz)
                }
            }
            return filters
        }
    }
}
