/*
 * Removes a media item from favorites and hands the delete itself to RemoveFavorites.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.dao.MediaDao
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class RemoveFavorite @Inject internal constructor(
    private val shouldFavoriteTvEpisodes: ShouldFavoriteTvEpisodes,
    private val mediaDao: MediaDao,
    private val removeFavorites: RemoveFavorites
) {


    operator fun invoke(media: Media): Completable = when (media) {
        is TVSeason -> removeTvSeason(media)
        else -> deleteFavorite(media)
    }

    /**
     * When episode favoriting is on, the season's child episodes are loaded on subscribe and
     * removed as one batch, so no entry for the season itself is deleted. Otherwise the season is
     * removed through its own entry.
     */
    private fun removeTvSeason(tvSeason: TVSeason): Completable = when {
        shouldFavoriteTvEpisodes() ->
            Observable.fromCallable { mediaDao.getChildMedia(tvSeason.mediaUri) }
                .switchMapCompletable { tvEpisodes ->
                    removeFavorites(tvEpisodes)
                }
        else ->
            deleteFavorite(tvSeason)

    }

    private fun deleteFavorite(media: Media) = removeFavorites(listOf(media))
}
