package aero.panasonic.companion.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The thin horizontal progress line of the collapsed mini player. */
class MusicPlayerProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    init {
        isIndeterminate = false
    }
}
