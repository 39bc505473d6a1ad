/*
 * Builds a title-sorted list of favorites for one category from stored favorite records. Each new
 * list emitted by the favorites DAO restarts the work through switchMapSingle, which drops any
 * lookup still running for the previous list. Each record's JSON is read into its media class and
 * filtered by category. Each remaining item is then looked up in the media DAO, and the boolean on
 * each Favorite shows whether that lookup succeeded.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.favorites.v2.FavoriteEntity
import aero.panasonic.companion.model.favorites.v2.FavoritesDao
import aero.panasonic.companion.model.media.BaseMedia
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.config.FavoritesConfiguration
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Provide a list of [Favorite]s for a given favorites category
 *
 */
class GetFavoritesForCategory @Inject constructor(
    private val favoritesDao: FavoritesDao,
    private val mediaDao: MediaDao,
    private val mapper: ObjectMapper
) {

    /**
     * Creates and returns a filterable Observable/Flowable chain of [Favorite]s
     */
    operator fun invoke(favoritesCategory: FavoritesConfiguration.FavoritesCategory): Observable<List<Favorite>> {
        return favoritesDao.getAll()
            .switchMapSingle { favorites -> getFavorites(favorites, favoritesCategory) }
            .toObservable()
    }

    private fun getFavorites(favorites: List<FavoriteEntity>,
                             favoritesCategory: FavoritesConfiguration.FavoritesCategory): Single<List<Favorite>> {
        // Missing titles sort as an empty string, so they come first. concatMapEager runs all
        // detail lookups at once but emits them in sorted order.
        return Flowable.fromIterable(favorites)
            .map { favorite -> mapper.readValue(favorite.mediaJson, favorite.type.clazz) as BaseMedia }
            .filter { media -> favoritesCategory.matchesMediaClass(media) }
            .sorted { media, otherMedia -> (media.title ?: "").compareTo(otherMedia.title ?: "") }
            .concatMapEager { media -> getFavorite(media) }
            .toList()
    }

    private fun getFavorite(media: Media): Flowable<Favorite> {
        // If the lookup throws, or returns null (which RxJava 2's fromCallable treats as an
        // error), the result falls back to the deserialized media, flagged false.
        return Observable.fromCallable { mediaDao.getMediaDetail(media.mediaUri) }
            .firstOrError()
            .map { Favorite(it, true) }
            .onErrorReturnItem(Favorite(media, false))
            .toFlowable()
    }
}
