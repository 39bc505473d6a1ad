/*
 * Keeps remote IPesEventCallback clients keyed by an integer reference id and sends reading-light
 * and attendant-call changes to all of them. The inner listener is the entry point: whoever holds
 * the object from getServiceLightEventListener calls it, and it passes each event to every client
 * in the map. Each client is also registered with the RemoteCallbackList base, with its reference
 * id as the cookie. A dead client process therefore comes back through onCallbackDied and is
 * removed from the map by that id.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.listener.Servicelights.ServiceLightEventListener;
import aero.panasonic.inflight.services.ifeservice.aidl.IPesEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServiceLightEventCallbackManager extends RemoteCallbackList<IPesEventCallback> {

    private static final String TAG = ServiceLightEventCallbackManager.class.getSimpleName();

    /**
     * Maps reference id to client and is kept alongside the base list so that clients can be found
     * and removed by id.
     */
    private Map<Integer, IPesEventCallback> callbacks;

    private final ServiceLightEventListener listener = new ServiceLightEventListener() {
        @Override
        public void onPesReadingLightChanged(List<Integer> readingLights) {
            triggerReadingLightsChangedEvents(readingLights);
        }

        @Override
        public void onPesAttendantCallChanged(int attendantCall) {
            triggerAttendantCallChangedEvents(attendantCall);
        }

        @Override
        public void onError(String errorMessage) {

        }
    };

    public ServiceLightEventCallbackManager() {
        callbacks = new HashMap<>();
    }

    public void subscribe(int refId, IPesEventCallback callback) {
    	Log.v(TAG, "subscribe() refId = " + refId);
        callbacks.put(refId, callback);
        // The refId cookie is what onCallbackDied later casts back to int to find the map entry.
        register(callback, refId);
    }

    public void unsubscribe(int refId) {
    	Log.v(TAG, "unsubscribe() refId = " + refId);
        IPesEventCallback callback = callbacks.remove(refId);
        if (callback != null) {
            unregister(callback);
        }
    }

    void triggerAttendantCallChangedEvents(int attendantCall) {
    	Log.v(TAG, "triggerAttendantCallChangedEvents() : " + callbacks.size());
        // Iterates over a copy of the keys because removeCallback deletes from the map during the
        // loop, which would make an iterator over the live key set throw
        // ConcurrentModificationException.
        Iterator<Integer> iterator = new ArrayList<>(callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            int key = iterator.next();
            IPesEventCallback callback = callbacks.get(key);
            try {
                callback.onPesAttendantCallChanged(attendantCall);
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(key);
            }
        }
    }

    void triggerReadingLightsChangedEvents(List<Integer> readingLights) {
    	Log.v(TAG, "triggerReadingLightsChangedEvents(): " + callbacks.size());
        Iterator<Integer> iterator = new ArrayList<>(callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            int key = iterator.next();
            IPesEventCallback callback = callbacks.get(key);
            try {
                // Only the first list element is sent. An empty list throws
                // IndexOutOfBoundsException here, outside the RemoteException catch.
                callback.onPesReadingLightChanged(readingLights.get(0));
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(key);
            }
        }
    }

    private void removeCallback(int refId) {
    	Log.i(TAG,"clear() " + refId);
        unregister(callbacks.remove(refId));
    }

    @Override
    public void onCallbackDied(IPesEventCallback callback, Object cookie) {
        super.onCallbackDied(callback, cookie);
        // The cookie is the boxed Integer refId given to register in subscribe.
        removeCallback((int)cookie);
    }

    @Override
    public void kill() {
        super.kill();
        // super.kill unregisters every client from the base list, and clearing the map keeps the
        // two in step.
        callbacks.clear();
    }

    public ServiceLightEventListener getServiceLightEventListener() {
        return listener;
    }
}
