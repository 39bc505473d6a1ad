/*
 * Sealed set of outcomes for one search query, where every case keeps the query that produced it
 * so the view can show it.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.model.search.SearchResult

internal sealed class SearchState(
  open val query: String
) {

  data class Success(
    override val query: String,
    val results: List<SearchResult>
  ) : SearchState(query = query)

  data class Error(
    override val query: String
  ) : SearchState(query = query)

  data class Empty(
    override val query: String
  ) : SearchState(query = query)

}
