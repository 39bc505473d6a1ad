/*
 * Parses the station listing reply into StationInfo objects and passes them to the listener
 * through post. For each station, titles and descriptions become string maps, audio languages and
 * size selectors become string lists, and sizes turns each poster and synopsis size into a request
 * URL built by ServerRequestGenerator. Any failure while parsing makes the whole result null,
 * which is reported as UNKNOWN_ERROR instead of a partial list.
 */
package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable;
import aero.panasonic.inflight.services.service.ServerRequestGenerator;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * getAvailableStations: the stations of the current listing.
 */
class AvailableStationsRequest extends RequestBase {

    private final ExtvMetadataController controller;

    AvailableStationsRequest(ExtvMetadataController controller, ExtvMetadataV1.AvailableStationInfoListener listener) {
        super(controller, RequestType.REQUEST_EXTV_METADATA_AVAILABLE_STATIONS, listener);
        this.controller = controller;
    }

    @Override
    protected Object parsingJson(String entity) {
        List<ExtvMetadataV1.StationInfo> stations = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(entity);
            // A reply without a "stations" array gives an empty list, not an error.
            JSONArray array = json.optJSONArray("stations");
            for (int i = 0; array != null && i < array.length(); i++) {
                // getJSONObject throws for a non-object entry, failing the whole parse.
                JSONObject o = array.getJSONObject(i);
                ExtvMetadataV1.StationType type = null;
                // No break: if several types match case-insensitively the last wins; with no match
                // the type stays null.
                for (ExtvMetadataV1.StationType t : ExtvMetadataV1.StationType.values()) {
                    if (t.getStationType().equalsIgnoreCase(o.optString("station_type"))) {
                        type = t;
                    }
                }
                ArrayList<String> posters = strings(o.optJSONArray("poster_size_selector"));
                ArrayList<String> synopses = strings(o.optJSONArray("synopsis_size_selector"));
                // A missing station_id reads as 0, which is also the id put in the image URLs.
                stations.add(new ExtvMetadataV1.StationInfo(o.optInt("station_id"), o.optString("call_sign", null),
                        o.optBoolean("dynamic"), o.optString("media_uri", null), strings(o.optJSONArray("audio_lang")),
                        map(o.optJSONObject("titles")), map(o.optJSONObject("description")), type, null, posters,
                        synopses, sizes(RequestType.REQUEST_EXTV_METADATA_POSTER_IMAGE, o.optInt("station_id"), posters),
                        sizes(RequestType.REQUEST_EXTV_METADATA_SYNOPSIS_IMAGE, o.optInt("station_id"), synopses)));
            }
        } catch (Exception e) {
            return null;
        }
        return stations;
    }

    /**
     * Non-string entries are kept as their text; a null array gives an empty list.
     */
    static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /** Each size ("<w>x<h>") a station lists, and "default" (its first): the URL of the station's image request in that size. */
    static HashMap<String, String> sizes(RequestType type, int stationId, ArrayList<String> selector) {
        HashMap<String, String> map = new HashMap<>();
        for (String size : selector) {
            // "320x240" splits into "320" and "240", giving width=320&height=240 in the query; a
            // size with no "x" throws, which parsingJson's catch turns into a null result.
            String[] side = size.split("x");
            map.put(size, ServerRequestGenerator.formReqURL(type, "station_id=" + stationId + "&width=" + side[0] + "&height=" + side[1], false));
            // Only the first size sets "default"; later sizes leave it pointing at the first URL.
            if (!map.containsKey("default")) map.put("default", map.get(size));
        }
        return map;
    }

    static HashMap<String, String> map(JSONObject o) {
        HashMap<String, String> map = new HashMap<>();
        if (o != null) {
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value is stored as text, so nested values arrive as their JSON string.
                map.put(key, o.optString(key));
            }
        }
        return map;
    }

    @Override
    public void onExtvMetadataReceived(Bundle metaData) {
        @SuppressWarnings("unchecked")
        final List<ExtvMetadataV1.StationInfo> stations =
                (List<ExtvMetadataV1.StationInfo>) parsingJson(controller.getResponseString(metaData));
        if (stations == null) {
            onExtvMetadataError(ExtvMetadataV1.Error.UNKNOWN_ERROR);
            return;
        }
        // listener is the base request's field, cast back to the listener type given to the
        // constructor.
        post(new Runnable() {
            @Override
            public void run() {
                ((ExtvMetadataV1.AvailableStationInfoListener) listener).onAvailableStationInfoReceived(stations);
            }
        });
    }

    @Override
    public ExtvMetadataRequestParcelable toExtvMetadataRequestParcelable() {
        return new ExtvMetadataRequestParcelable(getRequestType());
    }
}
