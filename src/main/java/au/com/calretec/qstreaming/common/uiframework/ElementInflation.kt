package au.com.calretec.qstreaming.common.uiframework

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.otto.Bus

/**
 * Creates a view for each valid component, laid out for the container but not added to it, and
 * applies the component to it. Invalid components are skipped.
 */
@Suppress("UNCHECKED_CAST")
fun inflateElementsIntoContainer(components: List<Component>, container: ViewGroup, bus: Bus): List<View> =
        components.filter { it.isValid() }.map { component ->
            val view = if (component.layout != Component.NO_LAYOUT_RES) {
                LayoutInflater.from(container.context).inflate(component.layout, container, false)
            } else {
                component.viewClass!!.constructors.first().call(container.context) as View
            }
            (view as ComponentPresenter<Component>).apply(component, bus)
            view
        }
