package aero.panasonic.companion.view.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that keeps its scroll position over a reload of its items: the layout manager's
 * state is saved when the view is detached or its data reloads, and [restorePosition] puts it back.
 */
open class RestorePositionRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RecyclerView(context, attrs, defStyleAttr) {

    private var savedLayoutState: Parcelable? = null

    override fun onDetachedFromWindow() {
        savedLayoutState = layoutManager?.onSaveInstanceState()
        super.onDetachedFromWindow()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        if (this.adapter != null) {
            savedLayoutState = layoutManager?.onSaveInstanceState()
        }
        super.setAdapter(adapter)
    }

    /** Scrolls back to where the list was before its items were reloaded. */
    fun restorePosition() {
        val state = savedLayoutState ?: return
        layoutManager?.onRestoreInstanceState(state)
    }
}
