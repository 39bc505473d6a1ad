package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * FlightDataEventManager maintain all active subscribers of FlightData Service and indexed by using
 * the client reference Id. Based on client reference id and eventIds, it will add and remove the
 * clients.
 */
public class FlightDataEventManager {

	private static final String TAG = FlightDataEventManager.class.getCanonicalName();
	/**
	 * Every method that touches this list is synchronized on the manager.
	 */
	private ArrayList<FlightDataEventListenerDetails> listenerDetails;

    protected FlightDataEventManager() {
        listenerDetails = new ArrayList<>();
    }

    /**
     * This method registers the subscriber with refId, eventIds and callback to receive the data
     * and store details in Arraylist as FlightDataEventListenerDetails.
     * @param refId client reference id
     * @param eventIds events on which subscriber value will be updated.
     * @param callback AIDL's callback used for returning status and values to the client.
     */
    protected synchronized void addFlightDataEventListener(final int refId, final List<Integer>
            eventIds, final IFlightDataEventCallback callback) {

        // The loop does not break, so every entry with this refId gets the new events.
        boolean listenerExists = false;
        Log.v(TAG, "Add flightdata manager details: " + refId);
        for (FlightDataEventListenerDetails listenerDetails : listenerDetails) {
            if (listenerDetails.getRefId() == refId) {
                Log.d(TAG, "Listener already exists.Update the event list");
                // eventIds must be an ArrayList for this cast. For an existing listener the passed
                // callback is ignored, and the original one stays.
                listenerDetails.subscribeEvents((ArrayList<Integer>) eventIds);
                listenerExists = true;
            }
        }
        if (!listenerExists) {
            FlightDataEventListenerDetails listenerDetail = new FlightDataEventListenerDetails
                    (refId, callback, eventIds);
            if (listenerDetails != null) {
                listenerDetails.add(listenerDetail);
            }
        }
    }

    /**
     * This method unregisters the subscribers from listenerdetails and removes associated
     * subscriber details with eventid.
     * @param refId client reference id
     * @param eventIds events on which subscriber value will be updated.
     */
    protected synchronized void removeFlightDataEventListener(int refId, ArrayList<Integer> eventIds) {
        if (listenerDetails != null) {
            Iterator<FlightDataEventListenerDetails> iterator = listenerDetails.iterator();
            FlightDataEventListenerDetails listener;
            while (iterator.hasNext()) {
                listener = iterator.next();
                if (listener != null && listener.getRefId() == refId) {
                    // Removes only the first entry with this refId because of the break. For
                    // example, events [1, 2] minus [2] leave [1], while minus [1, 2] removes the
                    // listener.
                    listener.getSubscribedEvents().removeAll(eventIds); // If empty the whole
                    // client will be removed
                    //list
                    if (listener.getSubscribedEvents().size() == 0) {
                        Log.v(TAG, "Removing FlightData Listener: " + refId);
                        iterator.remove();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns the live list. Callers iterating it afterwards are outside this lock.
     */
    protected synchronized ArrayList<FlightDataEventListenerDetails> getListenerDetails(){
		return listenerDetails;
	}

    /**
     * Getter API which returns the listeners subscribed to the given event.
     * @param eventId event id on which subscriber value will be updated.
     * @return listServiceEvents which contains the listeners subscribed to the event.
     */

    protected synchronized ArrayList<FlightDataEventListenerDetails> getListenerDetails(int eventId) {
        Log.v(TAG, "Getting details for event: " + eventId);

        ArrayList<FlightDataEventListenerDetails> listServiceEvents = new
                ArrayList<FlightDataEventListenerDetails>();
        Log.v(TAG, "mListenerDetails: " + listenerDetails);
        for (FlightDataEventListenerDetails listenerDetailsItem : listenerDetails) {
            ArrayList<Integer> subscribedEvents = listenerDetailsItem.getSubscribedEvents();
            Log.v(TAG, "subscribedEvents: " + subscribedEvents);
            for (int currentEvent : subscribedEvents) {
                // The event id is used as an index into FlightDataV2Info.values(). An id outside
                // that range throws and ends the lookup.
                Log.d(TAG, currentEvent + " events info: " + FlightDataV2Info.values()[currentEvent]);
            }

            // A listener is added once for each time eventId occurs in its list.
            for (Integer currentEvent : subscribedEvents) {
                if (currentEvent == eventId) {
                    listServiceEvents.add(listenerDetailsItem);
                }
            }
		}
		return listServiceEvents;
	}

    /**
     * Method to check whether the subscriber listener details for the requested client refernce id
     * is already registered.
     * @param refId client reference id.
     * @return boolean value of registered state as true value and unregistered state as false value.
     */
	protected synchronized boolean isListenerRegistered(int refId) {
		boolean isExists = false;

		// Scans every entry, so the result is true if any entry has this refId.
		for (FlightDataEventListenerDetails listenerDetail : listenerDetails) {
			if (refId == listenerDetail.getRefId()) {
				Log.v(TAG, "flight data listener registered active ");
				isExists = true;
			}
		}
		return isExists;
	}

    /**
     * API to getSubscribedEventForListener for particular client reference id.
     * @param refId client reference id
     * @return subscriberEvents subscribed by the listener, or null if it is not registered.
     */
	protected synchronized ArrayList<Integer> getSubscribedEventForListener(int refId) {
		if (listenerDetails != null) {
			for (FlightDataEventListenerDetails listenerDetail : listenerDetails) {

				if (listenerDetail != null) {
					if (listenerDetail.getRefId() == refId) {
						// Returns the listener's live list, not a copy.
						ArrayList<Integer> subscriberEvents = listenerDetail.getSubscribedEvents();
						return subscriberEvents;
					}
				}
			}
		}
		return null;
	}
}
