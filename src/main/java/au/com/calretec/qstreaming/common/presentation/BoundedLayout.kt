/*
 * Caps a view's measured width at an optional max_width attribute read from XML. Implementing
 * views call init with their attributes, then pass their measure specs through measureBounds
 * before measuring.
 */
package au.com.calretec.qstreaming.common.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View

import au.com.calretec.qstreaming.R

interface BoundedLayout {

    var maxWidth: Int?

    fun init(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BoundedLayout, 0, 0)
        try {
            // Becomes null when the attribute is absent.
            maxWidth = if (typedArray.hasValue(R.styleable.BoundedLayout_max_width)) typedArray.getDimensionPixelSize(R.styleable.BoundedLayout_max_width, 0) else null
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Only the width spec changes, and only when a bound exists and is smaller than the offered
     * size; the mode is kept. With max_width 600 and 900 offered, the width spec becomes 600 in
     * the same mode; with 400 offered, both specs come back unchanged.
     */
    fun measureBounds(widthMeasureSpec: Int, heightMeasureSpec: Int): Pair<Int, Int> {
        val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)

        val constrainedWidth = maxWidth

        return if (constrainedWidth != null && constrainedWidth < measuredWidth) {
            val measuredWidthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            Pair(View.MeasureSpec.makeMeasureSpec(constrainedWidth, measuredWidthMode), heightMeasureSpec)
        } else {
            Pair(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
