/*
 * Shows the HTML description of a TV program on the program details screen. When apply is called,
 * it converts the element's description with HtmlCompatUtil and puts the result in the bound text
 * view.
 */
package au.com.calretec.qstreaming.programdetails.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.utils.HtmlCompatUtil
import au.com.calretec.qstreaming.programdetails.domain.ProgramDetailsTvDescriptionElement
import butterknife.bindView
import com.squareup.otto.Bus

class ProgramDetailsTvDescriptionElementView : FrameLayout, ComponentPresenter<ProgramDetailsTvDescriptionElement> {
    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)
    /**
     * The view is looked up lazily by id. The layout must already contain txt_description when
     * apply first runs.
     */
    private val descriptionTxt: TextView by bindView(R.id.txt_description)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun apply(element: ProgramDetailsTvDescriptionElement, bus: Bus) {
        descriptionTxt.text = HtmlCompatUtil.fromHtml(element.description)
    }

    companion object {
        val TAG: String = ProgramDetailsEpisodeSectionTitleElementView::class.java.simpleName
    }
}
