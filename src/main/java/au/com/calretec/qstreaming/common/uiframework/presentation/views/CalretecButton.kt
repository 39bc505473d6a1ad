/*
 * A button that applies a FontType typeface, first from the qta_font attribute of the
 * CalretecTextView styleable when inflated, then again after every text appearance change. The
 * chosen font lives in the font field, and init pushes it through setFont, which calls the
 * setFontType extension and stores the value. Edit-mode previews skip both attribute parsing and
 * font application.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.presentation.utils.FontType
import au.com.calretec.qstreaming.common.uiframework.setFontType

open class CalretecButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * Starts as REGULAR and is replaced by parseAttributes at construction and by every setFont
     * call.
     */
    private var font: FontType = FontType.REGULAR

    /**
     * Setting a text appearance can change the typeface, so the stored font is applied again
     * afterwards.
     */
    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        init()
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        init()
    }


    open fun setFont(fontType: FontType) {
        setFontType(fontType)
        this.font = fontType
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so font already
     * holds REGULAR here before the attribute is read.
     */
    init {
        if (!isInEditMode) {
            parseAttributes(context, attrs)
            init()
        }
    }

    private fun parseAttributes(context: Context, attrs: AttributeSet?) {
        val attributesArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.CalretecTextView, 0, 0)
        try {
            // Reads the CalretecTextView qta_font attribute, defaulting to 1 when unset, and maps it to
            // a FontType.
            val fontValue = attributesArray.getInt(R.styleable.CalretecTextView_qta_font, 1)
            font = FontType.findByValue(fontValue)
        } finally {
            attributesArray.recycle()
        }
    }

    /**
     * The early return also covers setTextAppearance calls made while the view is shown in a
     * layout preview.
     */
    private fun init() {
        if (isInEditMode) {
            return
        }
        setFont(font)
    }
}
