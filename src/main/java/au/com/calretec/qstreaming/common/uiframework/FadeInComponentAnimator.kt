/*
 * Replaces ComponentAnimator's instant show with a fade.
 */
package au.com.calretec.qstreaming.common.uiframework

import android.view.View

/**
 * Fades the component's view in from transparent.
 */
open class FadeInComponentAnimator(view: View) : ComponentAnimator(view) {

    override fun animateIn() {
        // Resetting alpha first makes a reused view fade from transparent rather than from its
        // last alpha.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(DURATION).start()
    }

    companion object {
        const val DURATION = 300L
    }
}
