/*
 * Reads every stored favorite from the DAO and turns each record back into a media object,
 * emitting the result as an Observable list of Media.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.favorites.v2.FavoriteEntity
import aero.panasonic.companion.model.favorites.v2.FavoritesDao
import aero.panasonic.companion.model.media.BaseMedia
import aero.panasonic.companion.model.media.Media

import com.fasterxml.jackson.databind.ObjectMapper

import io.reactivex.Observable

import javax.inject.Inject

class GetAllFavorites @Inject constructor(
    private val favoritesDao: FavoritesDao,
    private val mapper: ObjectMapper,
) {

    operator fun invoke(): Observable<List<Media>> {
        return favoritesDao.getAll()
            .map(::mapFavoritesToMedia)
            .toObservable()
    }

    private fun mapFavoritesToMedia(favorites: List<FavoriteEntity>): List<Media> {
        // Jackson parses each mediaJson into the class given by its type, keeping DAO order;
        // unreadable JSON or a class that is not BaseMedia fails the stream.
        return favorites.map { mapper.readValue(it.mediaJson, it.type.clazz) as BaseMedia }
    }
}
