/*
 * Builds the item view models for one media category by combining a single lookup of the
 * category's media with the favorites stream. The combined stream emits again whenever favorites
 * emit. Each media becomes a MediaItemViewModel that is flagged favorite when its URI appears
 * among the favorites.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.domain.favorites.GetAllFavorites
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MediaCategory
import aero.panasonic.companion.model.media.dao.MediaDao

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.util.HashMap

import javax.inject.Inject

class GetItemViewModelsForCategory @Inject constructor(private val mediaDao: MediaDao,
                                                       private val getAllFavorites: GetAllFavorites) {

    operator fun invoke(category: MediaCategory): Observable<List<ItemViewModel>> =
            Observables.combineLatest(Observable.fromCallable {
                mediaDao.getMediaForCategoryId(category.id)
            }, getAllFavorites()).map {
                getMediaViewModels(it.first, it.second)
            }

    private fun getMediaViewModels(categoryMedia: List<Media>, favorites: List<Media>): List<ItemViewModel> {
        val items = mutableListOf<ItemViewModel>()
        // Favorites keyed by media URI for quick lookup
        val favoritesMap = HashMap<String, Media>()
        // Favorites with the same URI overwrite one another, which leaves the membership lookup
        // unchanged.
        favorites.forEach { favoritesMap[it.mediaUri!!] = it }
        categoryMedia.forEach { media ->
            val isFavorite = favoritesMap[media.mediaUri] != null
            items.add(MediaItemViewModel(media, isFavorite))
        }
        return items
    }
}
