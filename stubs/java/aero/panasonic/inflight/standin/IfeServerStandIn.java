package aero.panasonic.inflight.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the aircraft's IFE server ("AirServer"), which cannot be had: a loopback HTTP
 * server that answers the SDK's requests (/inflight/<service>/v1/<request>, the paths
 * ServerRequestGenerator builds) from the data files under stubs/data/inflight/<service>/:
 * <request>.json (or the file of the list a request reads, SOURCES), keeping of a list only the
 * entries the request's parameters ask for (SELECTORS: equal field, CONTAINS: text search), as a
 * list, as the one entry asked for (SINGLE) or as an object holding the list (WRAPPED); an image
 * request gets <service>/<request>.png (<request>_<width>x<height>.png when it asks a size the data hold); the seat pairing service (and the seat's capability request)
 * is answered by the seat stand-in SeatStandIn. A url field holding a path on this server
 * ("/inflight/...", as the data files write their links) is answered as a whole URL at the server's
 * address. A request for something the data do not hold gets 404.
 * start() points the SDK at it through the setting inflight.airserver.host. Started by the tests
 * that need it.
 */
public final class IfeServerStandIn {
    static final String ROOT = "/inflight/";
    /** Which entry field a request parameter selects by (parameter -> field), for list answers. */
    static final Map<String, String> SELECTORS = new HashMap<>();
    /** Selectors of one request ("request:parameter" -> field), before SELECTORS. */
    static final Map<String, String> REQUEST_SELECTORS = new HashMap<>();
    /** Parameters that select the entries whose field (any language of it) contains the text. */
    static final Map<String, String> CONTAINS = new HashMap<>();
    /** Requests answered from the list of another request's file (request -> file). */
    static final Map<String, String> SOURCES = new HashMap<>();
    /** Requests answered with the one entry they ask for. */
    static final List<String> SINGLE = Arrays.asList("media_metadata", "ltn_article", "advertising_banner");
    /** Requests that name what they ask for (items of a category, or by their ids): naming nothing selects nothing. */
    static final List<String> SELECTED_ONLY = Arrays.asList("shopping_category_items");
    /** Requests answered with an object holding the selected entries and their count (request -> {list, count}). */
    static final Map<String, String[]> WRAPPED = new HashMap<>();

    static {
        SELECTORS.put("icaoCode", "icao");
        SELECTORS.put("provider_id", "provider_id");
        SELECTORS.put("article_id", "id");
        SELECTORS.put("mediaUri", "media_uri");
        SELECTORS.put("categoryId", "category_id");
        SELECTORS.put("rootCategory", "root_category");
        SELECTORS.put("mediaType", "content_type");
        SELECTORS.put("icao", "icao_code");
        SELECTORS.put("catalogId", "catalog_id");
        SELECTORS.put("zone_path", "zone_path");
        REQUEST_SELECTORS.put("media_aggregate:mediaUri", "parent_media_uri");
        REQUEST_SELECTORS.put("shopping_category_items:itemIds", "id");
        CONTAINS.put("searchText", "title");
        CONTAINS.put("text", "title");
        SOURCES.put("category_root", "category");
        SOURCES.put("category_media", "media_metadata");
        SOURCES.put("media_aggregate", "media_metadata");
        SOURCES.put("media_metadata_list", "media_metadata");
        SOURCES.put("media_search", "media_metadata");
        SOURCES.put("media_search_by_field", "media_metadata");
        SOURCES.put("shopping_catalog_search", "shopping_category_items");
        WRAPPED.put("media_metadata_list", new String[]{"media", "total_count"});
        WRAPPED.put("media_search", new String[]{"data", "total_count"});
        WRAPPED.put("media_search_by_field", new String[]{"media", "total_count"});
        WRAPPED.put("shopping_catalogs", new String[]{"data", "total"});
        WRAPPED.put("shopping_catalog_categories", new String[]{"data", "total"});
        WRAPPED.put("shopping_category_items", new String[]{"data", "total"});
        WRAPPED.put("shopping_catalog_search", new String[]{"data", "total"});
    }

    private static IfeServerStandIn instance;

    private final File dataDir;
    private HttpServer server;

    private IfeServerStandIn(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts the stand-in (once a process) and points the SDK at it; returns "127.0.0.1:port". */
    public static synchronized String start() throws IOException {
        if (instance == null) {
            instance = new IfeServerStandIn(new File("stubs/data/inflight"));
        }
        if (instance.server == null) {
            instance.listen();
        }
        String host = "127.0.0.1:" + instance.lastPort;
        System.setProperty("inflight.airserver.host", host);
        return host;
    }

    /** Stops answering; the address stays, so the SDK then finds no server there. */
    public static synchronized void stop() {
        if (instance != null && instance.server != null) {
            instance.server.stop(0);
            instance.server = null;
        }
    }

    private int lastPort;

    private void listen() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0);
        lastPort = server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Restarts on the same port after stop(). */
    public static synchronized void restart() throws IOException {
        if (instance != null && instance.server == null) {
            instance.listen();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = query(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                params.putAll(query(read(ex.getRequestBody())));
            }
            if (!path.startsWith(ROOT)) {
                send(ex, 404, "{\"error\":404}");
                return;
            }
            String[] parts = path.substring(ROOT.length()).split("/");
            if (parts.length != 3) {
                send(ex, 404, "{\"error\":404}");
                return;
            }
            String service = parts[0];
            String request = parts[2];
            if (service.equals("servicediscovery") && request.equals("status")) {
                send(ex, 200, "{\"status\":\"running\"}");
                return;
            }
            if (service.equals("appauth") && request.equals("token")) {
                String key = params.get("airline_key");
                send(ex, key == null ? 400 : 200, key == null ? "{\"error\":400}" : "{\"token\":\"AT-" + key.hashCode() + "\"}");
                return;
            }
            if (SeatStandIn.handles(service, request)) {
                SeatStandIn.Answer a = SeatStandIn.answer(request, params);
                send(ex, a.status, a.body);
                return;
            }
            File image = new File(new File(dataDir, service), request + ".png");
            File sized = new File(new File(dataDir, service), request + "_" + params.get("width") + "x" + params.get("height") + ".png");
            if (sized.isFile()) image = sized;
            if (request.endsWith("_image") || request.endsWith("_images") || request.endsWith("_image_v2")) {
                if (!image.isFile()) {
                    send(ex, 404, "{\"error\":404}");
                    return;
                }
                sendBytes(ex, 200, "image/png", Files.readAllBytes(image.toPath()));
                return;
            }
            String source = SOURCES.containsKey(request) ? SOURCES.get(request) : request;
            File file = new File(new File(dataDir, service), source + ".json");
            if (!file.isFile()) {
                send(ex, 404, "{\"error\":404}");
                return;
            }
            String body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
            String answer = select(request, body, params);
            if (SINGLE.contains(request)) {
                JSONArray found = new JSONArray(answer);
                if (found.length() == 0) {
                    send(ex, 404, "{\"error\":404}");
                    return;
                }
                answer = found.get(0).toString();
            } else if (WRAPPED.containsKey(request)) {
                JSONArray found = new JSONArray(answer);
                String[] names = WRAPPED.get(request);
                answer = new JSONObject().put(names[1], found.length()).put(names[0], found).toString();
            }
            send(ex, 200, linked(answer, "http://127.0.0.1:" + ex.getLocalAddress().getPort()));
        } catch (Exception e) {
            send(ex, 500, "{\"error\":500}");
        }
    }

    /** Of a list answer, the entries whose selecting field holds one of the asked values. */
    static String select(String request, String body, Map<String, String> params) throws org.json.JSONException {
        if (!body.startsWith("[")) {
            return body;
        }
        JSONArray all = new JSONArray(body);
        boolean named = false;
        for (Map.Entry<String, String> p : params.entrySet()) {
            String field = REQUEST_SELECTORS.get(request + ":" + p.getKey());
            if (field == null) field = SELECTORS.get(p.getKey());
            String text = CONTAINS.get(p.getKey());
            if (field == null && text == null) continue;
            named = true;
            List<String> wanted = Arrays.asList(p.getValue().toLowerCase().split(","));
            JSONArray kept = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.optJSONObject(i);
                if (o == null) continue;
                if (field != null ? matches(o.opt(field), wanted) : contains(o.opt(text), p.getValue().toLowerCase())) kept.put(o);
            }
            all = kept;
        }
        return SELECTED_ONLY.contains(request) && !named ? "[]" : all.toString();
    }

    /** The answer with its links on this server (url fields holding a path, "/inflight/..."), made whole URLs at the server's address. */
    static String linked(String answer, String server) throws org.json.JSONException {
        if (!answer.contains("url\"")) return answer;
        Object json = answer.startsWith("[") ? new JSONArray(answer) : new JSONObject(answer);
        link(json, server);
        return json.toString();
    }

    private static void link(Object json, String server) throws org.json.JSONException {
        if (json instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) json).length(); i++) link(((JSONArray) json).get(i), server);
        } else if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            List<String> keys = new java.util.ArrayList<>();
            for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) keys.add(it.next());
            for (String key : keys) {
                Object value = o.get(key);
                if ((key.equals("url") || key.endsWith("_url")) && value instanceof String && ((String) value).startsWith("/")) {
                    o.put(key, server + value);
                } else {
                    link(value, server);
                }
            }
        }
    }

    /** Whether the value (or one element of it, when a list) is one of the wanted ones. */
    private static boolean matches(Object value, List<String> wanted) {
        if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            for (int i = 0; i < a.length(); i++) {
                if (wanted.contains(String.valueOf(a.opt(i)).toLowerCase())) return true;
            }
            return false;
        }
        return value != null && wanted.contains(String.valueOf(value).toLowerCase());
    }

    /** Whether the value (or one of its languages, when localised) contains the text. */
    private static boolean contains(Object value, String text) {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            for (java.util.Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                if (contains(o.opt(keys.next()), text)) return true;
            }
            return false;
        }
        return value != null && String.valueOf(value).toLowerCase().contains(text);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int r;
        while ((r = in.read(buf)) > 0) out.write(buf, 0, r);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        sendBytes(ex, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
