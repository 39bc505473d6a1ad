/*
 * Holds one flight data subscriber: a reference id fixed at construction, a replaceable callback
 * and a growing list of event ids that FlightDataEventManager looks up by refId and edits in
 * place.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * FlightDataEventListenerDetails holds the flight data details such as refid,callback,subscribedEvents.
 */
public class FlightDataEventListenerDetails {

    private int refId;
    private IFlightDataEventCallback callback;
    private ArrayList<Integer> subscribedEvents;

    protected FlightDataEventListenerDetails(int refId, IFlightDataEventCallback callback,
            List<Integer> subscribedEvents) {
        this.refId = refId;
        this.callback = callback;
        // The cast needs an ArrayList, and the caller's list itself is kept, so later changes
        // through either reference show in both.
        this.subscribedEvents = (ArrayList<Integer>) subscribedEvents;
    }

    protected void addCallback(IFlightDataEventCallback callback) {
        this.callback = callback;
    }

    protected void subscribeEvents(ArrayList<Integer> events) {
        for (Integer event : events) {
            // Skips ids already present, including repeats within events: adding [3, 3] to [1]
            // gives [1, 3].
            if (!this.subscribedEvents.contains(event)) {
                subscribedEvents.add(event);
            }
        }
    }

    protected int getRefId() {
        return refId;
    }

    protected ArrayList<Integer> getSubscribedEvents() {
        return subscribedEvents;
    }

    protected IFlightDataEventCallback getCallback() {
        return callback;
    }
}
