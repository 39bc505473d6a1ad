/*
 * Tracks remote ISystemEventCallback clients by integer reference id, along with which system
 * events each one wants. PA and decompression status changes go only to the ids subscribed to that
 * event. Two maps share the state: callbacks holds the client for each id, and eventSubscribers
 * holds, for each event key, the set of ids listening. A client stays registered while any event
 * set still contains its id; unsubscribe removes the id from the named events, and removeIfUnused
 * then drops the client once no set holds it. Dead or failing clients are removed from both maps
 * and from the RemoteCallbackList base.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.listener.SystemEventListener;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SystemEventCallbackManager extends RemoteCallbackList<ISystemEventCallback> {

	private static final String TAG = SystemEventCallbackManager.class.getSimpleName();

	private Map<Integer, ISystemEventCallback> callbacks;
	/**
	 * Maps event key to subscribed refIds. Notification looks keys up by SystemV1Events ordinal,
	 * so subscribe must be given ordinals for events to be delivered.
	 */
	private Map<Integer, Set<Integer>> eventSubscribers;

	private final SystemEventListener listener = new SystemEventListener() {
		@Override
		public void onPaStatusChanged(int paStatus) {
			notifyPaStatusChanged(paStatus);
		}

		@Override
		public void onDecompressionStatusChanged(boolean decompressionStatus) {
			notifyDecompressionStatusChanged(decompressionStatus);
		}

		@Override
		public void onError(String errorMessage) {

		}
	};

	public SystemEventCallbackManager() {
		callbacks = new HashMap<>();
		eventSubscribers = new HashMap<>();
	}

	public void subscribe(int refId, List<Integer> events, ISystemEventCallback callback) {
		Log.v(TAG, "subscribe() refId = "+refId + ", events = " + events.toString());
		for (Integer event : events) {
			if (!eventSubscribers.containsKey(event)) {
				eventSubscribers.put(event, new HashSet<Integer>());
			}
			eventSubscribers.get(event).add(refId);
		}
		callbacks.put(refId, callback);
		// Subscribing an existing id again with more events adds it to more sets and replaces its
		// client entry.
		register(callback, refId);
	}

	public void unsubscribe(int refId, List<Integer> events, ISystemEventCallback callback) {
		Log.v(TAG, "unsubscribe() refId = "+refId + ", events = " + events.toString());
		for (Integer event : events) {
			if (eventSubscribers.containsKey(event)) {
				eventSubscribers.get(event).remove(refId);
				if (eventSubscribers.get(event).isEmpty()) {
					eventSubscribers.remove(event);
				}
			}
		}
		// Runs after the sets are updated so that an id still listed under some other event keeps
		// its client. Example: id 5 is on PA and DECOMPRESSION, and unsubscribe with [PA] leaves
		// it in the DECOMPRESSION set, so the client stays.
		removeIfUnused(refId);
		if (callback != null) {
			try {
			    // The acknowledgement goes to the callback passed in, not the one stored in the
			    // map, and is sent even when the id had no subscriptions.
			    callback.onUnsubscribeDone();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
	}
	
	private void removeIfUnused(int refId) {
		Collection<Set<Integer>> collections = eventSubscribers.values();
		boolean foundAny = false;
		for (Set<Integer> collection : collections) {
			if (collection.contains(refId)) {
				foundAny = true;
				break;
			}
		}
		if (!foundAny) {
			ISystemEventCallback removed = callbacks.remove(refId);
			if (removed != null) {
				unregister(removed);
			}
		}
	}

	void notifyPaStatusChanged(int status) {
		Log.v(TAG, "triggerPaEvent() "+status);
		if (eventSubscribers.containsKey(SystemV1Events.PA.ordinal())) {
			if (eventSubscribers.get(SystemV1Events.PA.ordinal()) != null) {
				// Copies the set before looping because removeCallback removes ids from it when a
				// call fails.
				Iterator<Integer> iterator = new ArrayList<>(eventSubscribers.get(SystemV1Events.PA.ordinal())).iterator();
				while (iterator.hasNext()) {
					int key = iterator.next();
					ISystemEventCallback callback = callbacks.get(key);
					try {
						callback.onPaStatusChanged(status);
					} catch (RemoteException e) {
						e.printStackTrace();
						removeCallback(key);
					}
				}
			}
		}
	}

	void notifyDecompressionStatusChanged(boolean status) {
		Log.v(TAG, "triggerDecompressionChangedEvent() "+status);
		if (eventSubscribers.containsKey(SystemV1Events.DECOMPRESSION.ordinal())) {
			if (eventSubscribers.get(SystemV1Events.DECOMPRESSION.ordinal()) != null) {
				Iterator<Integer> iterator = new ArrayList<>(eventSubscribers.get(SystemV1Events.DECOMPRESSION.ordinal())).iterator();
				while (iterator.hasNext()) {
					int key = iterator.next();
					ISystemEventCallback callback = callbacks.get(key);
					try {
						callback.onDecompressionStatusChanged(status);
					} catch (RemoteException e) {
						e.printStackTrace();
						removeCallback(key);
					}
				}
			}
		}
	}

	private void removeCallback(int refId) {
		Log.i(TAG,"clear() " + refId);
		unregister(callbacks.remove(refId));
		// Sets emptied here stay in the map, so a later notify finds the key and loops over an
		// empty set.
		for (Set<Integer> refIds : eventSubscribers.values()) {
			refIds.remove(refId);
		}
	}
	
	@Override
	public void onCallbackDied(ISystemEventCallback callback, Object cookie) {
		super.onCallbackDied(callback, cookie);
		// The cookie is the Integer refId handed to register in subscribe.
		removeCallback((int)cookie);
	}

	@Override
	public void kill() {
		super.kill();
		callbacks.clear();
		eventSubscribers.clear();
	}

	public SystemEventListener getSystemEventListener() {
		return listener;
	}
}
