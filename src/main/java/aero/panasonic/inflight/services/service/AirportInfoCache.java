package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * IfeDataService's cache of the airports the IFE server has described (by ICAO code): a request
 * for airports already known is answered from here and only the others are asked of the server;
 * a server answer tells which asked codes the server does not know (invalid_icao). Lives from the
 * first airport-info registration until the airport-info callback list is killed.
 */
final class AirportInfoCache {
    private static final String TAG = AirportInfoCache.class.getSimpleName();
    private static AirportInfoCache instance;

    /** Airport objects of the server's answers, by lower-case ICAO code. */
    private final Map<String, JSONObject> airports = new LinkedHashMap<>();

    private AirportInfoCache() {
    }

    static synchronized AirportInfoCache getInstance() {
        if (instance == null) {
            instance = new AirportInfoCache();
        }
        return instance;
    }

    /** Drops the cache. */
    static synchronized void clear() {
        instance = null;
    }

    /**
     * Splits the asked codes (comma-separated) into those known here and the rest: [0] the JSON
     * array of the known airports ("" when none), [1] the codes still to ask ("" when none).
     */
    static String[] splitByCache(String icaos) {
        AirportInfoCache cache = getInstance();
        JSONArray known = new JSONArray();
        List<String> missing = new ArrayList<>();
        if (icaos != null) {
            synchronized (cache.airports) {
                for (String icao : icaos.split(",")) {
                    String code = icao.trim();
                    if (code.isEmpty()) continue;
                    JSONObject airport = cache.airports.get(code.toLowerCase());
                    if (airport != null) {
                        known.put(airport);
                    } else if (!missing.contains(code)) {
                        missing.add(code);
                    }
                }
            }
        }
        return new String[]{known.length() == 0 ? "" : known.toString(), join(missing)};
    }

    /**
     * The server's answer to a request for the asked codes: [0] the answer, [1] the asked codes
     * it holds no airport for (comma-separated, "" when none).
     */
    static String[] findInvalidIcaos(String response, String askedIcaos) {
        List<String> invalid = new ArrayList<>();
        JSONArray answer = parse(response);
        if (answer != null && askedIcaos != null) {
            List<String> answered = new ArrayList<>();
            for (int i = 0; i < answer.length(); i++) {
                JSONObject o = answer.optJSONObject(i);
                if (o != null) answered.add(o.optString("icao").trim().toLowerCase());
            }
            for (String icao : askedIcaos.split(",")) {
                String code = icao.trim();
                if (!code.isEmpty() && !answered.contains(code.toLowerCase())) invalid.add(code);
            }
        }
        return new String[]{response, join(invalid)};
    }

    /** Keeps the airports of a server answer. */
    void put(String response) {
        JSONArray answer = parse(response);
        if (answer == null) return;
        synchronized (airports) {
            for (int i = 0; i < answer.length(); i++) {
                JSONObject o = answer.optJSONObject(i);
                String icao = o == null ? "" : o.optString("icao").trim().toLowerCase();
                if (!icao.isEmpty()) airports.put(icao, o);
            }
        }
    }

    private static JSONArray parse(String response) {
        if (response == null) return null;
        try {
            return new JSONArray(response);
        } catch (JSONException e) {
            Log.v(TAG, "not an airport list: " + response);
            return null;
        }
    }

    private static String join(List<String> codes) {
        StringBuilder sb = new StringBuilder();
        for (String c : codes) {
            if (sb.length() > 0) sb.append(',');
            sb.append(c);
        }
        return sb.toString();
    }
}
