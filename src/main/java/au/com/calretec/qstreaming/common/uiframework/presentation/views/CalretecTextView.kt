/*
 * Applies a font type to a TextView: the constructor reads it from the layout attributes, and both
 * setFont and setTextAppearance apply it through the setFontType extension. The chosen type is
 * kept in font, so a later text appearance change can apply it again. In the layout editor
 * preview, no attributes are read and no font is applied.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.setFontType
import au.com.calretec.qstreaming.common.uiframework.presentation.utils.FontType

/**
 * Text view which applies the [FontType] read from its styled attributes.
 */
open class CalretecTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    private var font: FontType = FontType.REGULAR

    /**
     * Edit mode is checked here and again in init, because setTextAppearance reaches init without
     * passing through this block.
     */
    init {
        if (!isInEditMode) {
            parseAttributes(context, attrs)
            init()
        }
    }

    private fun parseAttributes(context: Context, attrs: AttributeSet?) {
        val types = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CalretecTextView,
            0,
            0
        )
        try {
            // Reads the qta_font attribute of the CalretecTextView styleable and falls back to value 1
            // when it is unset.
            val fontId: Int = types.getInt(
                R.styleable.CalretecTextView_qta_font,
                1
            )
            font = FontType.findByValue(fontId)
        } finally {
            // Recycling in finally hands the typed array back even when reading the attribute or
            // looking up the font throws.
            types.recycle()
        }
    }

    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)
        // The font is applied again after the appearance, so the appearance's own typeface does
        // not replace the chosen font.
        init()
    }

    open fun setFont(fontType: FontType) {
        setFontType(fontType)
        font = fontType
    }

    private fun init() {
        if (isInEditMode)
            return

        setFont(font)
    }

}
