package aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager;

import aero.panasonic.inflight.services.user.utils.RemoteMessageReceivedListener;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton that keeps weakly referenced listeners, keyed by a subscription id, and
 * notifies them when remote favorites change.
 */
public class FavoritesSyncNotificationManager {

    private static final String TAG = "FavoritesSyncNotificationManager";

    private static FavoritesSyncNotificationManager instance = null;
    /**
     * Weak references keep subscribing from holding a listener alive. ConcurrentHashMap lets the
     * notify loop remove entries while iterating without a ConcurrentModificationException.
     */
    private Map<Integer, WeakReference<RemoteMessageReceivedListener>> listeners;

    private FavoritesSyncNotificationManager() {
        listeners = new ConcurrentHashMap<>();
    }

    /**
     * Gets the singleton instance of FavoritesSyncNotificationManager. If the instance is
     * null, a new instance is created.
     * @return the `FavoritesSyncNotificationManager` singleton instance
     */
    public static synchronized FavoritesSyncNotificationManager getInstance() {
        // getInstance is synchronized, so concurrent first calls create only one instance.
        if (instance == null) {
            instance = new FavoritesSyncNotificationManager();
        }

        return instance;
    }

    /**
     * Subscribes the listener to the internal listeners map using the given id as
     * the key for the map.
     * @param id the identifier of the subscription request
     * @param listener the listener to add to the subscribers list
     */
    public void subscribe(int id, RemoteMessageReceivedListener listener){
        Log.v(TAG, "subscribe() refId = " + id + ", count: " + listeners.size());
        // Subscribing again with the same id replaces the earlier listener.
        this.listeners.put(id, new WeakReference<>(listener));
    }

    /**
     * Removes the listener from the subscribers list using the given identifier as the key
     * for the listeners map.
     * @param id the identifier of the subscription request
     */
    public void unsubscribe(int id){
        Log.v(TAG, "unsubscribe() refId = " + id);
        this.listeners.remove(id);
    }

    /**
     * Notifies all subscribed listeners that a remote change in the favorites has taken place.
     *
     * @param eventData the event's data
     */
    public void triggerRemoteFavoritesChangedEvents(Bundle eventData) {

        Log.v(TAG, "triggerRemoteFavoritesChangedEvents() " + eventData);

        Iterator iterator = listeners.keySet().iterator();
        while (iterator.hasNext()) {
            int currentKey = (Integer) iterator.next();
            Log.v(TAG, "notifyRemoteFavoritesChangedEvent() " + eventData);
            // Listeners that have been garbage collected are skipped but stay in the map.
            if (listeners != null && listeners.get(currentKey).get() != null)
                try {
                    listeners.get(currentKey).get().onRemoteMessageReceived(eventData);
                } catch (Exception e) {
                    Log.e(TAG, "notifyRemoteFavoritesChangedEvent() " + e.getMessage());
                    // Remove failing listener
                    Log.i(TAG, "clear() " + currentKey);
                    // A listener that throws is removed so later events skip it. The remaining
                    // listeners still receive this event.
                    listeners.remove(currentKey).get();
                }
        }
    }
}
