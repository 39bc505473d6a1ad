/*
 * Renders one text string as a Drawable, centred in its bounds. The paint is built lazily on first
 * use, and building it also records the intrinsic width and height. Later calls to
 * getIntrinsicWidth and getIntrinsicHeight measure again from the current paint, so they follow
 * size and typeface changes. The colour, typeface, font and size setters all write into that one
 * shared paint. A stored ColorStateList picks the colour when the drawable's state changes.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.TypedValue

import au.com.calretec.qstreaming.common.uiframework.presentation.utils.FontType

/**
 * Draws a single line of text centred in its bounds. The size is measured from the current paint.
 */
class TextDrawable(val context: Context, val text: CharSequence) : Drawable() {
    /**
     * Last measured text width in pixels, rounded to the nearest whole pixel. It stays zero until
     * the paint is first created or getIntrinsicWidth runs.
     */
    var defaultIntrinsicWidth: Int = 0

    /**
     * Last measured line height, taken from the font metrics' recommended line spacing. It stays
     * zero until the paint exists.
     */
    var defaultIntrinsicHeight: Int = 0

    // Paint used to draw the text; creating it also measures the intrinsic size
    private val textPaint: TextPaint by lazy {
        val mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint.color = defaultColor
        mTextPaint.density = context.resources.displayMetrics.density
        mTextPaint.isDither = true
        mTextPaint.textAlign = Paint.Align.CENTER
        // The default of 12 scaled pixels is converted to pixels, so it follows the user's font
        // scale.
        mTextPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TextDrawable.defaultSize, context.resources.displayMetrics)

        // Adding 0.5 before truncating rounds to the nearest pixel: 40.4 becomes 40 and 40.6
        // becomes 41.
        defaultIntrinsicWidth = (mTextPaint.measureText(text, 0, text.length) + 0.5).toInt()
        defaultIntrinsicHeight = mTextPaint.getFontMetricsInt(null)

        mTextPaint
    }
    private var colorStateList: ColorStateList? = null

    override fun draw(canvas: Canvas) {
        // Because textAlign is CENTER, x marks the middle of the text. The y value is the
        // baseline, so the glyphs sit above the vertical centre rather than on it.
        canvas.drawText(text, 0, text.length,
                                 bounds.centerX().toFloat(),
                                 bounds.centerY().toFloat(),
                                 textPaint)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return textPaint.alpha
    }

    override fun getIntrinsicWidth(): Int {
        // Measuring again on each call picks up later size or typeface changes. The first call
        // also forces the lazy paint to be built.
        defaultIntrinsicWidth = (textPaint.measureText(text, 0, text.length) + 0.5).toInt()
        return defaultIntrinsicWidth
    }

    override fun getIntrinsicHeight(): Int {
        defaultIntrinsicHeight = textPaint.getFontMetricsInt(null)
        return defaultIntrinsicHeight
    }

    override fun onStateChange(state: IntArray): Boolean {
        return updateTextColors(state)
    }

    /**
     * With no ColorStateList, the base Drawable decides the result. Otherwise the colour for the
     * state is applied and true reports a change.
     */
    private fun updateTextColors(state: IntArray): Boolean {

        if (colorStateList == null) {
            return super.onStateChange(state)
        }

        // defaultColor is used when no entry in the list matches the state.
        val currentTextColor = colorStateList!!.getColorForState(state, TextDrawable.defaultColor)
        setTextColor(currentTextColor)

        return true
    }

    fun setTextColor(color: Int) {
        if (textPaint.color != color) {
            textPaint.color = color
        }
    }

    fun setTextColor(colorStateList: ColorStateList) {
        // This only stores the list; the colour changes on the next state change, not now.
        this.colorStateList = colorStateList
    }

    fun setTypeface(typeface: Typeface, style: Int) {
        // A positive style asks Typeface.create for a styled variant. Any part of the style that
        // the variant lacks is simulated with fake bold or a skew.
        if (style > 0) {
            val tf = Typeface.create(typeface, style)

            textPaint.typeface = tf

            val typefaceStyle = tf.style
            // These are the bits requested but not provided. For example, BOLD_ITALIC (3) on a
            // face whose style is BOLD (1) gives 3 and not 1, which is ITALIC, so only the skew is
            // applied.
            val need = style and typefaceStyle.inv()

            textPaint.isFakeBoldText = need and Typeface.BOLD != 0
            if (need and Typeface.ITALIC != 0) {
                textPaint.textSkewX = TextDrawable.textSlant
            }
        } else {
            textPaint.typeface = typeface
        }
    }

    fun setTypeface(typeface: Typeface) {
        textPaint.typeface = typeface
    }

    fun setFontType(fontType: FontType) {
        // DEFAULT keeps the current typeface. Any other value loads fonts/<fileName>.ttf from the
        // app assets.
        val face: Typeface? = when (fontType) {
            FontType.DEFAULT -> null
            else             -> Typeface.createFromAsset(context.assets, "fonts/${fontType.fileName}.ttf")
        }

        face?.let {
            textPaint.typeface = it
        }
    }

    fun setTextSize(size: Float) {
        // A bare size is treated as pixels, with no scaling.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setTextSize(unit: Int, size: Float) {
        // For example, COMPLEX_UNIT_DIP with 10 at density 3 gives 30 px.
        setRawTextSize(TypedValue.applyDimension(unit, size, context.resources.displayMetrics))
    }

    private fun setRawTextSize(size: Float) {
        textPaint.textSize = size
    }

    companion object {

        val defaultColor = -0x1

        val defaultSize = 12f

        val textSlant: Float = -0.25f
    }
}
