package au.com.calretec.qstreaming.common.uiframework

import android.view.View

/**
 * Animates a component's view when it is shown. The default shows the view as it is.
 */
open class ComponentAnimator(val view: View) {

    open fun animateIn() {
        view.alpha = 1f
    }
}
