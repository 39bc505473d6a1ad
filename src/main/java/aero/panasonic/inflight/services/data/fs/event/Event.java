package aero.panasonic.inflight.services.data.fs.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event of the IFE file server: a JSON object {"event_name": "core.….…", "data": {...}}, as the
 * server multicasts it (UDP) or streams it (TCP) to the seat, and as the SDK's test helper writes
 * it ({"data": {"param1": "PANA-Y"}, "event_name": "core.flightdata.tail_number"}).
 */
public class Event {
    private final String eventName;
    private final JSONObject data;
    private final String json;

    public Event(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        this.eventName = o.getString("event_name");
        this.data = o.optJSONObject("data") != null ? o.optJSONObject("data") : new JSONObject();
        this.json = json;
    }

    public String getEventName() {
        return eventName;
    }

    /** The event's data object as JSON text (a single value is under "param1"). */
    public String getData() {
        return data.toString();
    }

    /** The single value of the event, data.param1 ("" when it has none). */
    public String getValue() {
        return data.optString("param1", "");
    }

    public JSONObject getDataObject() {
        return data;
    }

    /** The whole event as received. */
    public String getJson() {
        return json;
    }

    @Override
    public String toString() {
        return json;
    }
}
