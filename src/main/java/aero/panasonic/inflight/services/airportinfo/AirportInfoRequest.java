package aero.panasonic.inflight.services.airportinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.AirportInfoRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One batch of ICAO codes asked of the airport-info service. */
class AirportInfoRequest extends RequestBase {
    private static final String TAG = AirportInfoRequest.class.getSimpleName();

    AirportInfoRequest(AirportInfoController controller, AirportInfoV1.AirportInfoResponseListener listener) {
        super(controller, RequestType.REQUEST_AIRPORT_INFO_BY_ICAOS, listener);
        this.pendingIcaos = new ArrayList<>();
    }

    /** The codes of this batch, kept trimmed and lower-cased as the response handling matches them. */
    void setIcaos(List<String> icaos) {
        pendingIcaos.clear();
        for (String icao : icaos) {
            if (icao != null && !icao.trim().isEmpty()) {
                pendingIcaos.add(icao.trim().toLowerCase());
            }
        }
    }

    @Override
    protected AirportInfoRequestParcelable toParcelable() {
        return new AirportInfoRequestParcelable(getRequestType(), TextUtils.join(",", pendingIcaos));
    }

    /** The response is a JSON array of airports, or an object holding it under "airports". */
    @Override
    protected JSONArray parsingJson(String resp) {
        if (resp == null) {
            return new JSONArray();
        }
        try {
            String s = resp.trim();
            if (s.startsWith("[")) {
                return new JSONArray(s);
            }
            JSONArray a = new JSONObject(s).optJSONArray("airports");
            return a == null ? new JSONArray() : a;
        } catch (JSONException e) {
            Log.e(TAG, "bad airport info response: " + e);
            return new JSONArray();
        }
    }
}
