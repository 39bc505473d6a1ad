/*
 * A ProgressBar that slides up into view while progress is under way and slides back down out of
 * view when progress is 0, 100 or outside that range. updateProgress drives it: it stores the
 * value, then checks the status field to decide whether to start a show or hide animation. The
 * animation listeners move status through APPEARING to VISIBLE and through HIDING to HIDDEN, so
 * repeated calls within one range don't restart an animation.
 */
package com.welroria.blueboxife.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ProgressBar

class BBProgressBar(context: Context?, attrs: AttributeSet?) : ProgressBar(context, attrs) {

    var status = ProgressStatus.HIDDEN
    private val animDuration: Long = 500

    /**
     * APPEARING counts as visible, so a show already in flight is not restarted; HIDING counts as
     * hidden, so progress that returns mid-slide-down starts showBar again.
     */
    private val isVisible get() = status == ProgressStatus.VISIBLE || status == ProgressStatus.APPEARING

    private fun showBar() {
        // The Y offset goes from one bar height below its laid-out place to its place, so the bar
        // rises into view; height is read when the call is made.
        val animate = TranslateAnimation(
            0.toFloat(), 0.toFloat(), height.toFloat(), 0.toFloat()
        )
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(anim: Animation?) {
            }

            override fun onAnimationEnd(anim: Animation?) {
                status = ProgressStatus.VISIBLE
            }

            override fun onAnimationStart(anim: Animation?) {
                status = ProgressStatus.APPEARING
                visibility = View.VISIBLE
            }
        })

        // fillBefore applies the start offset before the first frame, so the bar doesn't flash at
        // its final place first.
        animate.fillBefore = true
        animate.duration = animDuration
        animate.interpolator = DecelerateInterpolator()

        visibility = View.VISIBLE
        this.startAnimation(animate)
    }

    private fun hideBar() {
        val animate = TranslateAnimation(
            0.toFloat(), 0.toFloat(), 0.toFloat(), height.toFloat()
        )
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(anim: Animation?) {
            }

            override fun onAnimationEnd(anim: Animation?) {
                status = ProgressStatus.HIDDEN
                // The view becomes GONE only after the slide-down ends, so the bar stays drawn
                // while it moves out.
                visibility = View.GONE
            }

            override fun onAnimationStart(anim: Animation?) {
                status = ProgressStatus.HIDING
            }
        })

        animate.fillBefore = true
        animate.duration = animDuration
        animate.interpolator = AccelerateInterpolator()

        this.startAnimation(animate)
    }

    fun updateProgress(progress: Int) {
        this.progress = progress

        // For example, 50 shows the bar, while 0, 100, -5 and 150 all hide it.
        if (progress in 1..99) {
            if (!isVisible) {
                showBar()
            }
        } else {
            if (isVisible) {
                hideBar()
            }
        }
    }

}
