/*
 * Wraps a media category as a list item that is never a favorite, and counts it the same item as
 * another category wrapper with an equal id.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.model.media.GenericCategory
import aero.panasonic.companion.model.media.Image

class CategoryItemViewModel(val category: GenericCategory) : ItemViewModel() {

    override fun isSameItem(viewModel: ItemViewModel) = viewModel is CategoryItemViewModel && viewModel.category.id == category.id
    override val title: String = category.title
    override val isFavorite: Boolean = false
    override val images: List<Image> = category.images
}
