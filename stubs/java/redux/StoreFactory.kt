// Stand-in for the redux-style state store library (Suas-like) the legacy Valnovia module is written against;
// no registry serves it. Written from the module's callers: ValnoviaSDKModule, WebMediaReducer, the async loaders
// and ValnoviaWebViewFragment.
package redux

import android.content.Context
import android.util.Log

/** Builds a [Store] from its reducers and enhancers. */
object StoreFactory {
    fun builder(vararg reducers: Reducer<*>): Builder = Builder(reducers.toList())

    class Builder internal constructor(private val reducers: List<Reducer<*>>) {
        private val enhancers = mutableListOf<StoreEnhancer>()
        fun withEnhancers(vararg enhancers: StoreEnhancer): Builder = apply { this.enhancers += enhancers }
        fun build(): Store = Store(reducers, enhancers)
    }
}

/** Default options: subscribers are told only when the reduced state differs from the one before. */
class StoreOptions : StoreEnhancer {
    override fun onAction(action: Action<*>, type: Class<*>, before: Any, after: Any): Boolean = before != after
}

/** Logs each action and the state it produced (tag: the app's package). */
class StoreLogger(context: Context) : StoreEnhancer {
    private val tag = context.packageName.takeLast(23)
    override fun onAction(action: Action<*>, type: Class<*>, before: Any, after: Any): Boolean {
        Log.d(tag, "${action.actionType} -> $after")
        return true
    }
}
