/*
 * Takes the status bar height from the window insets and moves the content below it through the
 * top padding. After the children are drawn, it paints a translucent band of that height over
 * them.
 */
package aero.panasonic.companion.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * A frame (the drawer menus' base) that keeps its content clear of the status bar and paints a
 * scrim behind the status bar area.
 */
open class ScrimInsetsFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private var insets: Rect? = null
    /**
     * An ARGB colour: black with an alpha of 0x44 out of 0xFF, about a quarter opaque.
     */
    private val scrimPaint = android.graphics.Paint().apply { color = 0x44000000 }

    init {
        // A ViewGroup that will not draw skips draw() and goes straight to its children, so
        // without this the overridden draw would never run.
        setWillNotDraw(false)
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            insets = Rect(bars.left, bars.top, bars.right, bars.bottom)
            // Only the top padding follows the insets, and the other three sides keep their
            // values. The insets are returned unconsumed, so children still receive them.
            setPadding(paddingLeft, bars.top, paddingRight, paddingBottom)
            invalidate()
            windowInsets
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Until the first insets arrive, insets is null and no band is drawn.
        val top = insets?.top ?: 0
        if (top > 0) {
            canvas.drawRect(0f, 0f, width.toFloat(), top.toFloat(), scrimPaint)
        }
    }
}
