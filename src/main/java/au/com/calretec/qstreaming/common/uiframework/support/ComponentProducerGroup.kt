/*
 * Builds one component list from this producer's own elements and its children's lists, using the
 * subclass's onComposeComponents. Before its own elements are created, it sets the composing flag.
 * Afterwards it starts each child, gives each child a fresh stream, and hands those streams to the
 * subclass. The result is what getDisplayElements returns. The group reports refreshing while it
 * is composing or while any non-independent child is refreshing.
 */
package au.com.calretec.qstreaming.common.uiframework.support

import au.com.calretec.qstreaming.QEntertainmentApp
import au.com.calretec.qstreaming.common.uiframework.Component
import kotlin.reflect.KClass
import rx.Observable
import rx.subjects.BehaviorSubject

abstract class ComponentProducerGroup<T> : ComponentProducer<T>() {

    protected val childrenInfos = mutableMapOf<ComponentProducer<Any>, ChildInfo>()

    protected var composedElementsBehavior: BehaviorSubject<List<Component>> = BehaviorSubject.create()

    protected var isComposingBehavior: BehaviorSubject<Boolean> = BehaviorSubject.create()

    abstract fun onComposeComponents(components: Observable<List<Component>>, childComponentLists: Map<ComponentProducer<Any>, Observable<List<Component>>>, ): Observable<List<Component>>

    override fun onBeforeCreateDisplayElements(startingObject: T) {
        isComposingBehavior.onNext(true)
    }

    override fun onAfterCreateDisplayElements(startingObject: T, components: List<Component>): List<Component> {
        composeFinalComponentList()
        return components
    }

    private fun composeFinalComponentList() {
        runChildren()

        // This map is built after runChildren because that call replaces each child's subject;
        // reading the subjects earlier would give the subclass streams that never emit.
        val childComponentLists = mutableMapOf<ComponentProducer<Any>, Observable<List<Component>>>()
        for ((key, value) in childrenInfos) {
            childComponentLists[key] = value.componentsBehavior.asObservable()
        }

        // Each composed list goes to composedElementsBehavior, but only completion of the composed
        // stream clears the composing flag.
        compositeSubscription.add(onComposeComponents(super.getDisplayElements().asObservable(), childComponentLists).subscribe({
            composedElementsBehavior.onNext(it)
        }, {
            logger.w(TAG_NAME, "error composing elements", it)
            emitError(it)
        }, {
            isComposingBehavior.onNext(false)
        }))
    }

    private fun runChildren() {
        for ((child, c) in childrenInfos) {
            child.go()

            c.componentsBehavior = BehaviorSubject.create()

            // The child's component stream completes once the child stops refreshing.
            compositeSubscription.add(Observable.combineLatest(child.getDisplayElements(), child.isRefreshing(), { a, b ->
                Pair(a, b)
            }).subscribe { (components, isRefreshing) ->
                c.componentsBehavior.onNext(components)
                // The first pair that is not refreshing completes the subject, and later values
                // are dropped. For example, (A, true) then (B, false) delivers A, then B, then
                // completes.
                if (!isRefreshing) {
                    c.componentsBehavior.onCompleted()
                }
            })
        }
    }

    protected data class ChildInfo(var componentsBehavior: BehaviorSubject<List<Component>>)

    fun getComponentProducer(kClass: KClass<T>, tag: String): ComponentProducer<Any> {
        /**
         * Returns a matching existing child; otherwise it builds an instance with the class's
         * first constructor, called with no arguments, and injects it. The new instance is not
         * added to the children.
         */
        var cp = children.find { it.tag == tag && kClass.isInstance(it) }
        if (cp == null) {
            cp = kClass.constructors.first().call() as ComponentProducer<Any>
            QEntertainmentApp.getCurrentActivityComponent().inject(cp)
        }
        return cp
    }

    fun setChidren(children: List<ComponentProducer<Any>>) {
        childrenInfos.clear()
        children.forEach {
            add(it)
        }
    }

    val children: List<ComponentProducer<Any>> get() = childrenInfos.map { it.key }

    protected fun add(child: ComponentProducer<Any>): Boolean {
        // A duplicate returns false, so each child is attached at most once.
        if (childrenInfos.containsKey(child)) return false
        child.attach(this)
        childrenInfos[child] = ChildInfo(BehaviorSubject.create())
        return true
    }

    protected fun remove(child: ComponentProducer<*>): Boolean {
        if (childrenInfos.containsKey(child)) {
            child.detach()
            childrenInfos.remove(child)
            return true
        }
        return false
    }

    override fun refresh(startingObject: T): Observable<Unit?> {
        // Children are reset before this producer refreshes itself.
        for (c in childrenInfos.keys) c.reset()
        return super.refresh(startingObject)
    }

    override fun isRefreshing(startingObject: T): Observable<Boolean> {
        val statuses =
            children.filterNot { it.isIndependent }.map { it.isRefreshing() } + listOf(isComposingBehavior.asObservable())
        // Emits true while any source is true. combineLatest waits for every source's first value,
        // and isComposingBehavior starts empty, so nothing emits before the first composing pass.
        return Observable.combineLatest(statuses) { it.any { s -> s == true } }.distinctUntilChanged()
    }

    override fun getErrors(): Observable<Throwable> {
        return Observable.merge(children.map { it.getErrors() } + listOf(super.getErrors()))
    }

    override fun getDisplayElements(): Observable<List<Component>> {
        return composedElementsBehavior.asObservable().distinctUntilChanged()
    }
}
