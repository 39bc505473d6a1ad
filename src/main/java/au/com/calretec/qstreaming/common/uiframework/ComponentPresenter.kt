package au.com.calretec.qstreaming.common.uiframework

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.otto.Bus

/**
 * Implemented by every view that renders a [Component]. [apply] sets the component's common
 * attributes on the view; implementations call it first and then bind their own fields.
 */
interface ComponentPresenter<T : Component> {

    val itemAnimator: ComponentAnimator

    fun getDefaultAnimator(view: View): ComponentAnimator = ComponentAnimator(view)

    fun apply(component: T, bus: Bus) {
        val view = this as View
        val common = component.common ?: return

        common.clickEvent?.let { event -> view.setOnClickListener { bus.post(event) } }
        common.backgroundColor?.let { view.setBackgroundColor(it) }
        common.background?.let { view.setBackgroundResource(it) }
        view.visibility = common.visibility
        common.layoutParams?.let { applyLayoutParams(view, it) }
    }

    private fun applyLayoutParams(view: View, params: Component.LayoutParams) {
        val resources = view.resources
        // Sizes are pixels or the WRAP_CONTENT/MATCH_PARENT markers; a dimen resource id is read
        // from the resources. Margins are dimen resource ids.
        fun size(value: Int) = if (value > RESOURCE_ID_MIN) resources.getDimensionPixelSize(value) else value
        fun margin(res: Int) = resources.getDimensionPixelSize(res)

        val lp = view.layoutParams ?: ViewGroup.MarginLayoutParams(size(params.width), size(params.height))
        lp.width = size(params.width)
        lp.height = size(params.height)
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.setMargins(margin(params.marginLeft), margin(params.marginTop), margin(params.marginRight), margin(params.marginBottom))
        }
        if (lp is LinearLayout.LayoutParams && params.layoutGravity != Component.LayoutParams.NO_GRAVITY) {
            lp.gravity = params.layoutGravity
        }
        view.layoutParams = lp

        if (params.gravity != Component.LayoutParams.NO_GRAVITY) {
            when (view) {
                is TextView -> view.gravity = params.gravity
                is LinearLayout -> view.gravity = params.gravity
            }
        }
        if (view is LinearLayout) {
            view.orientation = params.orientation
        }
    }

    companion object {
        private const val RESOURCE_ID_MIN = 0x01000000
    }
}
