/*
 * Converts media into the FavoriteItem objects used by the seat pairing service and emits them as
 * one list once all are built; empty input emits one empty list.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.inflight.services.user.favorites.FavoriteItem

import io.reactivex.Observable

import javax.inject.Inject

class GetFavoriteItems @Inject constructor() {

    operator fun invoke(media: List<Media>): Observable<List<FavoriteItem>> {
        return Observable.fromIterable(media).map(::getFavoriteItem).toList().toObservable()
    }

    private fun getFavoriteItem(media: Media): FavoriteItem {
        // A null mediaUri throws here, which fails the whole Observable rather than skipping that
        // item.
        return FavoriteItem(media.mediaUri!!).apply {
            contentType = media.contentType
            // Media without a subtype are tagged "video".
            tag = media.contentSubtype ?: TAG_VIDEO
            if (hasParentURI(media)) {
                parentMediaUri = (media as TVEpisode).parentMediaUri
            }
        }
    }

    /**
     * Only a TVEpisode whose parentMediaUri is non-null and non-empty gets a parent link, and this
     * check is what lets the cast above succeed.
     */
    private fun hasParentURI(media: Media): Boolean {
        if (media !is TVEpisode) return false
        return media.parentMediaUri?.isNotEmpty() ?: false
    }

    companion object {
        const val TAG_VIDEO = "video"
    }
}
