/*
 * Lays out featured modules in a vertical staggered grid, with the column count, maximum column
 * width and cell padding read from theme attributes. Module 0 spans every column. The other
 * modules get side padding from an item decoration and, on screens wider than the maximum, extra
 * outer margins. Each position is its own view type, so every module builds its own holder, which
 * is bound on bind and unbound when recycled.
 */
package aero.panasonic.companion.view.featured.template1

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
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class FeaturedTemplateRecyclerView1(context: Context, attrs: AttributeSet) : RestorePositionRecyclerView(context, attrs), TemplateView {

	/**
	 * Defaults to 1 when the attribute is missing. The layout manager, the decoration and the
	 * adapter all share this value.
	 */
	private var numColumns = 0
	private var maxColumnWidth = 0

	init {
		init(context, attrs)
	}

	private fun init(context: Context, attrs: AttributeSet) {
		val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.pacm_HomeTemplate, 0, 0)
		numColumns = typedArray.getInt(R.styleable.pacm_HomeTemplate_numHomeColumns, 1)
		maxColumnWidth = typedArray.getDimensionPixelSize(R.styleable.pacm_HomeTemplate_maxHomeColumnWidth, 0)
		val homeCellPadding = typedArray.getDimensionPixelSize(R.styleable.pacm_HomeTemplate_homeCellPadding, 0)
		typedArray.recycle()
		layoutManager = StaggeredGridLayoutManager(numColumns, StaggeredGridLayoutManager.VERTICAL)
		addItemDecoration(object : RecyclerView.ItemDecoration() {
			override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
				val position = parent.getChildAdapterPosition(view)
				// Position 0 is the full-span first module and gets no offsets. This check also
				// skips NO_POSITION (-1) for views that are no longer in the adapter.
				if (position > 0) {
					if (numColumns == 1) {
						outRect.set(homeCellPadding, 0, homeCellPadding, 0)
					} else {
						// Integer division drops the odd pixel: a padding of 9 gives a half of 4.
						val half = homeCellPadding / 2
						// Subtracting 1 leaves out the first module. Example: with 3 columns and
						// padding 10, position 1 gets (10,0,5,0), position 2 gets (5,0,5,0) and
						// position 3 gets (5,0,10,0).
						val column = (position - 1) % numColumns
						if (column == 0) {
							// first column left margin
							outRect.set(homeCellPadding, 0, half, 0)
						} else if (column == numColumns - 1) {
							// last column right margin
							outRect.set(half, 0, homeCellPadding, 0)
						} else {
							// fill in the gaps
							outRect.set(half, 0, half, 0)
						}
					}
				}
			}
		})
	}

	override fun load(modules: Collection<FeaturedModule<*, *>>) {
		// Each load builds a new adapter. restorePosition comes after it so the saved scroll
		// applies to the new items.
		adapter = ModuleAdapter(modules, maxColumnWidth, numColumns)
		restorePosition()
	}

	override fun getView(): View = this

	override fun refresh() {
		// Rebinds every visible holder, which calls attachView and present again on each
		// presenter.
		adapter?.notifyDataSetChanged()
	}

	private class ModuleAdapter(moduleCollection: Collection<FeaturedModule<*, *>>, private val maxColumnWidth: Int, private val numColumns: Int) : RecyclerView.Adapter<ModuleViewHolder<*>>() {

		/**
		 * Copied into a list so a module can be looked up by its view type index.
		 */
		private val modules = ArrayList(moduleCollection)

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder<*> {
			// The view type equals the position (see getItemViewType), so this module owns the
			// holder, and holders are never shared between modules.
			val module = modules[viewType]
			val holder = module.createViewHolder(parent.context)
			val params = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			if (viewType == 0) {
				// set the first module to span across all columns
				params.isFullSpan = true
			} else {
				val resources = holder.itemView.resources
				val screenWidth = resources.displayMetrics.widthPixels
				if (screenWidth > maxColumnWidth) {
					// create space on each side
					val margin = (screenWidth - maxColumnWidth) / numColumns
					// Only odd or even position decides the side. With module 0 spanning the full
					// width, this matches the left and right columns when there are two columns.
					if (viewType % 2 == 1) {
						// left column, make left margin
						params.setMargins(margin, 0, 0, 0)
					} else {
						// right column, make right margin
						params.setMargins(0, 0, margin, 0)
					}
				}
			}
			// Replaces any layout params the module view had with MATCH_PARENT params carrying the
			// span and margins.
			holder.itemView.layoutParams = params
			return holder
		}

		override fun onBindViewHolder(holder: ModuleViewHolder<*>, position: Int) {
			holder.bind()
		}

		override fun onViewRecycled(holder: ModuleViewHolder<*>) {
			super.onViewRecycled(holder)
			// Detaching lets the presenter drop its view and cancel its subscriptions once the row
			// leaves the screen.
			holder.unbind()
		}

		override fun getItemViewType(position: Int) = position

		override fun getItemCount() = modules.size
	}
}
