package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Manager class for Flight Map Image events.
 */
public class FlightMapImageEventManager{

    private static final String TAG = FlightMapImageEventManager.class.getName();

    /**
     * Single shared instance. It stays null until initInstance runs, and nothing shown clears it.
     */
    private static FlightMapImageEventManager instance;

    private ArrayList<FlightMapImageEventListenerDetails> listeners = new ArrayList<>();

    private FlightMapImageEventManager() {

    }

    protected synchronized static void initInstance() {
        if(instance == null) {
            instance = new FlightMapImageEventManager();
        }
    }

    /**
     * Returns null if initInstance has not been called yet.
     */
    public synchronized static FlightMapImageEventManager getInstance() {
        return instance;
    }

    /**
     * This API adds a flight map image event listener
     * If listener already exists, nothing is added.
     * @param  refId Reference ID of the client
     * @param callback Callback implementation
     */
    protected synchronized void addFlightMapImageEventListener(int refId, IFlightMapImageEventCallback callback) {
        Log.v(TAG, "Add flightMapImage manager details: " + refId);
        // Keyed by refId. A second add with a known refId keeps the existing entry and its old
        // callback; the new callback is dropped.
        boolean listenerRegistered = false;
        if (listeners != null) {
            for(FlightMapImageEventListenerDetails flightMapImage :listeners) {
                if(flightMapImage.getRefId() == refId) {
                    // Listener already exists
                    Log.d(TAG, "Listener already exists.");
                    listenerRegistered = true;
                }
            }
            if(!listenerRegistered) {
                FlightMapImageEventListenerDetails details = new FlightMapImageEventListenerDetails(refId, callback);
                // Listener not registered. Add a new listener
                if(listeners != null)
                    listeners.add(details);
            }
        }
    }

    /**
     * Removes only the first entry whose refId matches. An unknown refId leaves the list
     * unchanged.
     */
    protected synchronized void removeFlightMapImageEventListener(int ref) {
        if (listeners != null) {
            Iterator iterator;
            for (iterator = listeners.iterator(); iterator.hasNext(); ) {
                FlightMapImageEventListenerDetails next = (FlightMapImageEventListenerDetails) iterator.next();
                if (next != null && (next.getRefId()) == ref) {
                    Log.v(TAG, "Removing FlightData Listener: " + ref);
                    iterator.remove();
                    return;
                }
            }
        }
    }

    /**
     * Method to get active FlightMapImage listener details
     * @return registered listener details
     */
    protected synchronized ArrayList<FlightMapImageEventListenerDetails> getListenerDetails() {
        // Returns the live list, not a copy. Removing through its iterator, as the multi-map
        // handler does, changes the registry itself.
        return listeners;
    }

    /**
     * Method to check if listener is already registered for flight map image
     * @return true if a listener with the given reference ID is registered
     */
    protected synchronized boolean isListenerRegistered(int refId) {
        // Scans the whole list, so it returns true if any entry has the refId.
        boolean res=false;
        for (FlightMapImageEventListenerDetails flightMapImage : listeners){
            if (refId == flightMapImage.getRefId()) {
                Log.v(TAG, "flight Map Image listener registered active ");
                res=true;
            }
        }
        return res;
    }

    /**
     * Method to update FlightMapImage Active Listener status
     * @param refId
     */

    protected synchronized void updateFlightMapImageState(int refId, boolean state) {
        // Changes only the first matching entry. An unknown refId is ignored without error.
        if(listeners != null) {
            for (FlightMapImageEventListenerDetails flightMapImage : listeners) {
                if (flightMapImage != null && (flightMapImage.getRefId() == refId)) {
                    // Update the listener
                    Log.v(TAG, "Before updating FlightMapImage state: " + flightMapImage.isActive());
                    flightMapImage.setActive(state);
                    Log.v(TAG, "After updating FlightMapImage state: " + flightMapImage.isActive());
                    break;
                }
            }
        }
    }
}
