package aero.panasonic.companion.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that lays its items out in a grid of [spanCount] columns (news articles). */
class GridRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, spanCount: Int = 2) :
        RecyclerView(context, attrs) {
    init {
        layoutManager = GridLayoutManager(context, spanCount)
    }
}
