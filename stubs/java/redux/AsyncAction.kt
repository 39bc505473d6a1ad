// Stand-in for the redux-style state store library (Suas-like) the legacy Valnovia module is written against;
// no registry serves it. Written from the module's callers: ValnoviaSDKModule, WebMediaReducer, the async loaders
// and ValnoviaWebViewFragment.
package redux

/** Reads the current state of a given type held by the store. */
interface StateProvider {
    fun <S : Any> getState(type: Class<S>): S?
}

/** Sends actions to the store. */
fun interface Dispatcher {
    fun dispatch(action: Action<*>)
}

/** Work run off the reducers (e.g. a network request) that dispatches actions as it goes. */
fun interface AsyncAction {
    fun execute(dispatcher: Dispatcher, getState: StateProvider)
}

/** The action the store recognises as "run this AsyncAction". */
class AsyncActionWrapper(val asyncAction: AsyncAction) : Action<AsyncAction>("async_action", asyncAction)

/** Wraps an AsyncAction so that it can be dispatched. */
fun AsyncAction.toAsync(): Action<*> = AsyncActionWrapper(this)

/** Receives the new state of the type it subscribed to. */
interface StoreSubscriber<S> {
    fun update(state: S)
}
