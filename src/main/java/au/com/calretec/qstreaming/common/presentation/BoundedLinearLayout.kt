/*
 * A LinearLayout that limits its width through BoundedLayout, reading max_width when inflated with
 * attributes and narrowing the width spec before the normal LinearLayout measuring.
 */
package au.com.calretec.qstreaming.common.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class BoundedLinearLayout : LinearLayout, BoundedLayout {
    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if(attrs != null) init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if(attrs != null) init(context, attrs)
    }

    /**
     * Starts at 0. In the constructors that take attributes, init runs after this initializer and
     * replaces the value with the attribute's size or null.
     */
    override var maxWidth: Int? = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val (width, height) = measureBounds(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(width, height)
    }
}
