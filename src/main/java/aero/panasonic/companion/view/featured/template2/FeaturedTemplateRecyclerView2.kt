/*
 * Shows featured modules in a vertical scrolling list laid out by MasonryLayoutManager. The column
 * count and cell padding come from the pacm_HomeTemplate styled attributes. load installs a fresh
 * ModuleAdapter and then calls restorePosition, and refresh rebinds the current adapter. Every
 * adapter position is its own view type, so each module builds its own holder. The marker
 * interfaces on that holder's item view set how many columns it spans.
 */
package aero.panasonic.companion.view.featured.template2

import aero.panasonic.companion.R
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.config.TemplateView
import aero.panasonic.companion.view.featured.ModuleViewHolder
import aero.panasonic.companion.view.widget.RestorePositionRecyclerView
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FeaturedTemplateRecyclerView2 @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet) : RestorePositionRecyclerView(context, attrs), TemplateView {
    init {
        init(context, attrs)
    }

    private fun init(context: Context,
                     attrs: AttributeSet) {

        // When unset, the column count is 1 and the padding is 0; the typed array is recycled in
        // finally even if a read throws.
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.pacm_HomeTemplate,
                0, 0)
                .apply {
                    try {
                        val numColumns = getInt(R.styleable.pacm_HomeTemplate_numHomeColumns, 1)
                        val cellPadding = getDimensionPixelSize(R.styleable.pacm_HomeTemplate_homeCellPadding, 0)
                        layoutManager = MasonryLayoutManager(numColumns)
                        addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(outRect: Rect,
                                                        view: View,
                                                        parent: RecyclerView,
                                                        state: RecyclerView.State) {
                                // Position 0 gets no inset, and position 1 gets full padding on
                                // both sides, as does every item in a one-column grid. From
                                // position 2 on, the column is (position - 2) % numColumns: outer
                                // edges get full padding and inner edges half. With 2 columns and
                                // 16px padding, position 2 gets 16 left and 8 right, and position
                                // 3 gets 8 left and 16 right.
                                var position = parent.getChildAdapterPosition(view)
                                if (position == 0) {
                                    outRect.set(0, 0, 0, 0)
                                } else if (numColumns == 1 || position == 1) {
                                    outRect.set(cellPadding, 0, cellPadding, 0)
                                } else {
                                    val halfCellPadding = cellPadding / 2
                                    position -= 2
                                    when (position % numColumns) {
                                        0 -> outRect.set(cellPadding, 0, halfCellPadding, 0)
                                        numColumns - 1 -> outRect.set(halfCellPadding, 0, cellPadding, 0)
                                        else -> outRect.set(halfCellPadding, 0, halfCellPadding, 0)
                                    }
                                }
                            }
                        })

                    } finally {
                        recycle()
                    }
                }
    }

    override fun load(modules: Collection<FeaturedModule<*, *>>) {
        // Each call replaces any earlier adapter, and restorePosition runs only after the new one
        // is set.
        adapter = ModuleAdapter(modules)
        restorePosition()
    }

    override fun getView(): View {
        return this
    }

    override fun refresh() {
        // Does nothing before load has set an adapter.
        adapter?.notifyDataSetChanged()
    }


    /**
     * Copies the collection, so later changes to the caller's collection do not reach this
     * adapter.
     */
    private class ModuleAdapter(moduleCollection: Collection<FeaturedModule<*, *>>) : RecyclerView.Adapter<ModuleViewHolder<*>>() {
        private val modules: MutableList<FeaturedModule<*, *>> = ArrayList(moduleCollection)

        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): ModuleViewHolder<*> {
            // viewType equals the position (see getItemViewType), so it indexes modules directly.
            val module = modules[viewType]
            val context = parent.context
            val holder = module.createViewHolder(context)
            // The layout manager measures with an exact span width and an unspecified height, so
            // only the span fields matter here. FullSpanModule is tested first and wins if a view
            // implements both markers.
            val layoutParams = MasonryLayoutManager.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            if (holder.itemView is FullSpanModule) {
                layoutParams.isFullSpan = true
            } else if (holder.itemView is TwoSpanModule) {
                layoutParams.columnSpan = 2
            }
            holder.itemView.layoutParams = layoutParams
            return holder
        }

        override fun onBindViewHolder(holder: ModuleViewHolder<*>,
                                      position: Int) {
            holder.bind()
        }

        override fun onViewRecycled(holder: ModuleViewHolder<*>) {
            super.onViewRecycled(holder)
            holder.unbind()
        }

        override fun getItemCount(): Int {
            return modules.size
        }

        /**
         * One view type per position, so a holder is never reused for another module.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }


    }

    /** Interface to mark Featured Module views that should span the entire span group */
    interface FullSpanModule

    /** Interface to mark Featured Module views that should span 2 of the span group columns */
    interface TwoSpanModule

}
