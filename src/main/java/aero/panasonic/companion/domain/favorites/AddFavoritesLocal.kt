/*
 * Saves favorites locally. Each media item becomes an entity built with the injected ObjectMapper,
 * and all entities go in one insertAll call. The work runs on the IO scheduler when subscribed,
 * and completion is delivered on the Android main thread.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.favorites.v2.FavoriteEntity
import aero.panasonic.companion.model.favorites.v2.FavoritesDao
import aero.panasonic.companion.model.media.Media

import com.fasterxml.jackson.databind.ObjectMapper

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AddFavoritesLocal @Inject constructor(private val favoritesDao: FavoritesDao, private val mapper: ObjectMapper){
    operator fun invoke(media: List<Media>): Completable {
        return Completable
                .fromAction {
                    // Conversion happens inside the action, so a failing create surfaces as a
                    // Completable error.
                    val entities = media.map { FavoriteEntity.create(it, mapper) }
                    favoritesDao.insertAll(*entities.toTypedArray())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
