/*
 * Shows one episode row: an HTML title, an optional duration and description, an image with a
 * shimmer placeholder, and an optional bottom divider. apply writes every field on each call, so a
 * recycled row shows only the new element. Once the image request ends, the shimmer is set to
 * GONE, and the adapter's visibility checks then leave it alone.
 */
package au.com.calretec.qstreaming.programdetails.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.presentation.ShimmerView
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.presentation.views.NormalImageView
import au.com.calretec.qstreaming.common.utils.HtmlCompatUtil
import au.com.calretec.qstreaming.programdetails.domain.ProgramDetailsEpisodeElement
import butterknife.bindView
import com.squareup.otto.Bus

class ProgramDetailsEpisodeView : LinearLayout, ComponentPresenter<ProgramDetailsEpisodeElement> {
    companion object {
        val TAG: String = ProgramDetailsEpisodeView::class.java.simpleName
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    // Override Default Animators
    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    private val titleTxt: TextView by bindView(R.id.txt_title)
    private val durationTxt: TextView by bindView(R.id.txt_duration)
    private val episodeImage: NormalImageView by bindView(R.id.img_episode)
    private val shimmer: ShimmerView by bindView(R.id.shimmer_episode)
    /**
     * Like the other bound views, this is looked up on first use, so the layout must have these
     * ids before apply runs.
     */
    private val descriptionTxt: TextView by bindView(R.id.txt_description)
    private val divider: View by bindView(R.id.view_divider)


    override fun apply(element: ProgramDetailsEpisodeElement, bus: Bus) {
        titleTxt.text = HtmlCompatUtil.fromHtml(element.title)
        setNonEmptyText(durationTxt, element.duration)
        setNonEmptyText(descriptionTxt, element.description)
        // Hide the shimmer placeholder and show the image once loading finishes, successfully or not
        val onCompletionOrError = {
            shimmer.visibility = View.GONE
            episodeImage.visibility = View.VISIBLE
        }
        // The same lambda fills two callback slots, so either way the request ends, the image is
        // shown and the shimmer removed.
        episodeImage.loadImageWithMeasuredSize(
                element.imageUrl,
                null,
                onCompletionOrError,
                null,
                onCompletionOrError,
                true)
        // This is set on every bind because a recycled row keeps its old divider visibility.
        divider.visibility = if (element.bottomDivider) View.VISIBLE else View.GONE
    }

    /**
     * A null or empty string hides the view. Otherwise the view is made visible again, which a
     * recycled row needs. For example, "" hides the duration, and "<b>5m</b>" shows bold text.
     */
    private fun setNonEmptyText(textView: TextView, textToSet: String?) {
        if (textToSet.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            // isNullOrEmpty has already ruled out null, so the !! only narrows the type.
            textView.text = HtmlCompatUtil.fromHtml(textToSet!!)
            textView.visibility = View.VISIBLE
        }
    }

}
