package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.data.listener.FlightDataEventListener;
import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.annotation.SuppressLint;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes flight data updates to callbacks by FlightDataV2Info. Subscription IDs are ordinals of
 * that enum, and the same ordinal is sent back in onFlightDataEventUpdate.
 */
public class FlightDataCallbackManager {
    private static final String TAG = FlightDataCallbackManager.class.getSimpleName();

    /**
     * Maps file server event names to infos; only the flight ID event is mapped.
     */
    public static Map<String, FlightDataV2Info> FLIGHT_DATA_EVENTS_MAP = new HashMap<>();

    static {
        FLIGHT_DATA_EVENTS_MAP.put("core.flightdata.flight_id", FlightDataV2Info.FLIGHT_ID);
    }

    private final FlightDataEventListener flightDataListener;

    private Map<Integer, IFlightDataEventCallback> mReferenceCallbackMap;

    // Use map to keep track of each FlightDataV2.Info and all the Callbacks listening
    // for changes to that Info.
    private Map<FlightDataV2Info, Set<IFlightDataEventCallback>> callbacksByInfo;

    // Registered remote callbacks
    private RemoteCallbackList<IFlightDataEventCallback> mCallbacks;

    @SuppressLint("UseSparseArrays")
    public FlightDataCallbackManager() {
        flightDataListener = new FlightDataEventListener() {
            @Override
            public void onFlightDataInfoUpdate(FlightDataV2Info info, String value) {
                Log.d(TAG, "onFlightDataInfoUpdate() " + info.name());
                triggerFlightDataInfoUpdate(info, value);
            }

            @Override
            public void onEventUpdate(Event event) {
                triggerFlightDataEvent(event);
            }

            @Override
            public void onError(String callerTag) {

            }
        };
        mReferenceCallbackMap = new HashMap<>();

        callbacksByInfo = new HashMap<>();

        // create empty set for each possible value of FlightDataV2.Info
        for (FlightDataV2Info info: FlightDataV2Info.values()) {
            // Every enum value gets a set up front, so lookups for valid IDs never return null.
            callbacksByInfo.put(info, new HashSet<IFlightDataEventCallback>());
        }

        mCallbacks = new RemoteCallbackList<>();
    }

    public FlightDataEventListener getFlightDataEventListener() {
        return flightDataListener;
    }

    /**
     * @param flightDataEventIds  List of Flight Data ID
     * @param clientId Client ID
     * @param callback IFlightDataEventCallback callback
     */
    public void subscribe(List<Integer> flightDataEventIds, int clientId, IFlightDataEventCallback callback) {
        // add callback to set of active subscriptions
        mCallbacks.register(callback);
        mReferenceCallbackMap.put(clientId, callback);
        // IDs index into values(). Null, negative or too-large IDs are logged and skipped; with N
        // values, ID N is rejected.
        final FlightDataV2Info[] infos = FlightDataV2Info.values();
        for(Integer id: flightDataEventIds) {
            if (id == null || id < 0 || id >= infos.length) {
                Log.e(TAG, "subscribe() unknown flight data id " + id);
                continue;
            }
            Set<IFlightDataEventCallback> entry = callbacksByInfo.get(infos[id]);
            entry.add(callback);
        }
    }

    /**
     * @param clientId Client ID
     */
    public void unsubscribe(int clientId) {

        // The callback leaves the broadcast list, so it is no longer reached, even though the
        // per-info sets still hold it.
        if (mReferenceCallbackMap.containsKey(clientId)) {
            IFlightDataEventCallback callback =  mReferenceCallbackMap.remove(clientId);
            mCallbacks.unregister(callback);

        }
    }

    /**
     * @param flightDataEventIds  List of Flight Data ID
     * @param clientId Client ID
     */
    public void unsubscribe(List<Integer> flightDataEventIds, int clientId) {
        // Unknown clients are ignored. The callback stays registered and only loses the listed
        // infos.
        if (mReferenceCallbackMap.containsKey(clientId)) {
            IFlightDataEventCallback callback = mReferenceCallbackMap.get(clientId);
            final FlightDataV2Info[] infos = FlightDataV2Info.values();
            for(Integer id: flightDataEventIds) {
                if (id == null || id < 0 || id >= infos.length) {
                    Log.e(TAG, "unsubscribe() unknown flight data id " + id);
                    continue;
                }
                callbacksByInfo.get(infos[id]).remove(callback);
            }

        }

    }

    public void triggerFlightDataEvent(Event event) {
        String eventName = event.getEventName();
        String eventValue = event.getData();
        // The event name is translated to its info through FLIGHT_DATA_EVENTS_MAP.
        FlightDataV2Info info = FLIGHT_DATA_EVENTS_MAP.get(eventName);
        triggerFlightDataInfoUpdate(info, eventValue);
    }

    /**
     * Dispatches a callback from the system server to all registered listeners for the given
     * Info.
     *
     * @param info the info corresponding to the current update.
     * @param value the serialized value sent from the system server.
     */
    public void triggerFlightDataInfoUpdate(FlightDataV2Info info, String value) {
        Log.d(TAG, "triggerFlightDataInfoUpdate");

        Set<IFlightDataEventCallback> activeCallbacks = callbacksByInfo.get(info);

        final int N = mCallbacks.beginBroadcast();
        for (int i = 0; i < N; i++) {
            // Only update information for Callbacks currently active for the given info.
            IFlightDataEventCallback callback = mCallbacks.getBroadcastItem(i);
            // A callback must be both registered and in this info's set to be notified.
            if (activeCallbacks.contains(callback)) {
                try {
                    callback.onFlightDataEventUpdate(info.ordinal(), value);
                } catch (RemoteException e) {
                    // A failed callback is unregistered but stays in the per-info sets and the
                    // client map.
                    mCallbacks.unregister(callback);
                    Log.exception(e);
                    Log.e(TAG, "flight data callback error " + callback.toString());
                }
            }
        }
        mCallbacks.finishBroadcast();
    }
}
