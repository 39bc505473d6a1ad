// Stand-in for the redux-style state store library (Suas-like) the legacy Valnovia module is written against;
// no registry serves it. Written from the module's callers: ValnoviaSDKModule, WebMediaReducer, the async loaders
// and ValnoviaWebViewFragment.
package redux

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/** Something plugged into the store that sees every action with the state before and after it. */
interface StoreEnhancer {
    /** Returns false to keep the subscribers of [type] from being told about [after]. */
    fun onAction(action: Action<*>, type: Class<*>, before: Any, after: Any): Boolean = true
}

/**
 * Holds one state per reducer (keyed by the state's class). Actions are reduced on the main thread;
 * subscribers of a state class hear its new value; AsyncActions run with a dispatcher into the store.
 */
class Store internal constructor(
    reducers: List<Reducer<*>>,
    private val enhancers: List<StoreEnhancer>,
) : Dispatcher, StateProvider {

    @Suppress("UNCHECKED_CAST")
    private val reducers = reducers.map { it as Reducer<Any> }
    private val states = LinkedHashMap<Class<*>, Any>().apply {
        this@Store.reducers.forEach { val initial = it.getInitialState(); put(initial.javaClass, initial) }
    }
    private val subscribers = CopyOnWriteArrayList<Pair<Class<*>, StoreSubscriber<Any>>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun <S : Any> getState(type: Class<S>): S? = synchronized(states) { type.cast(states[type]) }

    override fun dispatch(action: Action<*>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { dispatch(action) }
            return
        }
        if (action is AsyncActionWrapper) {
            action.asyncAction.execute(this, this)
            return
        }
        for (reducer in reducers) {
            val type = reducer.getInitialState().javaClass
            val before = synchronized(states) { states[type] } ?: continue
            val after = reducer.reduce(before, action) ?: continue
            synchronized(states) { states[type] = after }
            val notify = enhancers.all { it.onAction(action, type, before, after) }
            if (notify) subscribers.filter { it.first == type }.forEach { it.second.update(after) }
        }
    }

    /** The subscriber hears every later state of [type]; as with Suas's addListener, not the current one. */
    @Suppress("UNCHECKED_CAST")
    fun <S : Any> subscribe(type: Class<S>, subscriber: StoreSubscriber<S>) {
        subscribers.add(type to subscriber as StoreSubscriber<Any>)
    }

    fun unsubscribe(subscriber: StoreSubscriber<*>) {
        subscribers.removeAll { it.second === subscriber }
    }
}
