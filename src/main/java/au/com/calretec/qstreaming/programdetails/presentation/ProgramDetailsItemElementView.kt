package au.com.calretec.qstreaming.programdetails.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.utils.HtmlCompatUtil
import au.com.calretec.qstreaming.programdetails.domain.ProgramDetailsItemElement
import butterknife.bindView
import com.squareup.otto.Bus

/**
 * Fills a title and content row from a ProgramDetailsItemElement, converting both strings with
 * HtmlCompatUtil.fromHtml.
 */
class ProgramDetailsItemElementView : FrameLayout, ComponentPresenter<ProgramDetailsItemElement> {
    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    private val titleTxt by bindView<TextView>(R.id.txt_title)
    private val contentTxt by bindView<TextView>(R.id.txt_content)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun apply(element: ProgramDetailsItemElement, bus: Bus) {
        // Blank covers both empty and whitespace-only text, so a title of "  " hides the title
        // view. The content is always set and never hidden.
        if (element.title.isBlank()) {
            titleTxt.visibility = View.GONE
        } else {
            titleTxt.visibility = View.VISIBLE
            titleTxt.text = HtmlCompatUtil.fromHtml(element.title)
        }
        contentTxt.text = HtmlCompatUtil.fromHtml(element.content)
    }
}
