/*
 * Placeholder view that paints a solid background and sweeps a soft gradient band across it from
 * left to right in an endless loop. init builds a ValueAnimator and reads optional XML settings
 * for duration, colors, band width and autostart. Each animator tick rebuilds the gradient shader
 * at the new offset and redraws the view. The animating flag decides whether visibility and attach
 * events may start the animator; stopAnimating, pauseAnimation and resumeAnimation change that
 * flag from code.
 */
package au.com.calretec.qstreaming.common.presentation

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import au.com.calretec.qstreaming.R

class ShimmerView: View, ValueAnimator.AnimatorUpdateListener {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private var paint: Paint? = null
    private lateinit var shaderPaint: Paint
    /**
     * Edge, centre, edge: the band fades in to the centre color and back out. Because of CLAMP,
     * the edge color also fills everything outside the band.
     */
    private var shaderColors = intArrayOf(
            DEFAULT_EDGE_COLOR,
            DEFAULT_CENTER_COLOR,
            DEFAULT_EDGE_COLOR
    )
    private var bgColor = DEFAULT_BG_COLOR
    /**
     * Band width in pixels. init sets it to 100 dp converted with the display density, for example
     * 300 px at density 3.
     */
    private var maskWidth: Float? = null

    private var animator: ValueAnimator? = null
    private var animating: Boolean = false

    fun isAnimating() = animating

    fun init(context: Context, attrs: AttributeSet? = null, defStyle: Int? = 0) {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        maskWidth = dpToPixels(metrics, DEFAULT_MASK_WIDTH)

        // The animated value is a multiple of the view width. At -1 the band starts one width to
        // the left of the view, and at 2 it starts two widths in. When the band is narrower than
        // the view, each cycle therefore begins and ends with the band off screen.
        animator = ValueAnimator.ofFloat(-1f, 2f)
        animator?.interpolator = LinearInterpolator()
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.duration = DEFAULT_ANIMATION_DURATION
        animator?.addUpdateListener(this)
        // On by default; start_on_add can turn it off. The animator starts only when the view
        // becomes visible.
        animating = true

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ShimmerView, 0, 0)
            try {
                if (a.hasValue(R.styleable.ShimmerView_anim_duration)) {
                    animator?.duration = a.getInteger(R.styleable.ShimmerView_anim_duration, DEFAULT_ANIMATION_DURATION.toInt()).toLong()
                }
                // Both the edge and the centre color must be set for either to take effect; if
                // only one is set, the defaults stay.
                if (a.hasValue(R.styleable.ShimmerView_mask_edge_color) && a.hasValue(R.styleable.ShimmerView_mask_centre_color)) {
                    val edgeColor = a.getColor(R.styleable.ShimmerView_mask_edge_color, Color.argb(DEFAULT_EDGE_ALPHA, DEFAULT_SHADER_COLOR_R, DEFAULT_SHADER_COLOR_G, DEFAULT_SHADER_COLOR_B))
                    val centerColor = a.getColor(R.styleable.ShimmerView_mask_centre_color, Color.argb(DEFAULT_CENTER_ALPHA, DEFAULT_SHADER_COLOR_R, DEFAULT_SHADER_COLOR_G, DEFAULT_SHADER_COLOR_B))
                    shaderColors = intArrayOf(
                            edgeColor,
                            centerColor,
                            edgeColor
                    )
                }
                if (a.hasValue(R.styleable.ShimmerView_background_color)) {
                    bgColor = a.getColor(R.styleable.ShimmerView_background_color, DEFAULT_BG_COLOR)
                }
                if (a.hasValue(R.styleable.ShimmerView_mask_width)) {
                    maskWidth = a.getDimension(R.styleable.ShimmerView_mask_width, maskWidth!!)
                }
                if (a.hasValue(R.styleable.ShimmerView_start_on_add)) {
                    animating = a.getBoolean(R.styleable.ShimmerView_start_on_add, false)
                }
            } finally {
                a.recycle()
            }
        }

        paint = Paint()
        shaderPaint = Paint()
        shaderPaint.isAntiAlias = true
    }

    /**
     * Hiding the view cancels the animator. Showing it again starts a fresh cycle from -1, but
     * only if animating is still true.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            View.INVISIBLE,
            View.GONE -> animator?.cancel()
            View.VISIBLE -> if (animating) animator?.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isStarted check keeps an animator that onVisibilityChanged already started from
        // being restarted at -1.
        if (animating && visibility == View.VISIBLE && animator?.isStarted != true) {
            animator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        // A paused animator no longer runs and keeps its place for resumeAnimation.
        if (animating) animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (isAttachedToWindow) {
            updateShader(width.toFloat(), valueAnimator.animatedValue as Float)
            invalidate()
        }
    }

    /**
     * Rebuilds the shader for the new width at the band's start position, so it is ready before
     * the first tick. A zero width or height cancels the animator.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader(w.toFloat())
        if (h <= 0 || w <= 0) {
            animator?.cancel()
        }
    }

    /**
     * Example: a width of 400 and a progress of 0.5 put the band from 200 to 200 + maskWidth. If
     * maskWidth is null, the band is one full view width wide.
     */
    private fun updateShader(viewWidth: Float, progress: Float = -1f) {
        val left = progress * viewWidth
        shaderPaint.shader = LinearGradient(
            /* x0  = */ left,
            /* y0  = */ 0f,
            /* x1  = */ left + (maskWidth ?: viewWidth),
            /* y1  = */ 0f,
            /* colors = */ shaderColors,
            /* positions = */ floatArrayOf(0f, 0.5f, 1f),
            /* tile = */ Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(bgColor)
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), shaderPaint)
    }

    /**
     * Ends the shimmer for good. With the animator set to null, no later event or resumeAnimation
     * can start it again; only calling init creates a new one.
     */
    fun stopAnimating() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
        animating = false
    }

    /**
     * Holds the animator at its current value and removes the listeners, so no more frames are
     * drawn.
     */
    fun pauseAnimation() {
        animating = false
        animator?.pause()
        animator?.removeAllUpdateListeners()
    }

    /**
     * Adds the listener back before resuming so that ticks redraw again. After stopAnimating the
     * animator is null, and this call only sets the flag.
     */
    fun resumeAnimation() {
        animating = true
        animator?.addUpdateListener(this)
        animator?.resume()
    }

    private fun dpToPixels(metrics: DisplayMetrics, dp: Int): Float
            = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)

    companion object {
        const val DEFAULT_ANIMATION_DURATION = 1500L
        const val DEFAULT_MASK_WIDTH = 100
        const val DEFAULT_EDGE_ALPHA = 12
        const val DEFAULT_CENTER_ALPHA = 100

        const val DEFAULT_BG_COLOR = Color.WHITE
        const val DEFAULT_SHADER_COLOR_R = 170
        const val DEFAULT_SHADER_COLOR_G = 170
        const val DEFAULT_SHADER_COLOR_B = 170
        val DEFAULT_EDGE_COLOR = Color.argb(DEFAULT_EDGE_ALPHA, DEFAULT_SHADER_COLOR_R, DEFAULT_SHADER_COLOR_G, DEFAULT_SHADER_COLOR_B)
        val DEFAULT_CENTER_COLOR = Color.argb(DEFAULT_CENTER_ALPHA, DEFAULT_SHADER_COLOR_R, DEFAULT_SHADER_COLOR_G, DEFAULT_SHADER_COLOR_B)
    }
}
