package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.Utils;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the IFE server URL and parameters of a request. The server address comes from
 * HostNameManager (the air server, or the ground server in ground mode); the path is
 * /inflight/<service>/v1/<request>, e.g. REQUEST_CATEGORY of the metadata service is
 * /inflight/metadata/v1/category. The parameters are the request parcelable's values, by name.
 */
public final class ServerRequestGenerator {
    static final String ROOT = "/inflight/";

    private ServerRequestGenerator() {
    }

    /** Path the server answers on when it is up (ServiceDiscoveryV1.getServerStatus). */
    public static String getServerStatusPath() {
        return ROOT + "servicediscovery/v1/status";
    }

    /** The path of a request type. */
    public static String getPath(RequestType type) {
        String service = Utils.getServiceType(type).name().substring("SERVICE_".length()).toLowerCase().replace("_", "");
        String request = type.name().substring("REQUEST_".length()).toLowerCase();
        return ROOT + service + "/v1/" + request;
    }

    /** The full URL of a request; query is the form formQueryParam builds (may be empty), ground selects the ground server. */
    public static String formReqURL(RequestType type, String query, boolean ground) {
        if (type == null) {
            return null;
        }
        String host = ground || HttpAuthConnection.getInstance().isGroundMode()
                ? HostNameManager.getGrndServerHostName() : HostNameManager.getAirServerHostName();
        if (host == null || host.isEmpty()) {
            return null;
        }
        String url = "http://" + host + getPath(type);
        return query == null || query.isEmpty() ? url : url + "?" + query;
    }

    /** The query string of a request's parcelable: its non-empty values by name, nested parcelables flattened. */
    public static String formQueryParam(RequestType type, Parcelable filter, boolean ground) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : formPostParam(type, filter).entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue()));
        }
        return sb.toString();
    }

    /** The body parameters of a request's parcelable: its non-empty values by name. */
    public static Map<String, String> formPostParam(RequestType type, Parcelable request) {
        Map<String, String> map = new LinkedHashMap<>();
        if (request != null) {
            collect(request, map, 0);
        }
        return map;
    }

    /**
     * The body parameters of a remote-control message to the seat: the table it is addressed to
     * ("table") and the message's JSON fields by name (nested values as JSON text).
     */
    public static Map<String, String> formPostParam(String tableName, String message) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("table", tableName);
        if (message != null && !message.isEmpty()) {
            try {
                JSONObject json = new JSONObject(message);
                for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, String.valueOf(json.get(key)));
                }
            } catch (JSONException e) {
                map.put("message", message);
            }
        }
        return map;
    }

    private static void collect(Object o, Map<String, String> map, int depth) {
        if (o == null || depth > 3) {
            return;
        }
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                try {
                    f.setAccessible(true);
                    put(f.getName(), f.get(o), map, depth);
                } catch (Exception ignored) {
                    // a value that cannot be read is not sent
                }
            }
        }
    }

    private static void put(String name, Object v, Map<String, String> map, int depth) {
        if (v == null || name.equals("requestType") || name.equals("subRequestType")) {
            return;
        }
        if (v instanceof Bundle) {
            Bundle b = (Bundle) v;
            for (String key : b.keySet()) put(key, b.get(key), map, depth);
        } else if (v instanceof Parcelable && !(v instanceof Enum)) {
            collect(v, map, depth + 1);
        } else if (v instanceof Collection) {
            StringBuilder sb = new StringBuilder();
            for (Object x : (Collection<?>) v) {
                if (sb.length() > 0) sb.append(',');
                sb.append(x);
            }
            if (sb.length() > 0) map.put(name, sb.toString());
        } else if (v instanceof Number && ((Number) v).longValue() == 0 && !name.equals("exactMatch")) {
            // zero numbers (unset paging, offsets) are not sent
        } else if (v instanceof String || v instanceof Number || v instanceof Boolean || v instanceof Enum) {
            String s = String.valueOf(v);
            if (!s.isEmpty()) map.put(name, s);
        } else {
            collect(v, map, depth + 1);
        }
    }
}
