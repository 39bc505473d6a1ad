/*
 * Decides whether local and remote favorites differ and so need syncing.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.media.Media
import io.reactivex.Single
import javax.inject.Inject

class ShouldSyncFavorites @Inject internal constructor(
    private val getLocalAndRemoteFavorites: GetLocalAndRemoteFavorites
) {
    /**
     * Only the first emitted pair is compared, and an empty stream gives false.
     */
    operator fun invoke(): Single<Boolean> = getLocalAndRemoteFavorites(true)
        .map { (localFavorites, remoteFavorites) ->
            shouldSync(localFavorites, remoteFavorites)
        }
        .first(false)

    private fun shouldSync(
        localFavorites: List<Media>,
        remoteFavorites: List<Media>
    ): Boolean {
        val locFavUris = localFavorites.map { it.mediaUri }
        val remFavUris = remoteFavorites.map { it.mediaUri }
        // The lists are compared in order, so the same URIs in another order, or with a duplicate,
        // still count as a difference.
        return locFavUris != remFavUris
    }
}
