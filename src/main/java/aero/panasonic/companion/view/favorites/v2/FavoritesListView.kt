package aero.panasonic.companion.view.favorites.v2

import aero.panasonic.companion.view.entertainment.MediaItemViewModel

/** One tab of the favourites screen as its presenter sees it. */
interface FavoritesListView {
    fun showLoading()
    fun showFavorites(items: List<MediaItemViewModel>)
    fun showEmpty(title: String)
}
