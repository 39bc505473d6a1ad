/*
 * Receives a loading signal, then the included titles and their category id.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.model.media.Media

interface IncludedTitlesView {
    fun showLoading()

    fun showIncludedTitles(media: List<Media>, categoryId: String?)
}
