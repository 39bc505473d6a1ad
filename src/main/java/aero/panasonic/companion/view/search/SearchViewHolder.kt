/*
 * Holds the item view for one search result row, and binding passes the result, that view and the
 * add or remove favorite callbacks to the given item presenter.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.model.search.SearchResult
import androidx.recyclerview.widget.RecyclerView

internal class SearchViewHolder(val view: SearchItemView) : RecyclerView.ViewHolder(view) {

  fun bind(
    searchResult: SearchResult,
    presenter: SearchItemPresenter,
    addFavorite: (SearchResult) -> Unit,
    removeFavorite: (SearchResult) -> Unit
  ) {
    presenter.present(
      searchResult = searchResult,
      view = view,
      addFavorite = addFavorite,
      removeFavorite = removeFavorite
    )
  }
}
