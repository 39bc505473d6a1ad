package au.com.calretec.qstreaming.common.uiframework

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Calls the callback once the animation ends.
 */
class AnimatorEndListener(private val endCallback: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        endCallback()
    }
}
