/*
 * Binds a ProgramDetailsHeaderElement to a header row: the title is always filled, while the
 * subtitle, duration and rating hide themselves when their text is null or empty. All text goes
 * through HtmlCompatUtil.fromHtml. The duration is considered only when a rating is present.
 */
package au.com.calretec.qstreaming.programdetails.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.utils.HtmlCompatUtil
import au.com.calretec.qstreaming.programdetails.domain.ProgramDetailsHeaderElement
import butterknife.bindView
import com.squareup.otto.Bus

class ProgramDetailsHeaderElementView : FrameLayout, ComponentPresenter<ProgramDetailsHeaderElement> {
    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    /**
     * These views are resolved lazily by id on first use, so apply() must run after the layout has
     * been inflated into this frame.
     */
    private val titleTxt by bindView<TextView>(R.id.txt_title)
    private val subtitleTxt by bindView<TextView>(R.id.txt_subtitle)
    private val durationRatingContainer by bindView<ViewGroup>(R.id.layout_duration_rating_container)
    private val durationTxt by bindView<TextView>(R.id.txt_duration)
    private val ratingTxt by bindView<TextView>(R.id.txt_rating)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun apply(element: ProgramDetailsHeaderElement, bus: Bus) {
        titleTxt.text = HtmlCompatUtil.fromHtml(element.title)
        subtitleTxt.setNonEmptyText(element.subtitle)

        val rating = element.rating
        // The rating decides whether the container shows. With rating "PG" and no duration, the
        // container shows and only the duration text hides. With no rating, the duration stays
        // hidden even if it is set.
        if (rating.isNullOrEmpty()) {
            // Hide rating and duration
            durationRatingContainer.visibility = View.GONE
        } else {
            durationRatingContainer.visibility = View.VISIBLE
            ratingTxt.text = HtmlCompatUtil.fromHtml(rating)
            durationTxt.setNonEmptyText(element.duration)
        }
    }

    /**
     * Hides the view for null or "" but shows whitespace-only text. Visibility is set in both
     * branches so a reused view doesn't keep a stale GONE.
     */
    private fun TextView.setNonEmptyText(textToSet: String?) {
        if (textToSet.isNullOrEmpty()) {
            this.visibility = View.GONE
        } else {
            this.text = HtmlCompatUtil.fromHtml(textToSet)
            this.visibility = View.VISIBLE
        }
    }

    companion object {
        val TAG = ProgramDetailsHeaderElementView.javaClass.simpleName
    }
}
