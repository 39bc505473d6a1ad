/*
 * Generic base for event callback managers. Each client id maps to one remote callback that is
 * also registered in a RemoteCallbackList. The EventListener from getListener passes every event
 * to the subclass's triggerEvent and ignores errors.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.data.listener.EventListener;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import java.util.HashMap;
import java.util.Map;

public abstract class CallbackManager<RemoteCallback extends IInterface> {

    /**
     * One stored callback per client, kept across re-subscribes until unsubscribe removes it.
     */
    protected Map<Integer, RemoteCallback> mReferenceCallbackMap;
    protected RemoteCallbackList<RemoteCallback> mCallbacks;
    private EventListener eventListener;

    public CallbackManager() {

        mReferenceCallbackMap = new HashMap<>();
        mCallbacks = new RemoteCallbackList<>();
        eventListener = new EventListener() {
            @Override
            public void onEventUpdate(Event event) {
                triggerEvent(event);
            }

            @Override
            public void onError(String error) {

            }
        };
    }

    /**
     * Subclasses deliver the event to callbacks in mCallbacks, on whatever thread the source calls
     * the listener from.
     */
    protected abstract void triggerEvent(Event event);

    /**
     * Null callbacks are ignored; replacing a client's callback leaves the previous one
     * registered.
     */
    public void subscribe(int clientId, RemoteCallback callback) {
        if (callback != null) {
            mReferenceCallbackMap.put(clientId, callback);
            mCallbacks.register(callback);
        }
    }

    public void subscribe(int clientId) {
        if (mReferenceCallbackMap.containsKey(clientId)) {
            this.subscribe(clientId, mReferenceCallbackMap.get(clientId));
        }
    }

    /**
     * @param clientId Client ID
     */
    public void unsubscribe(int clientId) {
        if (mReferenceCallbackMap.containsKey(clientId)) {
            RemoteCallback callback = mReferenceCallbackMap.remove(clientId);
            mCallbacks.unregister(callback);
        }
    }

    public EventListener getListener() {
        return eventListener;
    }
}
