/*
 * Deletes the stored favorite records built from the given media, running the DAO call on the IO
 * scheduler when the returned Completable is subscribed.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.favorites.v2.FavoriteEntity
import aero.panasonic.companion.model.favorites.v2.FavoritesDao
import aero.panasonic.companion.model.media.Media

import com.fasterxml.jackson.databind.ObjectMapper

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DeleteFavoritesLocal @Inject constructor(
    private val favoritesDao: FavoritesDao,
    private val mapper: ObjectMapper,
) {

    operator fun invoke(media: List<Media>): Completable {
        // fromAction defers the work until subscription and any exception from create or delete
        // fails the Completable; an empty list still calls delete with an empty array.
        return Completable
            .fromAction {
                media.map { FavoriteEntity.create(it, mapper) }
                    .toTypedArray()
                    .let(favoritesDao::delete)
            }
            .subscribeOn(Schedulers.io())
    }
}
