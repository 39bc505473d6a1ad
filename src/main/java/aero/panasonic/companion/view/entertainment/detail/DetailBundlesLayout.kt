/*
 * Inflates the bundles section into itself and forwards a media list to its ScrollingMediaLayout.
 * Each item is wrapped as a MediaItemViewModel that is never marked as a favourite and keeps the
 * default isValid of true.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.entertainment.MediaItemViewModel
import aero.panasonic.companion.view.widget.ScrollingMediaLayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import io.reactivex.disposables.CompositeDisposable

class DetailBundlesLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val bundleHolder: ScrollingMediaLayout

    init {
        View.inflate(context, R.layout.pacm_entertainment_media_detail_bundles, this)
        // The cast throws at construction if bundleHolder is missing or is not a
        // ScrollingMediaLayout.
        bundleHolder = findViewById<View>(R.id.bundleHolder) as ScrollingMediaLayout
    }

    fun setMedia(media: List<Media>, categoryId: String?, disposable: CompositeDisposable) {
        bundleHolder.setMedia(media.map { MediaItemViewModel(it, false) }, categoryId, disposable)
    }
}
