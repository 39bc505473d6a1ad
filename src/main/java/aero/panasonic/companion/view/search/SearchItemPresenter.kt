/*
 * Fills one search result row through the SearchView interface: image, title, subtitle, critic
 * score, a rating using the configured hide flag and filter options, and a click that opens the
 * media detail. The favorite icon's display flag comes from showFavorites, and the favorite click
 * listener is set only when that flag is true.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.filter.FilterOption
import aero.panasonic.companion.model.search.SearchResult
import aero.panasonic.companion.view.config.FavoritesConfiguration
import javax.inject.Inject

class SearchItemPresenter @Inject constructor(private var favoritesConfiguration: FavoritesConfiguration, private var configuration: AppConfiguration, private var filterOptions: List<FilterOption>) {

    fun present(searchResult: SearchResult, view: SearchView, addFavorite: (SearchResult) -> Unit, removeFavorite: (SearchResult) -> Unit) {
        val media = searchResult.media
        view.setImage(media)
        view.setTitle(media.title ?: "")
        view.setSubtitle(media)
        view.setCriticScore(media.criticScore)
        view.setMovieRating(media, configuration.hideRating(), filterOptions)
        view.setItemClickListener {
            view.launchMediaDetail(media)
        }
        view.setFavoriteStatus(showFavorites(media), searchResult.isFavorite, configuration.getFavoritesIconResId())

        if (showFavorites(media)) {
            view.setFavoriteClickListener {
                // Reads isFavorite from the result given to this bind: a result that is already a
                // favorite is removed, and any other result is added.
                if (searchResult.isFavorite) {
                    removeFavorite(searchResult)
                } else {
                    addFavorite(searchResult)
                }

                // The message gets the negated flag, so adding a result that was not a favorite
                // reports true, and removing a favorite reports false.
                view.showFavoritedMessage(media.title ?: "", !searchResult.isFavorite)
            }
        }
    }

    /**
     * Returns true only when some configured favorite category matches the media's class and the
     * media is not a MusicSong. It returns at the first match, and an empty category list gives
     * false.
     */
    private fun showFavorites(media: Media): Boolean {
        if (!favoritesConfiguration.getFavoriteCategories().isEmpty()) {
            favoritesConfiguration.getFavoriteCategories().forEach {
                if(it.matchesMediaClass(media) && media !is MusicSong) return true
            }
        }

        return false
    }

    interface SearchView {
        fun showFavoritedMessage(mediaTitle: String, isFavorite: Boolean)
        fun setFavoriteClickListener(clickListener: () -> Unit)
        fun setFavoriteStatus(display: Boolean, isFavorite: Boolean, favoritesIconResId: Int)
        fun setItemClickListener(clickListener: () -> Unit)
        fun launchMediaDetail(media: Media)
        fun setImage(media: Media)
        fun setSubtitle(media: Media)
        fun setTitle(title: String)
        fun setCriticScore(score: Double)
        fun setMovieRating(media: Media, hideRating: Boolean, filterOptions: List<FilterOption>)

    }

}
