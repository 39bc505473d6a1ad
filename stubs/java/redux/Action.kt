// Stand-in for the redux-style state store library (Suas-like) the legacy Valnovia module is written against;
// no registry serves it. Written from the module's callers: ValnoviaSDKModule, WebMediaReducer, the async loaders
// and ValnoviaWebViewFragment.
package redux

/** An action sent to the store: a type name and the value it carries. */
open class Action<T>(val actionType: String, val data: T? = null) {
    override fun toString(): String = "Action($actionType, $data)"
}
