package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.ISeatEventCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Class defining the Seat Pairing listener details for an application
 */
public class SeatPairingEventListenerDetails {
    private int refId;
    private ISeatEventCallback callback;
    /**
     * Each event ID is held at most once, because subscribeEvents skips duplicates.
     */
    private List<Integer> subscribedEvents = new ArrayList<>();

    protected SeatPairingEventListenerDetails(int refId, ISeatEventCallback callback) {
        this.refId = refId;
        this.callback = callback;
    }

    /**
     * This API sets the seat event callback of the listener
     * @param callback Callback implementation
     */
    protected void addCallback(ISeatEventCallback callback) {
        this.callback = callback;
    }

    /**
     * Adds events to subscribe to the listener
     * @param eventList Events to subscribe
     */
    protected void subscribeEvents(ArrayList<Integer> eventList) {
        // Merges without duplicates: [1,2] followed by [2,3] gives [1,2,3]. A null eventList
        // throws NullPointerException.
        for (Integer id : eventList) {
            if (!subscribedEvents.contains(id)) {
                subscribedEvents.add(id);
            }
        }
    }

    protected int getRefId() {
        return refId;
    }

    /**
     * Returns the live list. The manager's removeAll calls change this listener's subscriptions
     * directly.
     */
    protected List<Integer> getSubscribedEvents() {
            return subscribedEvents;
    }

    protected ISeatEventCallback getCallback() {
        return callback;
    }
}
