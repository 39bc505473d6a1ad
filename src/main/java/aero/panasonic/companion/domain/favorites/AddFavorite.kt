/*
 * Adds one media item to favorites by delegating to AddFavorites. A TV season is either favorited
 * as itself or, when ShouldFavoriteTvEpisodes says so, expanded into its child media from
 * MediaDao, which are added as one list.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.dao.MediaDao

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

class AddFavorite @Inject constructor(
        private val mediaDao: MediaDao,
        private val shouldFavoriteTvEpisodes: ShouldFavoriteTvEpisodes,
        private val addFavorites: AddFavorites
) {
    operator fun invoke(media: Media): Completable {
        return if (media is TVSeason) {
            addTvSeason(media)
        } else {
            addFavorite(media)
        }
    }

    private fun addTvSeason(tvSeason: TVSeason): Completable {
        return if (!shouldFavoriteTvEpisodes()) {
            addFavorite(tvSeason)
        } else {
            // The child lookup runs on subscription, not when invoke is called, and an exception
            // from it fails the Completable.
            Observable
                    .fromCallable { mediaDao.getChildMedia(tvSeason.mediaUri) }
                    .switchMapCompletable { addFavorites(it) }
        }
    }

    private fun addFavorite(media: Media): Completable {
        return addFavorites(listOf(media))
    }
}
