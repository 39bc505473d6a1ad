/*
 * Shows one episode section heading in the component list. A FrameLayout hosts a txt_title child,
 * and apply sets that child's text from the element's title. The title is parsed as HTML.
 * @JvmOverloads gives both the Context and the Context-plus-AttributeSet constructors, so the view
 * can be built in code or inflated.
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
import au.com.calretec.qstreaming.programdetails.domain.ProgramDetailsEpisodeSectionTitleElement
import butterknife.bindView
import com.squareup.otto.Bus

class ProgramDetailsEpisodeSectionTitleElementView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), ComponentPresenter<ProgramDetailsEpisodeSectionTitleElement> {
    companion object {
        val TAG: String = ProgramDetailsEpisodeSectionTitleElementView::class.java.simpleName
    }

    // Override Default Animators
    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    // bindView looks the child up lazily on first access, so txt_title must exist before apply
    // first runs.
    private val titleTxt: TextView by bindView(R.id.txt_title)

    override fun apply(element: ProgramDetailsEpisodeSectionTitleElement, bus: Bus) {
        // Markup in the title is rendered rather than shown as tags; the bus goes unused.
        titleTxt.text = HtmlCompatUtil.fromHtml(element.title)
    }

}
