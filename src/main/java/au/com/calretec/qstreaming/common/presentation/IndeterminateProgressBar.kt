/*
 * Indeterminate progress bar whose look comes from two custom attributes. The constructor reads a
 * progress style number and a tint. onFinishInflate then swaps in a horizontal or circular
 * drawable from the materialprogressbar library, painted with that tint. The drawable is built
 * only in onFinishInflate, which runs after XML inflation.
 */
package au.com.calretec.qstreaming.common.presentation

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ProgressBar
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.utils.getColorCompat
import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable
import me.zhanghai.android.materialprogressbar.IndeterminateCircularProgressDrawable

open class IndeterminateProgressBar : ProgressBar {

    protected var progressType: Int = 0
    protected var tint: Int = 0

    constructor(context: Context) : this(context, null)
    /**
     * Uses the app's indeterminateProgressStyle theme attribute as the default style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.indeterminateProgressStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isIndeterminate = true
        init(context, attrs, defStyleAttr)
    }

    /**
     * Reads the style number, which is 0 when unset, and the tint. A transparent tint is replaced
     * by the theme accent color, whether it was left unset or given explicitly. The one exception
     * is the layout editor, where the tint stays transparent.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int = 0) {
        val array : TypedArray = context.obtainStyledAttributes(attrs, R.styleable.QEntertainmentApp, defStyleAttr, defStyleRes)
        progressType = array.getInt(R.styleable.QEntertainmentApp_qta_progressStyle, 0)
        tint = array.getColor(R.styleable.QEntertainmentApp_qta_progressColor, Color.TRANSPARENT)
        if (tint == Color.TRANSPARENT && !isInEditMode) {
            tint = context.getColorCompat(R.color.palette_theme_colorAccent)
        }
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Type 1 is horizontal; anything else is circular
        if (progressType == 1) {
            val progressDrawable = IndeterminateHorizontalProgressDrawable(context)
            // Intrinsic padding is turned off so the drawable fills the view bounds.
            progressDrawable.setUseIntrinsicPadding(false)
            progressDrawable.setTint(tint)
            indeterminateDrawable = progressDrawable
        } else {
            val progressDrawable = IndeterminateCircularProgressDrawable(context)
            progressDrawable.setUseIntrinsicPadding(false)
            progressDrawable.setTint(tint)
            indeterminateDrawable = progressDrawable
        }

    }


}
