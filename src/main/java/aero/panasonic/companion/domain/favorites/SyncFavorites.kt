/*
 * Merges local and remote favorites so that each side gains the items only the other has. Nothing
 * is deleted.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Media
import io.reactivex.Completable
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import javax.inject.Inject

class SyncFavorites @Inject internal constructor(
    private val addFavoritesLocal: AddFavoritesLocal,
    private val addFavoritesRemote: AddFavoritesRemote,
    private val getLocalAndRemoteFavorites: GetLocalAndRemoteFavorites,
    private val pairingManager: PairingManager
) {
    /**
     * Uses the first emitted pair and errors if none arrives. The device additions complete before
     * the seatback additions start, and any error is logged and passed on.
     */
    operator fun invoke(): Completable = getLocalAndRemoteFavorites()
        .firstOrError()
        .flatMapCompletable { (localFavorites, remoteFavorites) ->
            addItemsToDevice(localFavorites, remoteFavorites)
                .andThen(addItemsToSeatback(localFavorites, remoteFavorites))
        }
        .doOnError { LOG.error("error getting syncing favs items", it) }

    private fun addItemsToDevice(localFavorites: List<Media>, remoteFavorites: List<Media>): Completable {
        // For local [A, B] and remote [B, C], this yields [C]. minus compares Media objects with
        // equals.
        val itemsToAddLocal = remoteFavorites
            .minus(localFavorites)
        return addFavoritesLocal(itemsToAddLocal)
    }

    private fun addItemsToSeatback(localFavorites: List<Media>, remoteFavorites: List<Media>): Completable {
        // With the same lists, [A] is added remotely.
        val itemsToAddRemote = localFavorites
            .minus(remoteFavorites)
        return addFavoritesRemote(itemsToAddRemote)
    }

    companion object {
        internal val LOG: Logger = LoggerFactory.getLogger(SyncFavorites::class.java)
    }
}
