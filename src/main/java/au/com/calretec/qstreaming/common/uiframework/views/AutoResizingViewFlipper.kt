package au.com.calretec.qstreaming.common.uiframework.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ViewFlipper

/***
 * View flipper which sizes its height to the currently shown view
 */
open class AutoResizingViewFlipper : ViewFlipper {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    public var isFlipGuestureEnabled: Boolean = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (getCurrentView() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val view = getCurrentView()!!
            // The current child is measured with unbounded height to get its natural height. The
            // flipper is then fixed to that height, so other children never set it.
            view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            var h = view.measuredHeight
            if (h <= 0) {
                h = 0;
            }

            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        }
    }

    /**
     * When the gesture is disabled, touches pass to the children untouched.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // If the flipper guesture is disabled, don't intercept touches
        return if (isFlipGuestureEnabled) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // If the flipper guesture is disabled, don't handle touches
        return if (isFlipGuestureEnabled) super.onTouchEvent(ev) else false
    }
}
