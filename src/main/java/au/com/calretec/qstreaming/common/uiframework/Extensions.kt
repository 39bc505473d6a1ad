/*
 * Kotlin extension helpers for Android views and RecyclerViews: setting layout margins, loading
 * asset fonts, padding list items, running paired fade-and-scale animations, and reporting how
 * much of a view is hidden. The helpers share no state. The margin setters need the view to
 * already have MarginLayoutParams. The animations measure the view's on-screen rectangle when they
 * are called, so the view should already be laid out.
 */
package au.com.calretec.qstreaming.common.uiframework

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import au.com.calretec.qstreaming.common.uiframework.presentation.utils.FontType

/**
 * set optional view id
 */
inline fun View.setOptionalId(viewId: Int?, defaultViewId: Int) =
    if (viewId != null) id = viewId else id = defaultViewId

/**
 * set margin left for this view
 */
fun View.setLeftMargin(leftMargin: Int) {
    // The cast throws ClassCastException if the layout params are missing or aren't
    // MarginLayoutParams. Assigning layoutParams back makes the view request a layout, so the new
    // margin takes effect.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = leftMargin
    layoutParams = params
}

/**
 * set margin right for this view
 */
fun View.setRightMargin(rightMargin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.rightMargin = rightMargin
    layoutParams = params
}

/**
 * set margin bottom for this view
 */
fun View.setBottomMargin(bottomMargin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = bottomMargin
    layoutParams = params
}

/**
 * set margin top for this view
 */
fun View.setTopMargin(topMargin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = topMargin
    layoutParams = params
}

/**
 * set font for this view from assets/fonts folder
 */
fun TextView.setFontType(fontType: FontType) {
    // DEFAULT gives null, which restores the system typeface. Any other value loads
    // fonts/<fileName>.ttf from assets, making a new Typeface on every call.
    typeface = if (fontType != FontType.DEFAULT) {
        Typeface.createFromAsset(context.assets, "fonts/${fontType.fileName}.ttf")
    } else {
        null
    }
}

/**
 * internal decoration class to set internal RecyclerView view padding
 */
private class RecyclerInternalPaddingDecoration(
    val topPadding: Int,
    val bottomPadding: Int,
    val leftPadding: Int,
    val rightPadding: Int) : RecyclerView.ItemDecoration() {

    /**
     * Every item gets the top and bottom padding. Only adapter position 0 gets leftPadding and
     * only the last position gets rightPadding, so side padding appears only at the list's two
     * ends. A single item gets both.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, topPadding, 0, bottomPadding)

        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == 0) {
            outRect.set(leftPadding, outRect.top, outRect.right, outRect.bottom)
        }

        // With no adapter the last index is taken as -1.
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.set(outRect.left, outRect.top, rightPadding, outRect.bottom)
        }
    }
}

/**
 * setInternalPadding to RecyclerView
 */
fun RecyclerView.setInternalPadding(leftPadding: Int, topPadding: Int, rightPadding: Int, bottomPadding: Int) {
    // The constructor takes top, bottom, left, right, a different order from this function. Each
    // call adds one more decoration, and RecyclerView sums the offsets of all of them.
    addItemDecoration(RecyclerInternalPaddingDecoration(topPadding, bottomPadding, leftPadding, rightPadding))
}

/**
 * fade in and grow this view from the given rect (or its own center) to its full bounds
 */
fun View.scaleUpAnimate(fromRect: Rect? = null, duration: Long = 300L, endCallback:() -> Unit = {}) {

    val rect = Rect()
    getGlobalVisibleRect(rect)

    val centerX = (rect.right + rect.left) / 2
    val centerY = (rect.bottom + rect.top) / 2

    // Without fromRect, a zero-size rect at the view's centre is used, so the view grows out of a
    // point.
    val from = fromRect ?: Rect(centerX, centerY, centerX, centerY)

    // Example: fromRect 100x50 against a 400x200 view gives scales 0.25 and 0.25. A from-centre of
    // (100,100) against a view centre of (300,200) gives translation (-200,-100).
    val widthScale: Float = from.width() / rect.width().toFloat()
    val heightScale: Float = from.height() / rect.height().toFloat()

    val translateX = (from.centerX() - rect.centerX()).toFloat()
    val translateY = (from.centerY() - rect.centerY()).toFloat()

    // endCallback is attached only to the alpha animator. All five animators share one duration,
    // so its end marks the end of the whole effect.
    ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(duration).run {
        addListener(AnimatorEndListener(endCallback))
        start()
    }
    // Scaling pivots around the view's pivot point, which defaults to its centre. Animating from
    // the reduced scale and offset back to 1 and 0 makes the view appear to expand out of
    // fromRect.
    ObjectAnimator.ofFloat(this, "scaleX", widthScale, 1f).setDuration(duration).start()
    ObjectAnimator.ofFloat(this, "scaleY", heightScale, 1f).setDuration(duration).start()
    ObjectAnimator.ofFloat(this, "translationX", translateX, 0f).setDuration(duration).start()
    ObjectAnimator.ofFloat(this, "translationY", translateY, 0f).setDuration(duration).start()
}

/**
 * fade out and shrink this view into the given rect (or its own center)
 */
fun View.scaleDownAnimate(fromRect: Rect? = null, duration: Long = 300L, endCallback:() -> Unit = {}) {

    val rect = Rect()
    getGlobalVisibleRect(rect)

    val centerX = (rect.right + rect.left) / 2
    val centerY = (rect.bottom + rect.top) / 2

    val from = fromRect ?: Rect(centerX, centerY, centerX, centerY)

    val widthScale: Float = from.width() / rect.width().toFloat()
    val heightScale: Float = from.height() / rect.height().toFloat()

    val translateX = (from.centerX() - rect.centerX()).toFloat()
    val translateY = (from.centerY() - rect.centerY()).toFloat()

    // The values run from identity to the target, so the view ends transparent and shrunk over
    // fromRect. It stays that way until something resets alpha, scale and translation.
    ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(duration).run {
        addListener(AnimatorEndListener(endCallback))
        start()
    }
    ObjectAnimator.ofFloat(this, "scaleX", 1f, widthScale).setDuration(duration).start()
    ObjectAnimator.ofFloat(this, "scaleY", 1f, heightScale).setDuration(duration).start()
    ObjectAnimator.ofFloat(this, "translationX", 0f, translateX).setDuration(duration).start()
    ObjectAnimator.ofFloat(this, "translationY", 0f, translateY).setDuration(duration).start()
}

/**
 * notify the listener with (invisible height, view height) whenever either changes on scroll or layout
 */
fun View.addInvisibleHeightChangeListener(invisibleHeightListener: (Int, Int) -> Unit) {
    // If the visible bottom lies beyond the view's height, the visible height is returned.
    // Otherwise the hidden part below is returned: a 500px view visible down to 300 reports 200.
    fun getInvisibleHeight(view: View): Int {
        Rect().apply {
            view.getLocalVisibleRect(this)
            return if (bottom > view.height)
                height() else view.height - bottom
        }
    }

    // A view height is never -1, so the first check on a visible view always notifies.
    var oldInvisibleHeight = -1
    var oldHeight = -1

    fun onInvisibleHeightChange() {
        // Hidden or gone views are skipped and keep their stored values, so a change is reported
        // at the first scroll or layout event after the view becomes visible again.
        if (this.visibility == View.VISIBLE) {
            val invisibleHeight = getInvisibleHeight(this)

            if (this.height != oldHeight || invisibleHeight != oldInvisibleHeight) {
                invisibleHeightListener(invisibleHeight, this.height)
                oldInvisibleHeight = invisibleHeight
                oldHeight = this.height
            }
        }
    }

    // Both listeners share the captured old values, so a scroll and a layout that see the same
    // sizes notify only once. No reference to either listener is kept here.
    viewTreeObserver.addOnScrollChangedListener {
        onInvisibleHeightChange()
    }

    viewTreeObserver.addOnGlobalLayoutListener {
        onInvisibleHeightChange()
    }
}
