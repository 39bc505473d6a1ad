package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One system event client of SystemEventsManager: its reference id, its callback and the
 * SystemV1Events ordinals it subscribed to.
 */
public class ListenerDetails {
    private final int refId;
    private final ISystemEventCallback callback;
    private final ArrayList<Integer> subscribedEvents = new ArrayList<>();

    protected ListenerDetails(int refId, ISystemEventCallback callback, List<Integer> subscribedEvents) {
        this.refId = refId;
        this.callback = callback;
        if (subscribedEvents != null) {
            subscribeEvents(new ArrayList<>(subscribedEvents));
        }
    }

    /** Adds the events not yet held, keeping first-subscription order. */
    protected void subscribeEvents(ArrayList<Integer> events) {
        for (Integer event : events) {
            if (!subscribedEvents.contains(event)) {
                subscribedEvents.add(event);
            }
        }
    }

    protected int getRefId() {
        return refId;
    }

    /** The live list: SystemEventsManager removes unsubscribed events from it. */
    protected ArrayList<Integer> getSubscribedEvents() {
        return subscribedEvents;
    }

    protected ISystemEventCallback getCallback() {
        return callback;
    }
}
