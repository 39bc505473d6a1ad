package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of system event subscriptions per process. Every operation synchronizes on this
 * instance.
 */
public class SystemEventsManager {

    private final static String TAG = SystemEventsManager.class.getName();

    protected SystemEventsManager() {

    }

    /**
     * list to store the processId, event Id and callback associated with the
     * process
     */
    private ArrayList<ListenerDetails> EventSource = new ArrayList<ListenerDetails>();

    /**
     * Method to add the application to register for system event changes
     *
     * @param processId : Process ID, used to uniquely identify the process
     * @param eventId   : System properties whose value change
     * @param callback  : Callback interface to set the value
     */
    protected synchronized void addSystemEventListener(int processId, List<Integer> eventId,
                                                       ISystemEventCallback callback) {

        boolean exists = false;
        Log.v(TAG, "Add system manager details: " + processId);
        if (EventSource != null) {
            // There is no break, so every entry with this processId has its events updated.
            for (ListenerDetails listenerClient : EventSource) {
                if (listenerClient.getRefId() == processId) {
                    Log.d(TAG, "Listener already exists.Update the event list");
                    // The cast requires an ArrayList; any other List implementation throws
                    // ClassCastException here. The existing callback is kept and the new one is
                    // not stored.
                    listenerClient.subscribeEvents((ArrayList<Integer>) eventId);
                    exists = true;
                }
            }
            if (!exists) {
                ListenerDetails listenerClients = new ListenerDetails(processId, callback,
                        eventId);
                EventSource.add(listenerClients);
            }
        }

    }

    /**
     * Method to remove the application from listening to the system event changes
     *
     * @param processId : Process ID, used to uniquely identify the process
     * @param eventId   : System properties whose value change
     */
    protected synchronized void removeSystemEventListener(int processId, ArrayList<Integer> eventId) {
        // Removal waits until after the loop, because removing from the list inside the for-each
        // would throw ConcurrentModificationException.
        int removeIndex = -1;
        int index = 0;
        if (EventSource != null) {
            for (ListenerDetails listener : EventSource) {

                if (listener == null) {
                    continue;
                }

                // Only the first entry for the process is handled. The entry is dropped only once
                // all of its events have been unsubscribed.
                if (listener.getRefId() == processId) {
                    listener.getSubscribedEvents().removeAll(eventId);
                    if (listener.getSubscribedEvents().size() == 0) {
                        removeIndex = index;
                    }
                    break;
                }
                index++;
            }

            if (removeIndex >= 0) {
                EventSource.remove(removeIndex);
            }
        }
    }

    /**
     * Method to get the listener details
     *
     * @return all registered listeners
     */
    protected synchronized ArrayList<ListenerDetails> getListenerDetails() {
        // Returns the internal list itself, so changes made by the caller alter the registry.
        return EventSource;
    }

    /**
     * Method to get the listener details
     *
     * @return the listeners subscribed to the given event
     */
    protected synchronized ArrayList<ListenerDetails> getListenerDetails(int eventId) {
        Log.v(TAG, "Getting details for event: " + eventId);
        ArrayList<ListenerDetails> listenerDetailsForEvent = new ArrayList<ListenerDetails>();
        Log.v(TAG, "mListenerDetails: " + EventSource);
        for (ListenerDetails listenerClient : EventSource) {
            ArrayList<Integer> subscribedEvents = listenerClient.getSubscribedEvents();
            Log.v(TAG, "subscribedEvents: " + subscribedEvents);
            // A listener whose list holds the same id twice, e.g. [5, 5] for eventId 5, is added
            // to the result twice.
            for (Integer event : subscribedEvents) {
                // event is unboxed for the comparison, so a null entry in the list throws
                // NullPointerException.
                if (event == eventId) {
                    listenerDetailsForEvent.add(listenerClient);
                }
            }
        }
        return listenerDetailsForEvent;
    }

    /**
     * Method to check if listener is still registered
     *
     * @param refID : Process ID, used to uniquely identify the process
     * @return if the listenr is still registred or not
     */
    protected synchronized boolean isListenerRegistered(int refID) {
        boolean isRegistered = false;
        // Scans every entry; the result is true if any of them matches.
        for (ListenerDetails listenerClient : EventSource) {
            if (refID == listenerClient.getRefId()) {
                isRegistered = true;
                Log.v(TAG, "listener registered active ");
            }
        }
        return isRegistered;
    }

}
