package aero.panasonic.companion.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * An auto-complete field with a clear icon at its end (its end compound drawable); a tap on the
 * icon empties the field and tells the clear listener.
 */
class ClearableAutoCompleteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatAutoCompleteTextView(context, attrs) {

    private var onClearListener: (() -> Unit)? = null

    fun setOnClearListener(listener: () -> Unit) {
        onClearListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val clear = compoundDrawablesRelative[2]
        if (clear != null && event.action == MotionEvent.ACTION_UP && event.x >= width - paddingEnd - clear.intrinsicWidth) {
            setText("")
            onClearListener?.invoke()
            return true
        }
        return super.onTouchEvent(event)
    }
}
