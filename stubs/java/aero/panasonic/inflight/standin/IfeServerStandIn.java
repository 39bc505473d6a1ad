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
 * ServerRequestGenerator builds) from the data files under stubs/data/inflight/<service>/<request>.json,
 * keeping of a list only the entries the request's parameters ask for. start() points the SDK
 * at it through the setting inflight.airserver.host. Started by the tests that need it.
 */
public final class IfeServerStandIn {
    static final String ROOT = "/inflight/";
    /** Which entry field a request parameter selects by (parameter -> field), for list answers. */
    static final Map<String, String> SELECTORS = new HashMap<>();

    static {
        SELECTORS.put("icaoCode", "icao");
        SELECTORS.put("provider_id", "provider_id");
        SELECTORS.put("article_id", "id");
        SELECTORS.put("mediaUri", "media_uri");
        SELECTORS.put("categoryId", "category_id");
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
        String host = "127.0.0.1:" + instance.server.getAddress().getPort();
        System.setProperty("inflight.airserver.host", host);
        return host;
    }

    /** Stops answering; the address stays, so the SDK then finds no server there. */
    public static synchronized void stop() {
        if (instance != null && instance.server != null) {
            instance.server.stop(0);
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
        if (instance != null) {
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
            File file = new File(new File(dataDir, service), request + ".json");
            if (!file.isFile()) {
                send(ex, 404, "{\"error\":404}");
                return;
            }
            String body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
            send(ex, 200, select(body, params));
        } catch (Exception e) {
            send(ex, 500, "{\"error\":500}");
        }
    }

    /** Of a list answer, the entries whose selecting field holds one of the asked values. */
    static String select(String body, Map<String, String> params) throws org.json.JSONException {
        if (!body.startsWith("[")) {
            return body;
        }
        JSONArray all = new JSONArray(body);
        for (Map.Entry<String, String> p : params.entrySet()) {
            String field = SELECTORS.get(p.getKey());
            if (field == null) continue;
            List<String> wanted = Arrays.asList(p.getValue().toLowerCase().split(","));
            JSONArray kept = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.optJSONObject(i);
                if (o != null && wanted.contains(o.optString(field).toLowerCase())) kept.put(o);
            }
            all = kept;
        }
        return all.toString();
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
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
