/*
 * Sends favorites to the paired seatback. GetFavoriteItems turns media into FavoriteItem lists.
 * Each list is packed into a FavoritesListV1 and passed to the pairing's favorites transfer. The
 * transfer listener's success or error callback then completes or fails the returned Completable.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.inflight.services.seatpairing.Error
import aero.panasonic.inflight.services.seatpairing.FavoritesTransferV1
import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import aero.panasonic.inflight.services.user.favorites.FavoritesListV1

import android.content.Context

import io.reactivex.Completable

import org.json.JSONObject

import javax.inject.Inject

class AddFavoritesRemote @Inject constructor(
        private val context: Context,
        private val getFavoriteItems: GetFavoriteItems,
        private val pairingManager: PairingManager
) {
    /**
     * Read on each access, so a pairing made later is seen by this instance.
     */
    private val favoritesTransfer get() = pairingManager.pairing?.favoritesTransfer

    operator fun invoke(media: List<Media>): Completable {
        // If GetFavoriteItems emits a new list before the previous transfer finishes,
        // switchMapCompletable stops awaiting the earlier one and only the latest result counts.
        return getFavoriteItems(media).switchMapCompletable { sendItemsToSeatback(it) }
    }

    private fun sendItemsToSeatback(favoriteItems: List<FavoriteItem>): Completable {
        return Completable.create { emitter ->
            val favoritesTransfer = favoritesTransfer
            FavoritesListV1(context)
                    .apply {
                        add(favoriteItems)
                    }
                    .also {
                        if (favoritesTransfer != null) {
                            favoritesTransfer.requestAddItemsToSeat(it.toSerializedData(), null, object: FavoritesTransferV1.FavoritesTransferListener {
                                override fun onFavoritesTransferSuccess(json: JSONObject?) {
                                    emitter.onComplete()
                                }
                                override fun onFavoritesTransferError(err: Error?) {
                                    // The error name is kept in the message; a null error shows as
                                    // "null".
                                    emitter.onError(IllegalStateException("Error adding favorites to seatback=${err?.name}"))
                                }
                            })
                        } else {
                            // With no current pairing the Completable fails instead of completing,
                            // so AddFavorites' andThen never runs its local insert.
                            emitter.onError(IllegalStateException("Error adding favorites to seatback - FavoritesTransferV1 is null"))
                        }
                    }

        }
    }
}
