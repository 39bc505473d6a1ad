/*
 * Sealed base for entertainment list items: two items are equal when the subclass says they are
 * the same item and their favorite flags match, while the hash combines title and favorite flag.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.model.media.Image

sealed class ItemViewModel {
    abstract val title: String
    abstract val isFavorite: Boolean
    abstract fun isSameItem(viewModel: ItemViewModel): Boolean
    abstract val images: List<Image>

    override fun equals(other: Any?) =
            other != null &&
                    other is ItemViewModel &&
                    isSameItem(other) &&
                    (other as ItemViewModel).isFavorite == isFavorite

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + isFavorite.hashCode()
        return result
    }
}
