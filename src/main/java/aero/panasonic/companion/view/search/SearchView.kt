/*
 * Supplies typed query text to the presenter and shows the search results, empty states and
 * favorite errors it sends back.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.model.search.SearchResult
import io.reactivex.Observable

interface SearchView {
  fun showEmpty(query: String)
  fun showResults(results: List<SearchResult>)
  val query: Observable<String>
  fun showFavoritesError()
}
