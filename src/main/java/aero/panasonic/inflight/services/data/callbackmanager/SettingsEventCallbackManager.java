/*
 * Holds remote ISettingsEventCallback clients by integer reference id and broadcasts settings
 * changes to all of them: capsense proximity, seat rating, accessibility mode, fallback, VLS
 * fallback, streamers and redundancy status. Events arrive through the inner SettingsEventListener
 * exposed by getSettingsEventListener. Each of its methods calls one trigger method, which walks a
 * snapshot of the client ids and invokes the matching callback. Every client is tracked twice, in
 * the id map and in the RemoteCallbackList base with its id as cookie, and unsubscribe,
 * removeCallback, onCallbackDied and kill each update both. A client whose call throws
 * RemoteException is dropped at once.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.listener.settings.SettingsEventListener;
import aero.panasonic.inflight.services.ifeservice.aidl.ISettingsEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SettingsEventCallbackManager extends RemoteCallbackList<ISettingsEventCallback> {

    private static final String TAG = SettingsEventCallbackManager.class.getSimpleName();

    /**
     * Maps reference id to client. Subscribing again with an id already present replaces its map
     * entry.
     */
    private Map<Integer, ISettingsEventCallback> callbacks;

    /**
     * Each override maps one-to-one to a trigger method. onCapsenseStateChanged is the only one
     * that forwards a value to clients.
     */
    private final SettingsEventListener listener = new SettingsEventListener() {

        @Override
        public void onCapsenseStateChanged(boolean isNearby) {
            triggerCapsenseStateChangedEvents(isNearby);
        }

        @Override
        public void onSeatRatingSettingChanged() {
            triggerSeatRatingChangedEvents();
        }

        @Override
        public void onAccessibilityModeChanged() {
            triggerAccessibilityModeChangedEvents();
        }

        @Override
        public void onFallbackStatusChanged() {
            triggerFallbackStatusChangedEvents();
        }

        @Override
        public void onVlsFallbackStatusChanged() {
            triggerVlsFallbackStatusChangedEvents();
        }

        @Override
        public void onStreamersStatusChanged() {
            triggerStreamersStatusChangedEvents();
        }

        @Override
        public void onRedundancyStatusChanged() {
            triggerRedundancyStatusChangedEvents();
        }

        @Override
        public void onError(String errorMessage) {

        }
    };

    public SettingsEventCallbackManager() {
        callbacks = new HashMap<Integer, ISettingsEventCallback>();
    }

    public void subscribe(int refId, ISettingsEventCallback callback) {
    	Log.v(TAG, "subscribe() refId = " + refId + ", count: "+callbacks.size());
        callbacks.put(refId, callback);
        // The id is stored as the base-list cookie so that onCallbackDied can map a dead binder
        // back to its map key.
        register(callback, refId);
    }

    public void unsubscribe(int refId) {
    	Log.v(TAG, "unsubscribe() refId = " + refId);
        // An unknown id makes remove return null, so nothing is unregistered and the call does
        // nothing.
        ISettingsEventCallback callback = callbacks.remove(refId);
        if (callback != null) {
            unregister(callback);
        }
    }

    void triggerCapsenseStateChangedEvents(boolean isNearby) {
    	Log.v(TAG, "triggerCapsenseStateChangedEvents() "+isNearby);
        // Loops over a copied key list because removeCallback deletes from callbacks during the
        // loop, and iterating the live key set would then throw ConcurrentModificationException.
        Iterator<Integer> iterator = new ArrayList<>(callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            int key = iterator.next();
            ISettingsEventCallback callback = callbacks.get(key);
            try {
                callback.onCapsenseStateChanged(isNearby);
            } catch (RemoteException e) {
                e.printStackTrace();
                // A RemoteException means the client can no longer be reached. Removing it here
                // stops later events from trying it again, and the loop carries on with the
                // remaining ids.
                removeCallback(key);
            }
        }
    }

    /**
     * Uses the same snapshot-and-drop pattern as the capsense trigger but passes no argument. The
     * other no-argument triggers below work the same way.
     */
    void triggerSeatRatingChangedEvents() {
    	Log.v(TAG, "triggerSeatRatingChangedEvents() ");
        Iterator<Integer> iterator = new ArrayList<>(callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            int key = iterator.next();
            ISettingsEventCallback callback = callbacks.get(key);
            try {
                callback.onSeatRatingSettingChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(key);
            }
        }
    }

    void triggerAccessibilityModeChangedEvents() {
    	Log.v(TAG, "triggerAccessibilityModeChangedEvents() ");
        Iterator<Integer> iterator = new ArrayList<>(callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            int key = iterator.next();
            ISettingsEventCallback callback = callbacks.get(key);
            try {
                callback.onAccessibilityModeChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(key);
            }
        }
    }

    void triggerFallbackStatusChangedEvents() {
    	Log.v(TAG, "triggerFallbackStatusChangedEvents() ");
        Iterator<Integer> iterator = new ArrayList<>(callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            int key = iterator.next();
            ISettingsEventCallback callback = callbacks.get(key);
            try {
                callback.onFallbackStatusChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(key);
            }
        }
    }

    void triggerRedundancyStatusChangedEvents() {
    	Log.v(TAG, "triggerRedundancyStatusChangedEvents() ");
        Iterator<Integer> iterator = new ArrayList<>(callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            int key = iterator.next();
            ISettingsEventCallback callback = callbacks.get(key);
            try {
                callback.onRedundancyStatusChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(key);
            }
        }
    }

    void triggerStreamersStatusChangedEvents() {
    	Log.v(TAG, "triggerStreamersStatusChangedEvents() ");
        Iterator<Integer> iterator = new ArrayList<>(callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            int key = iterator.next();
            ISettingsEventCallback callback = callbacks.get(key);
            try {
                callback.onStreamersStatusChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(key);
            }
        }
    }

    void triggerVlsFallbackStatusChangedEvents() {
    	Log.v(TAG, "triggerVlsFallbackStatusChangedEvents() ");
        Iterator<Integer> iterator = new ArrayList<>(callbacks.keySet()).iterator();
        while (iterator.hasNext()) {
            int key = iterator.next();
            ISettingsEventCallback callback = callbacks.get(key);
            try {
                callback.onVlsFallbackStatusChanged();
            } catch (RemoteException e) {
                e.printStackTrace();
                removeCallback(key);
            }
        }
    }

    /**
     * Drops the id from the map and the base list together. It is reached both from the trigger
     * loops and from onCallbackDied.
     */
    private void removeCallback(int refId) {
    	Log.i(TAG,"clear() " + refId);
        unregister(callbacks.remove(refId));
    }

    @Override
    public void onCallbackDied(ISettingsEventCallback callback, Object cookie) {
        super.onCallbackDied(callback, cookie);
        // The cookie is the Integer refId passed to register, unboxed back to int.
        removeCallback((int) cookie);
    }

    @Override
    public void kill() {
        super.kill();
        // super.kill unregisters all clients from the base list, and the map is cleared to match.
        callbacks.clear();
    }

    /**
     * Returns the single listener instance created with this manager; every listener-driven
     * notification goes through it.
     */
    public SettingsEventListener getSettingsEventListener() {
        return listener;
    }
}
