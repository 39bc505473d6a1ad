/*
 * Answers, as a stream of booleans, whether a media item is in the favorites store. A TV season is
 * checked episode by episode when ShouldFavoriteTvEpisodes allows it; any other item is checked by
 * its own URI through a count query.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.favorites.v2.FavoritesDao
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.dao.MediaDao
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class IsFavorite @Inject internal constructor(
    private val favoritesDao: FavoritesDao,
    private val mapper: ObjectMapper,
    private val shouldFavoriteTvEpisodes: ShouldFavoriteTvEpisodes,
    private val mediaDao: MediaDao
) {


    operator fun invoke(media: Media): Observable<Boolean> =
        if (media is TVSeason) isTvFavorite(media) else isFavorite(media)

    /**
     * The season counts as a favorite only if every child episode URI appears among the stored
     * favorites. A season with no episodes yields true, because containsAll on an empty list is
     * true.
     */
    private fun isTvFavorite(tvSeason: TVSeason): Observable<Boolean> =
        when {
            shouldFavoriteTvEpisodes() ->
                Observable.fromCallable { mediaDao.getChildMedia(tvSeason.mediaUri) }
                    .switchMap { tvEpisodes ->
                        favoritesDao.getAll().map { favoritesItems ->
                            favoritesItems.map { it.mediaUri }
                                .containsAll(tvEpisodes.map { it.mediaUri })
                        }.toObservable()
                    }
            else ->
                isFavorite(tvSeason)
        }

    /**
     * The media URI must be non-null here. Debounce passes on only the last result within a 20 ms
     * burst of changes.
     */
    private fun isFavorite(media: Media): Observable<Boolean> =
        favoritesDao.itemCount(media.mediaUri!!)
            .map { it > 0 }
            .toObservable()
            .debounce(20, TimeUnit.MILLISECONDS)

}
