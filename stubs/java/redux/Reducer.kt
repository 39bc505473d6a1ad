// Stand-in for the redux-style state store library (Suas-like) the legacy Valnovia module is written against;
// no registry serves it. Written from the module's callers: ValnoviaSDKModule, WebMediaReducer, the async loaders
// and ValnoviaWebViewFragment.
package redux

/** Turns one state and an action into the next state, or null when the action does not concern it. */
abstract class Reducer<S : Any> {
    abstract fun getInitialState(): S
    abstract fun reduce(state: S, action: Action<*>): S?
}
