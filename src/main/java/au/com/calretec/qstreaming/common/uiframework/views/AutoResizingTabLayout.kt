package au.com.calretec.qstreaming.common.uiframework.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout

/***
 * TabLayout extension which swaps to fixed mode at runtime if the tabs do not cover the available width
 */
open class AutoResizingTabLayout : TabLayout {

    companion object {
        val MODE_SCROLLABLE : Int = 0
        val MODE_AUTO : Int = -1
        val MODE_FIXED : Int = 1
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * MODE_AUTO starts scrollable and switches to fixed after the first layout if the tabs are
     * narrower than the view. For example, three 100px tabs in a 400px layout total 300 < 400, so
     * the mode becomes fixed.
     */
    override fun setTabMode(mode: Int) {
        if (mode.equals(MODE_AUTO)) {
            super.setTabMode(MODE_SCROLLABLE)

            // Register for layout.
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                // Runs once per MODE_AUTO call, because the listener removes itself after the
                // first pass.
                override fun onGlobalLayout() {
                    // Get the width of all tabs.
                    var count = 0
                    // The cast relies on child 0 being a LinearLayout with one child per tab.
                    val tabStrip = getChildAt(0) as LinearLayout
                    for (i in 0 until tabCount) {
                        count += tabStrip.getChildAt(i).width
                    }

                    // If the total width of tabs is smaller than the layout width, use fixed tab mode instead.
                    if (count != 0 && count < width) {
                        setTabMode(MODE_FIXED)
                    }

                    // Unregister for layout.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        } else {
            super.setTabMode(mode)
        }
    }
}
