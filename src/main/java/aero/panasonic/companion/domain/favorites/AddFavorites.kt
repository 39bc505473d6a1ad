package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.domain.pairing.IsPaired
import aero.panasonic.companion.model.media.Media

import io.reactivex.Completable

import javax.inject.Inject

class AddFavorites @Inject constructor(
        private val isPaired: IsPaired,
        private val addFavoritesLocal: AddFavoritesLocal,
        private val addFavoritesRemote: AddFavoritesRemote,
        private val pairingManager: PairingManager
) {
    /**
     * Pairing state is read on each use, so a later pair or unpair changes which path is taken.
     */
    private val paired get() = pairingManager.isPaired

    operator fun invoke(media: List<Media>): Completable {
        return if (paired) {
            // The local save starts only after the seatback transfer completes. A remote error
            // skips the local insert.
            addFavoritesRemote(media).andThen(addFavoritesLocal(media))
        } else {
            addFavoritesLocal(media)
        }
    }
}
