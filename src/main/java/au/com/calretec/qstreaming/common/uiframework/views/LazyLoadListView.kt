package au.com.calretec.qstreaming.common.uiframework.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.addInvisibleHeightChangeListener
import au.com.calretec.qstreaming.common.uiframework.elements.LazyLoadListElement
import com.squareup.otto.Bus

/**
 * Inflates the element's items one at a time, appending each only when little content remains
 * unseen, instead of all at once.
 */
class LazyLoadListView : LinearLayout, ComponentPresenter<LazyLoadListElement> {
    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    // We use this for caching to prevent multiple updates.
    var oldHeight = -1
    val minimumInvisibleHeight by lazy { resources.getDimensionPixelSize(R.dimen.lazy_list_minimum_invisible_height) }
    var loadedItemsNumber = 0
    // The element last applied; listeners added by earlier applies stop loading once it changes.
    private var appliedElement: LazyLoadListElement? = null

    override fun apply(element: LazyLoadListElement, bus: Bus) {
        super.apply(element, bus)

        // Children and counters reset so a re-applied element starts loading from its first item;
        // -1 never matches a real height, so the first reading can trigger a load.
        removeAllViews()
        this.appliedElement = element
        this.loadedItemsNumber = 0
        this.oldHeight = -1

        addInvisibleHeightChangeListener { invisibleHeight, newHeight ->
            val items = element.items

            if (items == null || element !== appliedElement) {
                return@addInvisibleHeightChangeListener
            }

            // Load the next item only when little content is left below, the height changed since the last load,
            // and not everything has been loaded yet.
            if (invisibleHeight < minimumInvisibleHeight && newHeight != oldHeight
                    && loadedItemsNumber < items.size) {

                // Stored before loading so further callbacks with the same height add nothing more
                // until the new item changes it.
                oldHeight = newHeight
                loadNextComponent(element, this, bus)
            }
        }
    }

    private fun loadNextComponent(element: LazyLoadListElement, view: LazyLoadListView, bus: Bus) {
        val items = element.items

            if (items != null && view.loadedItemsNumber < items.size) {
                val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                val componentView = inflater.inflate(items[view.loadedItemsNumber].layout, view, false)
                (componentView as ComponentPresenter<Component>)
                    .apply(items[view.loadedItemsNumber], bus)

                view.addView(componentView)
                // Always points at the next item not yet added.
                view.loadedItemsNumber += 1
            }
    }
}
