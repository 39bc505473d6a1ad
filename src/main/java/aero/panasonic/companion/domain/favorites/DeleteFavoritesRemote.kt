/*
 * Asks the paired seatback to remove favorites. GetFavoriteItems first turns the media into
 * FavoriteItems, which are then sent as one serialized FavoritesListV1 through the current
 * pairing's favorites transfer. The listener callbacks decide whether the returned Completable
 * completes or fails, so completion means the seat reported success.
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

class DeleteFavoritesRemote @Inject constructor(
    private val getFavoriteItems: GetFavoriteItems,
    private val context: Context,
    private val pairingManager: PairingManager
) {
    /**
     * Read on each access, so a pairing made later is seen by this instance.
     */
    private val favoritesTransfer get() = pairingManager.pairing?.favoritesTransfer

    operator fun invoke(media: List<Media>): Completable {
        // GetFavoriteItems emits a single list, so this runs one deletion; an error while building
        // items fails the Completable before any seat request.
        return getFavoriteItems(media).switchMapCompletable(::deleteItemsOnSeatback)
    }

    private fun deleteItemsOnSeatback(items: List<FavoriteItem>): Completable {
        // Nothing is sent until subscription, and each subscriber sends its own request.
        return Completable.create { emitter ->
            val favoritesList = FavoritesListV1(context).also { it.add(items) }
            // With no pairing or no transfer object, the elvis branch fails at once without
            // contacting the seat.
            favoritesTransfer?.run {
                requestRemoveItemsFromSeat(favoritesList.toSerializedData(), null, object : FavoritesTransferV1.FavoritesTransferListener {
                    override fun onFavoritesTransferSuccess(json: JSONObject?) {
                        emitter.onComplete()
                    }

                    override fun onFavoritesTransferError(error: Error?) {
                        // A null error still fails the Completable, with "null" as the name in the
                        // message.
                        emitter.onError(IllegalStateException("Error deleting favorites=${error?.name}"))
                    }
                })
            } ?: emitter.onError(IllegalStateException("Error deleting favorites: FavoritesTransferV1 is null"))
        }
    }
}
