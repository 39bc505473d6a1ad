/*
 * Wraps a Media for list display, taking its title and images from it and showing a null title as
 * empty. Two view models count as the same item when both wrap media with equal mediaUri values.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.model.media.Media

class MediaItemViewModel @JvmOverloads constructor(
    val media: Media,
    override val isFavorite: Boolean,
    val isValid: Boolean = true
) : ItemViewModel() {
    override val title = media.title ?: ""
    override val images = media.images

    override fun isSameItem(viewModel: ItemViewModel): Boolean {
        return if (viewModel is MediaItemViewModel) {
            val anotherMediaItemViewModel: MediaItemViewModel = viewModel
            anotherMediaItemViewModel.media.mediaUri == media.mediaUri
        } else {
            false
        }
    }
}
