/*
 * Deletes a batch of favorites locally and, while paired, remotely as well.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.domain.pairing.IsPaired
import aero.panasonic.companion.model.media.Media
import io.reactivex.Completable
import javax.inject.Inject

class RemoveFavorites @Inject internal constructor(
    private val isPaired: IsPaired,
    private val deleteFavoritesLocal: DeleteFavoritesLocal,
    private val deleteFavoritesRemote: DeleteFavoritesRemote,
    private val pairingManager: PairingManager
) {

    /**
     * Pairing state is read on each use, so a later pair or unpair changes which deletes run.
     */
    private val paired get() = pairingManager.isPaired()

    /**
     * The local delete runs first, and the remote delete is subscribed only after it completes. A
     * local failure therefore skips the remote delete and leaves the remote favorites unchanged.
     */
    operator fun invoke(media: List<Media>): Completable {
        return when (paired) {
            true -> deleteFavoritesLocal(media)
                .andThen(
                    deleteFavoritesRemote(media)
                )
            else -> deleteFavoritesLocal(media)
        }
    }
}
