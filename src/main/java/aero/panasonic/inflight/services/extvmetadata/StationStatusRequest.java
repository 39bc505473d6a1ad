/*
 * Sends a station id and turns the JSON reply's top-level fields into a Bundle of strings for the
 * listener, delivered through post; invalid JSON yields UNKNOWN_ERROR.
 */
package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * getStationStatus: the status of one station, handed on as a Bundle of the answer's fields.
 */
class StationStatusRequest extends RequestBase {

    private final ExtvMetadataController controller;
    /**
     * Integer.MIN_VALUE is sent if setStationId was never called.
     */
    private int stationId = Integer.MIN_VALUE;

    StationStatusRequest(ExtvMetadataController controller, ExtvMetadataV1.StationStatusListener listener) {
        super(controller, RequestType.REQUEST_EXTV_METADATA_STATION_STATUS, listener);
        this.controller = controller;
    }

    void setStationId(int stationId) {
        this.stationId = stationId;
    }

    @Override
    protected Object parsingJson(String entity) {
        try {
            JSONObject json = new JSONObject(entity);
            Bundle bundle = new Bundle();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every value is stored as a string: {"id":5,"on":true} gives id "5" and on
                // "true", and a nested object becomes its JSON text.
                bundle.putString(key, json.optString(key));
            }
            // An empty JSON object gives an empty Bundle, which still counts as success.
            return bundle;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onExtvMetadataReceived(Bundle metaData) {
        final Bundle status = (Bundle) parsingJson(controller.getResponseString(metaData));
        // Only a failed parse yields null here.
        if (status == null) {
            onExtvMetadataError(ExtvMetadataV1.Error.UNKNOWN_ERROR);
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                ((ExtvMetadataV1.StationStatusListener) listener).onStationStatusReceived(status);
            }
        });
    }

    @Override
    public ExtvMetadataRequestParcelable toExtvMetadataRequestParcelable() {
        Bundle params = new Bundle();
        // The only parameter is station_id.
        params.putInt("station_id", stationId);
        return new ExtvMetadataRequestParcelable(getRequestType(), params);
    }
}
