/*
 * Defines what BundleChildPresenter needs from a bundle child row: image, title and description
 * setters, a click hook and detail navigation.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.model.media.Media

interface BundleChildView {
    fun setImage(media: Media)

    fun setTitle(title: String)

    fun setDescription(description: String)

    fun setClickListener(clickListener: () -> Unit)

    fun launchDetail(media: Media, categoryId: String?)
}
