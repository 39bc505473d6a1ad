package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class defining the manager class for Seat Pairing listener details for an application
 */
public class SeatPairingEventManager{
    private static final String TAG = SeatPairingEventManager.class.getName();
    private ArrayList<SeatPairingEventListenerDetails> listeners = new ArrayList<>();

    protected SeatPairingEventManager() {

    }

    /**
     * This API adds a seat event listener
     * If listener already exists, the event will be updated.
     * @param  refId Reference ID of the client
     * @param  eventId Event to subscribe
     * @param callback Callback implementation
     */
    protected synchronized void addSeatPairingEventListener(int refId, List<Integer> eventId, ISeatEventCallback callback) {
        // A known refId gets its events merged, but its callback is not replaced.
        Log.v(TAG, "Add SeatPairing manager details: " + refId);
        boolean listenerRegistered = false;
        if (listeners != null) {
            for(SeatPairingEventListenerDetails listener : listeners) {
                if(listener.getRefId() == refId) {
                    Log.d(TAG, "Listener already exists.Update the event list");
                    // The cast throws ClassCastException if the caller passes a List that is not
                    // an ArrayList.
                    listener.subscribeEvents((ArrayList<Integer>) eventId);
                    listenerRegistered = true;
                }
            }
            if(!listenerRegistered) {
                SeatPairingEventListenerDetails details = new SeatPairingEventListenerDetails(refId, callback);
                details.subscribeEvents((ArrayList<Integer>) eventId);
                if(listeners != null)
                    listeners.add(details);
            }
        }
    }

    /**
     * Removes event listener
     * @param  refId Reference ID of the client
     * @param  eventId Events to remove from the listener
     */
    protected synchronized void removeSeatPairingEventListener(int refId, ArrayList<Integer> eventId) {
        // Drops the whole entry for the first matching refId. The removeAll only clears events on
        // the object being removed.
        if (listeners != null) {
            for (Iterator<SeatPairingEventListenerDetails> iter = listeners.iterator(); iter.hasNext();) {
                SeatPairingEventListenerDetails listener = iter.next();
                if (listener != null && listener.getRefId() == refId) {
                    Log.v(TAG, "Removing SeatPairing Listener: " + refId);
                    listener.getSubscribedEvents().removeAll(eventId);
                    iter.remove();
                    return;
                }
            }
        }
    }

    /**
     * Unsubscribe event for listener
     * @param  refId Reference ID of the client
     * @param  eventId Event to unsubscribe
     */
    protected synchronized void unsubscribe(int refId, ArrayList<Integer> eventId) {
        // The listener stays registered even if no events remain after removal.
        if (listeners != null) {
            for(SeatPairingEventListenerDetails listener : listeners) {
                if (listener != null && listener.getRefId() == refId) {
                    Log.v(TAG, "Removing SeatPairing Listener: " + refId);
                    listener.getSubscribedEvents().removeAll(eventId);
                    return;
                }
            }
        }
    }

    /**
     * Unregisters the listener
     * @param  refId Reference ID of the client
     */
    protected synchronized void unregisterSeatPairingEventListener(int refId) {
        Log.v(TAG, "Remove seatpairing manager details: " + refId);
        // Removes only the first entry with the refId. An unknown refId does nothing.
        if (listeners != null) {
            for (Iterator<SeatPairingEventListenerDetails> iter = listeners.iterator(); iter.hasNext();) {
                SeatPairingEventListenerDetails listener = iter.next();
                if (listener != null && listener.getRefId() == refId) {
                    Log.v(TAG, "Removing SeatPairing Listener: " + refId);
                    iter.remove();
                    return;
                }
            }
        }
    }

    /**
     * Method to get active Seat Pairing listener details
     * @return registered listener details
     */
    protected synchronized ArrayList<SeatPairingEventListenerDetails> getListenerDetails() {
        // Returns the live list, not a copy.
        return listeners;
    }

    /**
     * Method to get active Seat Pairing listeners subscribed for the given event
     * @param eventId
     * @return listeners subscribed to the event
     */
    protected synchronized ArrayList<SeatPairingEventListenerDetails>getListenerDetails(int eventId) {
        Log.v(TAG, "Getting details for event: " + eventId);
        ArrayList<SeatPairingEventListenerDetails> returnVal = new ArrayList<>();

        Log.v(TAG, "mListenerDetails: " + listeners);
        for (SeatPairingEventListenerDetails listener : listeners) {
            // The cast holds because subscribedEvents is always the ArrayList created in
            // SeatPairingEventListenerDetails.
            ArrayList<Integer> subscribedEvents = (ArrayList<Integer>) listener.getSubscribedEvents();
            Log.v(TAG, "subscribedEvents: " + subscribedEvents);

            for (Integer id_event : subscribedEvents) {
                // The Integer is unboxed here, so this compares values, not references.
                if (id_event == eventId) {
                    // Each listener is added at most once per event, because its event IDs are
                    // unique.
                    returnVal.add(listener);
                }
            }
        }
        return returnVal;
    }

    /**
     * Method to check if listener is already registered for seat pairing
     * @param refId Reference ID of the client
     * @return true if a listener with the given reference ID is registered
     */
    protected synchronized boolean isListenerRegistered(int refId) {
        boolean res=false;
        for (SeatPairingEventListenerDetails listener : listeners){
            if (refId == listener.getRefId()) {
                Log.v(TAG, "flight data listener registered active ");
                res=true;
            }
        }
        return res;
    }

    /**
     * Get the event that listener has subscribed to
     * @param refId Reference ID of the client
     * @return subscribed events, or null if the listener is not registered
     */
    protected synchronized List<Integer> getSubscribedEventForListener(int refId) {
        // Returns the listener's live event list, or null when the refId is not registered.
        if (listeners != null) {
            for (SeatPairingEventListenerDetails listener : listeners) {
                if (listener != null && listener.getRefId() == refId) {
                    return listener.getSubscribedEvents();
                }
            }
        }
        return null;
    }
}
