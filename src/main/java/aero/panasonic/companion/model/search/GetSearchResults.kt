/*
 * Builds the list of search results for a query, each marked with whether it is a favourite, and
 * rebuilds it whenever favourites change. Each trigger reruns GetSearchMedia, drops media of
 * unsupported types, pairs each remaining item with its favourite flag in order, and emits the
 * whole list at once.
 */
package aero.panasonic.companion.model.search

import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.model.favorites.FavoritesChanges
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.config.SearchConfiguration

import io.reactivex.Observable

import javax.inject.Inject

class GetSearchResults @Inject constructor(
    private val getSearchMedia: GetSearchMedia,
    private val isFavorite: IsFavorite,
    private val favoritesChanges: FavoritesChanges,
    private val searchConfiguration: SearchConfiguration
) {

    operator fun invoke(query: String): Observable<List<SearchResult>> {
        // startWith(Unit) runs the first search immediately instead of waiting for a favourites
        // change.
        return favoritesChanges()
            .startWith(Unit)
            .flatMap {
                getSearchMedia(query)
                    .flatMap(::mediaToSearchResult)
                    .toList()
                    .toObservable()
            }
    }

    private fun mediaToSearchResult(mediaList: List<Media>): Observable<SearchResult> {
        return Observable.fromIterable(mediaList)
            .filter { media ->
                val supportedTypes = searchConfiguration.supportedSearchTypes
                // An empty set allows every type; otherwise the match is on the exact runtime
                // class, so a subclass passes only if it is listed itself.
                supportedTypes.isEmpty() || supportedTypes.contains(media.javaClass)
            }
            .concatMapSingle { media ->
                isFavorite(media).first(false).map { favorite -> SearchResult(media, favorite) }
            }
    }
}
