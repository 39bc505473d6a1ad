/*
 * Switches between a loading spinner and the included-titles list, both inflated from
 * pacm_included_titles. showLoading hides the list. showIncludedTitles binds the media to the
 * list, reveals it and hides the spinner.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

class IncludedTitlesLayout constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), IncludedTitlesView {

    init {
        View.inflate(context, R.layout.pacm_included_titles, this)
    }

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.loading)!!.visibility = View.VISIBLE
        findViewById<BundleChildrenLayout>(R.id.bundleChildren)!!.visibility = View.GONE
    }

    override fun showIncludedTitles(media: List<@JvmWildcard Media>, categoryId: String?) {
        // The new adapter from setMedia is attached before the visibility changes, so the list is
        // made visible already holding the given media.
        findViewById<BundleChildrenLayout>(R.id.bundleChildren)!!.setMedia(media, categoryId)
        findViewById<BundleChildrenLayout>(R.id.bundleChildren)!!.visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.loading)!!.visibility = View.GONE
    }

}
