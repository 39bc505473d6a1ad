/*
 * Shows an EmptyState as an icon, title, subtitle and action button, and toggles its own
 * visibility. setState and setRetryCallback store their arguments and apply them to the child
 * views, and onFinishInflate applies any stored values again once inflation is done. A null icon
 * or action hides that child. show(state) fills the views first, then makes the view visible.
 */
package au.com.calretec.qstreaming.common.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.utils.setTextFromStringOrInt

import butterknife.bindView

class EmptyStateView : LinearLayout {

    constructor(context: Context): super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var state: EmptyState? = null
    private var retryCallback: ((view: View) -> Unit)? = null

    protected val icon: ImageView by bindView(R.id.img_icon)

    protected val title: TextView by bindView(R.id.txt_title)

    protected val subtitle: TextView by bindView(R.id.txt_subtitle)

    protected val button: Button by bindView(R.id.btn_button)

    /**
     * Reapplies the stored state and callback to the children now that inflation has finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        state?.let { setState(it) }
        retryCallback?.let { setRetryCallback(it) }
    }

    fun showOffline() {
        show(OfflineState)
    }

    fun showGenericError() {
        show(GenericErrorState)
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun show(state: EmptyState) {
        setState(state)
        show()
    }

    fun hide() {
        visibility = View.GONE
    }

    fun setRetryCallback(callback: (view: View) -> Unit) {
        retryCallback = callback
        // The callback is kept in retryCallback so onFinishInflate can attach it again.
        button.setOnClickListener(callback)
    }

    fun setState(state: EmptyState) {
        // The state is stored before the views are updated so onFinishInflate can reapply it.
        this.state = state

        if(state.icon != null) {
            icon.visibility = View.VISIBLE
            icon.setImageResource(state.icon)
        }
        else {
            icon.visibility = View.GONE
        }

        // The title and subtitle accept either a string or a string resource id, as handled by
        // setTextFromStringOrInt.
        title.setTextFromStringOrInt(state.title)
        subtitle.setTextFromStringOrInt(state.subtitle)

        if(state.action != null) {
            button.visibility = View.VISIBLE
            button.setTextFromStringOrInt(state.action)
        }
        else {
            button.visibility = View.GONE
        }
    }
}
