/*
 * Forwards the three ground connectivity events named in EX_CONNECT_EVENTS to the registered
 * callbacks. triggerEvent looks up the event's name, drops unknown names, adds the matching type
 * to a copy of the event's data, and sends that one JSON string to every callback.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.fs.event.Event;
import aero.panasonic.inflight.services.exconnect.v1.ExConnect;
import aero.panasonic.inflight.services.ifeservice.aidl.IExConnectEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ground connectivity (ExConnect) events of the file server, by event name. Each reaches every
 * registered IExConnectEventCallback as the event's data with "event" set to its ExConnect type.
 */
public class ExConnectCallbackManager extends CallbackManager<IExConnectEventCallback> {
    private static final String TAG = ExConnectCallbackManager.class.getSimpleName();

    /**
     * Maps a file server event name to the type that is written into the outgoing JSON; a name
     * missing here is never forwarded.
     */
    public static final Map<String, ExConnect.ExConnectEventType> EX_CONNECT_EVENTS = new HashMap<>();

    static {
        EX_CONNECT_EVENTS.put("core.exconnect.ground_connectivity_status", ExConnect.ExConnectEventType.GROUND_CONNECTIVITY_STATUS_CHANGED);
        EX_CONNECT_EVENTS.put("core.exconnect.total_coverage_remaining", ExConnect.ExConnectEventType.TOTAL_COVERAGE_REMAINING_CHANGED);
        EX_CONNECT_EVENTS.put("core.exconnect.time_until_coverage", ExConnect.ExConnectEventType.TIME_UNTIL_COVERAGE_CHANGED);
    }

    @Override
    protected void triggerEvent(Event event) {
        ExConnect.ExConnectEventType type = EX_CONNECT_EVENTS.get(event.getEventName());
        if (type == null) {
            return;
        }
        String json;
        try {
            // The data is reparsed from its text so that put works on a copy and leaves the
            // Event's own data object unchanged. For example, time_until_coverage with data
            // {"param1":"5"} goes out as {"param1":"5","event":"TIME_UNTIL_COVERAGE_CHANGED"}; an
            // "event" key already in the data is overwritten.
            json = new JSONObject(event.getDataObject().toString()).put("event", type.name()).toString();
        } catch (JSONException e) {
            // If the copy cannot be built, no callback is called for this event.
            return;
        }
        int n = mCallbacks.beginBroadcast();
        for (int i = 0; i < n; i++) {
            try {
                mCallbacks.getBroadcastItem(i).onExConnectEvent(json);
            } catch (RemoteException e) {
                Log.exception(e);
            }
        }
        mCallbacks.finishBroadcast();
    }
}
