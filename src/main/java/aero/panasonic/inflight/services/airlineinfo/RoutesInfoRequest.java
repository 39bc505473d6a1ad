/*
 * Asks the routes-info service for the routes that match the filter and turns the JSON answer into
 * RouteItems. toParcelable sends the filter, or null when none is set. onRoutesInfoReceived
 * resolves the answer's file name to text, refills routeItems from data.routes, and then hands the
 * raw text to the base class's parsingJson. post() delivers the refilled list to the listener.
 */
package aero.panasonic.inflight.services.airlineinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * getRoutes: the airline's routes matching a RoutesFilter, each with its flight number and the
 * departure and arrival airports (airport and city names per language).
 */
class RoutesInfoRequest extends RequestBase {

    private final RoutesInfoController controller;
    private final AirlineRoutesV1.RoutesListener listener;
    /**
     * One list lives for the whole request; the listener receives this list itself, so a later
     * answer clears and refills the list it already holds.
     */
    private final List<RouteItem> routeItems = new ArrayList<>();

    RoutesInfoRequest(RoutesInfoController controller, AirlineRoutesV1.RoutesListener listener) {
        super(controller, RequestType.REQUEST_ROUTES_INFO, listener);
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    protected RoutesInfoRequestParcelable toParcelable() {
        // Without a filter the parcelable carries a null filter instead of failing.
        return new RoutesInfoRequestParcelable(getRequestType(),
                getFilter() == null ? null : getFilter().toParcelable());
    }

    @Override
    protected void onRoutesInfoReceived(Bundle bundle) {
        String name = bundle == null ? null : bundle.getString("data_response");
        // Without a response name nothing can be read, so UNKNOWN_ERROR is reported and routeItems
        // is left as it was.
        if (name == null) {
            onError(AirlineRoutesV1.Error.UNKNOWN_ERROR);
            return;
        }
        String json = IfeFileProvider.getResponseString(controller.getContentResolver(), name);
        // Cleared before parsing so that a repeated answer replaces the earlier routes instead of
        // adding to them.
        routeItems.clear();
        // If parsing throws partway through, the routes read before the failure stay in the list;
        // malformed text leaves it empty.
        try {
            JSONObject data = new JSONObject(json).optJSONObject("data");
            JSONArray routes = data == null ? null : data.optJSONArray("routes");
            // A missing "data" object or "routes" array ends the loop at once, leaving an empty
            // list; entries that are not objects are skipped.
            for (int i = 0; routes != null && i < routes.length(); i++) {
                JSONObject o = routes.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                RouteItem item = new RouteItem();
                // An absent flight_number gives null here, not "".
                item.setFlightNumber(o.optString("flight_number", null));
                item.setDepartureAirport(airport(o.optJSONObject("departure")));
                item.setArrivalAirport(airport(o.optJSONObject("arrival")));
                routeItems.add(item);
            }
        } catch (Exception e) {
            // parsingJson below logs malformed text and reports nothing, as for the other requests
        }
        // Runs even after a parse failure, so the base class still sees the raw text whether or
        // not any routes were read.
        parsingJson(json);
    }

    /**
     * A missing departure or arrival object gives an empty Airport instead of null, so every
     * RouteItem has both airports.
     */
    private static RouteItem.Airport airport(JSONObject o) {
        if (o == null) {
            return new RouteItem.Airport();
        }
        // An absent iata_code gives null; the two name maps are built by names() and are never
        // null.
        return new RouteItem.Airport(o.optString("iata_code", null), names(o.optJSONObject("airport_name")),
                names(o.optJSONObject("city_name")));
    }

    /**
     * Copies every key of the object with its string value, so {"en":"Paris","fr":"Paris"} becomes
     * a map of two entries; a null object gives an empty map.
     */
    private static Map<String, String> names(JSONObject o) {
        Map<String, String> map = new HashMap<>();
        if (o != null) {
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, o.optString(key));
            }
        }
        return map;
    }

    @Override
    protected void post() {
        // Hands routeItems to the listener from the posted Runnable; with a null listener nothing
        // is called.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRouteItemsReceived(routeItems);
                }
            }
        });
    }

    /**
     * Left empty: stopping this request clears nothing and calls no listener.
     */
    @Override
    protected void onStop() {
    }
}
