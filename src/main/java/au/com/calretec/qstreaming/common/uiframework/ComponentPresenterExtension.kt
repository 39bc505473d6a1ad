package au.com.calretec.qstreaming.common.uiframework

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.squareup.otto.Bus
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

private val COMPONENTS_TAG_ID = au.com.calretec.qstreaming.R.id.view_tag_component_list
private val COMPONENT_OBSERVABLE_TAG_ID = au.com.calretec.qstreaming.R.id.view_tag_component_observable
private const val VIEW_STATE_NOT_UPDATED = 0
private const val VIEW_STATE_UPDATED = 1

// Inflate components and put views under view group.
// NOTE: invalid components would be ignored.
// RETURN: inflated view list.
fun ViewGroup.inflateComponentList(components: List<Component>, bus: Bus): List<View> {
    // Component IDs are rewritten on the Component objects themselves, before any lookup by ID.
    generateUniqueComponentId(components)
    // Marking every tracked view as not updated, then sweeping afterwards, must wrap the inflation
    // in this order; otherwise views of components that are no longer present would stay.
    initComponentStatusBeforeInflation()
    // Invalid components give null and are dropped, so the result can be shorter than the input.
    val nonNullViews = components.map { coreInflateComponent(it, bus) }.filterNotNull()
    removeUnusedComponentViewAfterInflation()
    return nonNullViews
}

// Inflate one component and put view under view group.
// NOTE: invalid component would be ignored.
// RETURN: inflated view.
fun ViewGroup.inflateComponent(component: Component, bus: Bus): View? {
    generateUniqueComponentId(listOf(component))
    initComponentStatusBeforeInflation()
    val view = coreInflateComponent(component, bus)
    removeUnusedComponentViewAfterInflation()
    return view
}

// Component ID has to be unique within a view group, as inflated views are tracked by ID.
// An index is appended to the IDs so that components sharing an ID differ.
private fun ViewGroup.generateUniqueComponentId(components: List<Component>) {
    val targetList = arrayListOf<Component>().apply {
        addAll(components)
    }

    // Each pass suffixes every component sharing the first ID, e.g. [a, b, a] becomes [a_0, b,
    // a_1]. A component whose ID is unique keeps it.
    while (targetList.size > 1) {
        val targetID = targetList[0].id
        var i = 0
        val sameID = targetList.filter { targetID == it.id }
        sameID.forEach {
                    targetList.remove(it)
                    if (sameID.size > 1) it.id = "${it.id}_$i"
                    i++
                }
    }
}

// Prepare view state before list of views are inflated.
private fun ViewGroup.initComponentStatusBeforeInflation() {
    // The tag is absent before the first inflation, so there is nothing to reset.
    val components = getTag(COMPONENTS_TAG_ID) as MutableMap<String, ComponentStatus>?
    components?.apply {
        values.forEach {
            it.viewState = VIEW_STATE_NOT_UPDATED
        }
    }
}

// For components that are not inflated, remove views under view group.
private fun ViewGroup.removeUnusedComponentViewAfterInflation() {
    val componentStatus = getTag(COMPONENTS_TAG_ID) as MutableMap<String, ComponentStatus>?
    componentStatus?.let { status ->
        status.keys.toList().forEach { key ->
            if (status[key]?.viewState == VIEW_STATE_NOT_UPDATED) {
                // The keys are copied first so entries can be removed inside the loop; each
                // removed entry's view is detached too.
                removeView(status.remove(key)?.view)
            }
        }
    }
}

// Inflate component and put under view group.
// NOTE: component would be ignored if it is invalid.
// RETURN: inflated view.
private fun ViewGroup.coreInflateComponent(component: Component, bus: Bus): View? {
    if (component.isValid().not()) {
        return null
    }

    var componentStatus = getTag(COMPONENTS_TAG_ID) as MutableMap<String, ComponentStatus>?
    if (componentStatus == null) {
        componentStatus = mutableMapOf<String, ComponentStatus>()
        setTag(COMPONENTS_TAG_ID, componentStatus)
    }

    var previousStatus = componentStatus[component.id]
    val view: View? = previousStatus?.let { status ->
        status.view.apply {
            // The old view is always detached and added again, so children end up in the order the
            // components were inflated.
            removeView(this)
        }

        // With unchanged content the view is re-added without re-applying the presenter. The
        // return leaves the whole function, so the state is set here rather than below.
        if (status.component.isSameContent(component) == true) {
            status.run {
                viewState = VIEW_STATE_UPDATED
                addView(view)
                return view
            }
        } else if (status.component.isSameViewType(component) == true) {
            // Same view type: the existing view is reused and the new component applied to it.
            status.view
        } else {
            // A layout of NO_LAYOUT_RES means the view is built from the first constructor of viewClass,
            // called with the context.
            if (component.layout != Component.NO_LAYOUT_RES) {
                val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                inflater.inflate(component.layout, this, false)
            } else {
                component.viewClass!!.constructors.first().call(context) as View
            }
        }.apply {
            addView(this)
            (this as ComponentPresenter<Component>).apply(component, bus)
            status.component = component
            status.view = this
        }
    } ?: run {
        if (component.layout != Component.NO_LAYOUT_RES) {
            val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(component.layout, this, false)
        } else {
            component.viewClass?.constructors?.first()?.call(context) as View?
        }.apply {
            this@coreInflateComponent.addView(this)
            (this as ComponentPresenter<Component>).apply(component, bus)
            componentStatus[component.id] = ComponentStatus(component, this)
        }
    }
    // Only existing entries need this; a new ComponentStatus starts as updated.
    previousStatus?.viewState = VIEW_STATE_UPDATED
    return view
}


private fun <T, R> ViewGroup.setComponentsObservable(observable: Observable<T>,
                                                     bus: Bus,
                                                     onNext: ((T, R) -> Unit)? = null,
                                                     inflater: (ViewGroup, T, Bus) -> R) {
    (getTag(COMPONENT_OBSERVABLE_TAG_ID) as ComponentsObservableStatus?)?.let {
        // The same observable instance keeps its subscription. A different one replaces it, so
        // only one stream feeds this view group.
        if (it.observable == observable) {
            return
        } else {
            it.subscription.unsubscribe()
        }
    }

    // Inflation touches views, so items are handled on the main thread.
    val subscription = observable.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val result = inflater(this, it, bus)
                onNext?.invoke(it, result)
            })
    // Released when the view group leaves the window, as when its screen is destroyed.
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit
        override fun onViewDetachedFromWindow(v: View) = subscription.unsubscribe()
    })

    setTag(COMPONENT_OBSERVABLE_TAG_ID, ComponentsObservableStatus(observable, subscription))
}

fun ViewGroup.setSingleComponentObservable(componentObservable: Observable<Component>,
                                           bus: Bus,
                                           onNext: ((Component, View?) -> Unit)? = null) {
    setComponentsObservable<Component, View?>(componentObservable, bus, onNext) { group, component, b -> group.inflateComponent(component, b) }
}

fun ViewGroup.setComponentListObservable(componentListObservable: Observable<List<Component>>,
                                         bus: Bus,
                                         onNext: ((List<Component>, List<View>) -> Unit)? = null) {
    setComponentsObservable<List<Component>, List<View>>(componentListObservable, bus, onNext) { group, components, b -> group.inflateComponentList(components, b) }
}

fun Activity.setContentComponent(component: Component, bus: Bus) {
    // Each call installs a new root, so views tracked under an earlier root are not reused.
    val rootView = FrameLayout(this)
    setContentView(rootView)
    rootView.inflateComponent(component, bus)
}

fun Activity.setContentComponentObservable(componentObservable: Observable<Component>,
                                           bus: Bus,
                                           onNext: ((Component, View?) -> Unit)? = null) {
    val rootView = FrameLayout(this)
    setContentView(rootView)
    rootView.setSingleComponentObservable(componentObservable, bus, onNext)
}

fun Activity.setContentComponentListObservable(componentListObservable: Observable<List<Component>>,
                                               bus: Bus,
                                               onNext: ((List<Component>, List<View>) -> Unit)? = null) {
    val rootView = FrameLayout(this)
    setContentView(rootView)
    rootView.setComponentListObservable(componentListObservable, bus, onNext)
}

fun Fragment.setContentComponent(component: Component, bus: Bus) {
    (view as? ViewGroup?)?.inflateComponent(component, bus)
}

fun Fragment.setContentComponentObservable(componentObservable: Observable<Component>,
                                           bus: Bus,
                                           onNext: ((Component, View?) -> Unit)? = null) {
    (view as? ViewGroup?)?.setSingleComponentObservable(componentObservable, bus, onNext)
}
