/*
 * Binds a list of components to a RecyclerView. setAndAnimate keeps only valid components, sorts
 * them and decides whether binds animate. getItemViewType numbers view types in order of first
 * appearance. onCreateViewHolder inflates the layout or constructs the view class of that type's
 * first component, and onBindViewHolder applies the component through its presenter.
 */
package au.com.calretec.qstreaming.common.uiframework.support

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import com.squareup.otto.Bus

/**
 * Shows a sorted list of components. Each distinct view type (same layout or view class) gets an
 * index in [componentTypes], which is the RecyclerView view type.
 */
open class ComponentListAdapter(val bus: Bus, val animateOnFirstLoad: Boolean) : RecyclerView.Adapter<ComponentViewHolder>() {

    val componentTypes: MutableList<Component> = mutableListOf()

    protected var components: List<Component> = listOf()

    private var firstLoad = true

    fun setAndAnimate(items: List<Component>) {
        // Only the first non-empty list animates, e.g. an empty list followed by a list of three
        // animates those three, and any later list does not.
        val animate = firstLoad && animateOnFirstLoad && items.isNotEmpty()
        components = items.filter { it.isValid() }.sorted()
        if (items.isNotEmpty()) firstLoad = false
        // The flag stays set for every bind, including binds from scrolling, until the next
        // setAndAnimate call.
        animateNextBind = animate
        notifyDataSetChanged()
    }

    private var animateNextBind = false

    override fun getItemCount(): Int = components.size

    override fun getItemViewType(position: Int): Int {
        val component = components[position]
        // Types are compared with isSameViewType, so the first component of each type becomes its
        // example and later ones reuse its index.
        val index = componentTypes.indexOfFirst { it.isSameViewType(component) }
        if (index >= 0) return index
        componentTypes.add(component)
        return componentTypes.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder {
        val componentType = componentTypes.elementAt(viewType)
        val view = if (componentType.layout != Component.NO_LAYOUT_RES) {
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(componentType.layout, parent, false)
        } else {
            componentType.viewClass!!.constructors.first().call(parent.context) as View
        }
        return ComponentViewHolder(view, viewType, this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ComponentViewHolder, position: Int) {
        val presenter = holder.itemView as ComponentPresenter<Component>
        presenter.apply(components[position], bus)
        if (animateNextBind) presenter.itemAnimator.animateIn()
    }
}
