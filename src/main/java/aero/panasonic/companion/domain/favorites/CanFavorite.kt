/*
 * True when any configured favorite category matches the media's class; false when no categories
 * are configured.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.config.FavoritesConfiguration

import javax.inject.Inject

class CanFavorite @Inject constructor(private val favoritesConfiguration: FavoritesConfiguration) {
    operator fun invoke(media: Media): Boolean {
        return favoritesConfiguration.favoriteCategories.any { category ->
            category.matchesMediaClass(media)
        }
    }
}
