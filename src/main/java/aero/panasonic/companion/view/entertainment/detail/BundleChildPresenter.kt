/*
 * Binds one Media to a BundleChildView. A null summary leaves the description untouched, a null
 * title becomes empty, and a click opens that media's detail.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.model.media.Media

class BundleChildPresenter {

    fun present(view: BundleChildView, media: Media, categoryId: String?) {
        view.setImage(media)
        media.summary?.let(view::setDescription)
        view.setTitle(media.title ?: "")
        view.setClickListener { view.launchDetail(media, categoryId) }
    }
}
