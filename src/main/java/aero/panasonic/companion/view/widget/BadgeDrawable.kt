/*
 * Draws the bag icon stretched over its bounds. When the count is positive it adds a filled circle
 * in the top-right corner with the count centred on it, and any count above 99 shows as 99+. Its
 * intrinsic size is 24 density-independent pixels. Alpha goes to the icon and both paints, while a
 * color filter reaches the icon alone.
 */
package aero.panasonic.companion.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import aero.panasonic.companion.R
import androidx.core.content.ContextCompat

/**
 * The shopping-bag icon with the number of items in the bag drawn in a red circle (no circle when
 * the bag is empty).
 */
class BadgeDrawable(context: Context, private val count: Int) : Drawable() {

    /**
     * mutate() gives this drawable its own copy of the icon's state, so the alpha and color filter
     * set here leave other users of the same resource unchanged.
     */
    private val icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.pacm_ic_shopping_bag)?.mutate()
    private val size = (24 * context.resources.displayMetrics.density).toInt()
    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFD32F2F.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
        textSize = size * 0.4f
    }

    override fun getIntrinsicWidth() = size
    override fun getIntrinsicHeight() = size

    override fun draw(canvas: Canvas) {
        val b: Rect = bounds
        icon?.bounds = b
        icon?.draw(canvas)
        if (count > 0) {
            // The radius is a quarter of the width. With 48-pixel bounds the circle is 24 pixels
            // across, centred 12 pixels in from the right edge and 12 down from the top.
            val radius = b.width() / 4f
            val cx = b.right - radius
            val cy = b.top + radius
            canvas.drawCircle(cx, cy, radius, badgePaint)
            // Moving the baseline down by a third of the text size roughly centres the digits on
            // the circle.
            canvas.drawText(if (count > 99) "99+" else count.toString(), cx, cy + textPaint.textSize / 3, textPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        icon?.alpha = alpha
        badgePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        icon?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
