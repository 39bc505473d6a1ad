/*
 * Joins the device's own favorites with the favorites held by the paired seat. For the seat side,
 * a Single wraps the seat's callback-based transfer and parses the JSON reply into favorite items.
 * It drops items the media DAO cannot resolve, and drops songs unless includePlaylist is set, then
 * turns the remaining URIs into media. combineLatest pairs the latest local list with that single
 * remote result. Nothing is emitted until the seat request succeeds, and a failed seat request
 * fails the whole stream.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.inflight.services.seatpairing.Error
import aero.panasonic.inflight.services.seatpairing.FavoritesTransferV1
import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import aero.panasonic.inflight.services.user.favorites.FavoritesListV1
import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject
import org.json.JSONObject
import org.slf4j.LoggerFactory

/**
 * Fetches a list of local and remote seat favorites
 *
 */
class GetLocalAndRemoteFavorites @Inject constructor(private val mediaDao: MediaDao,
                                                     private val pairingManager: PairingManager,
                                                     private val context: Context,
                                                     private val getAllFavorites: GetAllFavorites) {
    companion object {
        private val LOG = LoggerFactory.getLogger(GetLocalAndRemoteFavorites::class.java)
    }

    /**
     * This is read again on every access, so it follows the current pairing and is null when no
     * seat is paired.
     */
    private val favoritesTransfer: FavoritesTransferV1?
        get() = pairingManager.pairing?.favoritesTransfer

    operator fun invoke(includePlaylist: Boolean = false): Observable<LocalAndRemoteFavorites> {
        val localFavorites = getAllFavorites()
        val remoteFavorites = getFavoritesFromSeatback(includePlaylist).toObservable()
        // The remote side is a Single, so it is fetched once per subscription. After that, new
        // output comes only when the local list changes.
        return Observables.combineLatest(localFavorites, remoteFavorites)
                .map { LocalAndRemoteFavorites(it.first, it.second) }
    }

    private fun getFavoritesFromSeatback(includePlaylist: Boolean): Single<List<Media>> =
            getFavoriteItemsFromSeatback(includePlaylist)
                    .flatMap { mapFavoriteItemsToMedia(it) }

    private fun mapFavoriteItemsToMedia(items: List<FavoriteItem>): Single<List<Media>> {
        val uris = items.map { it.mediaUri }
        // Both a thrown exception and a null result end as an error, which is logged and still
        // passed on. first(emptyList()) only supplies the empty list if nothing is emitted at all.
        return Observable.fromCallable {
            mediaDao.getMediaDetailList(uris)
        }.doOnError { LOG.error("error getting favorite items", it) }
                .first(emptyList())
    }

    private fun getFavoriteItemsFromSeatback(includePlaylist: Boolean = false): Single<List<FavoriteItem>> {
        return Single.create { emitter ->
            favoritesTransfer?.requestAllItemsFromSeat(JSONObject().apply {
                put("tag", "video")
            }, object: FavoritesTransferV1.FavoritesTransferListener {
                override fun onFavoritesTransferSuccess(jsonObject: JSONObject?) {
                    if (jsonObject != null) {
                        // The seat may send this list either as a nested object or as a JSON
                        // string, and both forms are handled here.
                        val jsonSeatFavoritesList = jsonObject["seat_favorites_list"].let {
                            if (it is JSONObject) it else JSONObject(jsonObject.getString("seat_favorites_list"))
                        }
                        val data = jsonSeatFavoritesList.getJSONArray("data")
                        val favsList = FavoritesListV1(context).apply {
                            fromSerializedData(data)
                        }
                        emitter.onSuccess(favsList.items
                                .mapNotNull { item ->
                                    val mediaDetail = mediaDao.getMediaDetail(item.mediaUri)
                                    // Items are filtered by their media detail here. For example,
                                    // with includePlaylist false a MusicSong item is dropped, but
                                    // with true it is kept. Items with no media detail are dropped
                                    // either way.
                                    if (mediaDetail == null || (!includePlaylist && mediaDetail is MusicSong)) {
                                        null
                                    } else {
                                        item
                                    }
                                }.toList())
                    } else {
                        emitter.onError(IllegalStateException("Error getting favs from seatback, response is null"))
                    }
                }

                override fun onFavoritesTransferError(err: Error?) {
                    // The error's name goes into the message, and it reads "null" when the seat
                    // gives no error.
                    emitter.onError(IllegalStateException("Error getting favs from seatback=${err?.name}"))
                }
            }) ?: run {
                // With no pairing there is no transfer object, so the Single fails at once instead
                // of never completing.
                emitter.onError(IllegalStateException("Error getting favs from seatback, FavoritesTransferV1 is null"))
            }
        }
    }
}
