/*
 * Frame layout whose height is its width times a ratio read from XML, which is 9/16 when unset,
 * optionally capped by a maximum height. Every measure pass goes through update. update turns both
 * dimensions into exact specs before handing them to FrameLayout.
 */
package au.com.calretec.qstreaming.common.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import au.com.calretec.qstreaming.R

open class RatioFrameLayout: FrameLayout {

    protected val ratio: Float
    /**
     * NONE (0) means no cap, so a maximum height of exactly zero cannot be set.
     */
    protected var maxHeight: Float = NONE

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.RatioFrameLayout,
                0, 0
        )

        try {
            maxHeight = a.getDimension(R.styleable.RatioFrameLayout_qta_maxHeight, NONE)
            ratio = a.getFloat(R.styleable.RatioFrameLayout_qta_ratio, DEFAULT_RATIO_FRAME_LAYOUT_RATIO)
        } finally {
            a.recycle()
        }
    }

    fun setRatioHeight(height: Float) {
        maxHeight = height
        update()
        requestLayout()
    }

    /**
     * Example: a width of 1080 and a ratio of 9/16 give 607.5, truncated to 607; with a maximum of
     * 500 the height becomes 500. The incoming height spec is ignored.
     */
    private fun update(widthMeasureSpec: Int? = null) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec ?: measuredWidth)
        val newHeight = width * ratio
        val maxHeight = maxHeight
        val height = if (maxHeight != NONE && newHeight > maxHeight) {
            maxHeight.toInt()
        } else {
            newHeight.toInt()
        }
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        update(widthMeasureSpec)
    }

    companion object {
        const val NONE = 0f
        const val DEFAULT_RATIO_FRAME_LAYOUT_RATIO = 9f / 16f
    }

}
