/*
 * Builds one centred TextView per pager page inside a LinearLayout that the scroll view wraps. It
 * marks the current tab by its selected state and full opacity. The pager drives that marking
 * through a page-change listener, and a tap on a tab sets the pager's current item, which fires
 * the listener in turn. The strip is rebuilt only by setExpand and setViewPager. The pager
 * therefore needs its adapter before setViewPager is called, or the strip stays empty.
 */
package aero.panasonic.companion.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

/**
 * A strip of tabs, one per page of a ViewPager, marking the current page; a tap switches pages.
 */
class TabContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        HorizontalScrollView(context, attrs) {

    private val strip = LinearLayout(context)
    private var viewPager: ViewPager? = null
    private var expand = false

    init {
        // Stretches the strip to at least the scroll view's width, which the weighted tabs of
        // expand mode need in order to spread out.
        isFillViewport = true
        addView(strip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** With expand, the tabs share the whole width. */
    fun setExpand(expand: Boolean) {
        this.expand = expand
        rebuild()
    }

    @JvmOverloads
    fun setViewPager(viewPager: ViewPager, listener: ViewPager.OnPageChangeListener? = null) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        listener?.let { viewPager.addOnPageChangeListener(it) }
        rebuild()
    }

    private fun rebuild() {
        val pager = viewPager ?: return
        val adapter = pager.adapter ?: return
        strip.removeAllViews()
        for (i in 0 until adapter.count) {
            val tab = TextView(context)
            tab.text = adapter.getPageTitle(i)
            tab.gravity = Gravity.CENTER
            // This is 12dp in pixels: at density 2.0 it gives 24 px on each side.
            val pad = (12 * resources.displayMetrics.density).toInt()
            tab.setPadding(pad, pad, pad, pad)
            tab.setOnClickListener { pager.currentItem = i }
            // Expand gives each tab a width of 0 and a weight of 1, so three tabs each take a
            // third of the strip.
            val params = if (expand) LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                         else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            strip.addView(tab, params)
        }
        select(pager.currentItem)
    }

    private fun select(position: Int) {
        for (i in 0 until strip.childCount) {
            strip.getChildAt(i).isSelected = i == position
            (strip.getChildAt(i) as TextView).alpha = if (i == position) 1f else 0.6f
        }
    }
}
