package aero.panasonic.inflight.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the aircraft's IFE server ("AirServer"), which cannot be had: a loopback HTTP
 * server that answers the SDK's requests (/inflight/<service>/v1/<request>, the paths
 * ServerRequestGenerator and the sub-services' requests build; a service may have several parts,
 * e.g. services/surveys) from the data files under stubs/data/inflight/<service>/:
 * <request>.json (or the file of the list a request reads, SOURCES), keeping of a list only the
 * entries the request's parameters ask for (SELECTORS: equal field, CONTAINS: text search,
 * EXCLUDED, MAXIMUM, SIMILAR: sharing a field with the named entries), most first (ORDER), a page
 * of them (OFFSET, LIMITS), as a list, as the one entry asked for (SINGLE) or as an object holding
 * the list (WRAPPED); an image request that names its item gets that item's image,
 * <service>/<request>/<name>: the name its image URI (mediaUri) ends in, or the name the item's
 * entry gives for the asked size (ITEM_IMAGES, e.g. a live-TV station's poster), 404 when the data
 * hold none; an image request naming no item gets <service>/<request>.png (<request>_<width>x<height>.png
 * when it asks a size the data hold); the live-TV guide (epg) gives
 * the programmes of the asked time window and search (guide). The seat pairing service (and the
 * seat's capability request) is answered by the seat stand-in SeatStandIn, whose paired seats'
 * messages join the events (ifeservice/events); the shopping carts by CartStandIn. A survey's
 * submitted answers come back with its questions as their saved answers; the ad logger
 * (adlogger/v1/log) keeps the impressions logged to it (adLog()). A url field (or a map of them
 * held by a url field, as poster_url by size) holding a path on this server ("/inflight/...", as
 * the data files write their links) is answered as a whole URL at the server's address. A
 * request for something the data do not hold gets 404.
 * Beside it listens the AirServer's upload port (crew CMI file upload; uploaded()).
 * start() points the SDK at it through the settings inflight.airserver.host,
 * inflight.airserver.uploadport and inflight.adlogger.path. Started by the tests that need it.
 */
public final class IfeServerStandIn {
    static final String ROOT = "/inflight/";
    /** Which entry field a request parameter selects by (parameter -> field), for list answers. */
    static final Map<String, String> SELECTORS = new HashMap<>();
    /** Selectors of one request or service ("request:parameter", "service:parameter" -> field), before SELECTORS. */
    static final Map<String, String> REQUEST_SELECTORS = new HashMap<>();
    /** Parameters that select the entries whose field (any language of it) contains the text. */
    static final Map<String, String> CONTAINS = new HashMap<>();
    /** Requests answered from the list of another request's file (request -> file). */
    static final Map<String, String> SOURCES = new HashMap<>();
    /** Requests answered with the one entry they ask for. */
    static final List<String> SINGLE = Arrays.asList("media_metadata", "ltn_article", "advertising_banner", "extv_metadata_station_status");
    /** Requests that name what they ask for (items of a category, or by their ids): naming nothing selects nothing. */
    static final List<String> SELECTED_ONLY = Arrays.asList("shopping_category_items", "extv_metadata_poster_image", "extv_metadata_synopsis_image");
    /** Requests (or services) answered with an object holding the selected entries and their count (-> {list, count}). */
    static final Map<String, String[]> WRAPPED = new HashMap<>();
    /** Parameters naming entries to leave out (parameter -> field). */
    static final Map<String, String> EXCLUDED = new HashMap<>();
    /** Parameters giving the most a field may hold (parameter -> field). */
    static final Map<String, String> MAXIMUM = new HashMap<>();
    /** Parameters naming entries (by their first field) whose second field the kept ones share, the named ones left out. */
    static final Map<String, String[]> SIMILAR = new HashMap<>();
    /** Image requests naming an entry of their list (SOURCES) whose field names its images by size, "<w>x<h>" (request -> field). */
    static final Map<String, String> ITEM_IMAGES = new HashMap<>();
    /** Requests answered with the entries that hold the most of a field first (request -> field). */
    static final Map<String, String> ORDER = new HashMap<>();
    /** Parameters giving how many entries an answer holds at most (none when 0); OFFSET the first one. */
    static final List<String> LIMITS = Arrays.asList("request_limit", "pageSize");
    static final String OFFSET = "startOffset";
    /** The surveys' service. */
    static final String SURVEYS = "services/surveys";
    /** The ad logger's path on this server (the setting inflight.adlogger.path). */
    static final String AD_LOGGER = ROOT + "adlogger/v1/log";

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
        SELECTORS.put("mediaUriList", "media_uri");
        REQUEST_SELECTORS.put("survey_questions:id", "survey_id");
        REQUEST_SELECTORS.put(SURVEYS + ":class", "seat_class");
        REQUEST_SELECTORS.put("services/recommendation:content_type", "content_type");
        REQUEST_SELECTORS.put("services/recommendation:category_list", "category_id");
        REQUEST_SELECTORS.put("contentdiscovery:contentType", "content_type");
        REQUEST_SELECTORS.put("contentdiscovery:tags", "tags");
        REQUEST_SELECTORS.put("contentdiscovery:contentUriList", "content_uri");
        REQUEST_SELECTORS.put("tag:tags", "id");
        REQUEST_SELECTORS.put("contenttype:contentType", "id");
        REQUEST_SELECTORS.put("bundle:contentUriList", "content_uri_list");
        REQUEST_SELECTORS.put("extvmetadata:station_id", "station_id");
        CONTAINS.put("tagNames", "name");
        EXCLUDED.put("blacklist_uris", "media_uri");
        MAXIMUM.put("max_rating", "rating");
        SIMILAR.put("media_uris", new String[]{"media_uri", "genre"});
        ORDER.put("get_trending", "views");
        CONTAINS.put("searchText", "title");
        CONTAINS.put("text", "title");
        SOURCES.put("category_root", "category");
        SOURCES.put("category_media", "media_metadata");
        SOURCES.put("media_aggregate", "media_metadata");
        SOURCES.put("media_metadata_list", "media_metadata");
        SOURCES.put("media_search", "media_metadata");
        SOURCES.put("media_search_by_field", "media_metadata");
        SOURCES.put("shopping_catalog_search", "shopping_category_items");
        SOURCES.put("survey_summary", "survey_questions");
        SOURCES.put("get_trending", "media");
        SOURCES.put("get_recommendations", "media");
        SOURCES.put("get_similar_media", "media");
        SOURCES.put("get_ensemble", "media");
        SOURCES.put("item_detail", "item");
        SOURCES.put("search_by_text", "item");
        SOURCES.put("search_by_field", "item");
        SOURCES.put("tag_name", "tag");
        SOURCES.put("extv_metadata_station_status", "extv_metadata_available_stations");
        SOURCES.put("extv_metadata_poster_image", "extv_metadata_available_stations");
        SOURCES.put("extv_metadata_synopsis_image", "extv_metadata_available_stations");
        ITEM_IMAGES.put("extv_metadata_poster_image", "poster_images");
        ITEM_IMAGES.put("extv_metadata_synopsis_image", "synopsis_images");
        SOURCES.put("epg_search_programs", "epg_get_programs");
        WRAPPED.put("media_metadata_list", new String[]{"data", "total_count"});
        WRAPPED.put("media_search", new String[]{"data", "total_count"});
        WRAPPED.put("media_search_by_field", new String[]{"media", "total_count"});
        WRAPPED.put("shopping_catalogs", new String[]{"data", "total"});
        WRAPPED.put("shopping_catalog_categories", new String[]{"data", "total"});
        WRAPPED.put("shopping_category_items", new String[]{"data", "total"});
        WRAPPED.put("shopping_catalog_search", new String[]{"data", "total"});
        WRAPPED.put(SURVEYS, new String[]{"data", "total"});
        WRAPPED.put("services/recommendation", new String[]{"media", "total"});
        WRAPPED.put("contentdiscovery", new String[]{"data", "total"});
        WRAPPED.put("extv_metadata_available_stations", new String[]{"stations", "total"});
    }

    private static IfeServerStandIn instance;

    private final File dataDir;
    private HttpServer server;
    private ServerSocket uploads;
    /** The files uploaded to the upload port, by upload session. */
    private static final Map<Integer, byte[]> UPLOADED = new ConcurrentHashMap<>();
    /** The impressions logged to the ad logger (their form bodies). */
    private static final List<String> AD_LOG = new CopyOnWriteArrayList<>();
    /** The answers submitted to each survey: survey id -> question id -> its answers. */
    private static final Map<Integer, Map<Integer, JSONArray>> SURVEY_ANSWERS = new ConcurrentHashMap<>();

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
        System.setProperty("inflight.airserver.uploadport", String.valueOf(instance.uploads.getLocalPort()));
        System.setProperty("inflight.adlogger.path", AD_LOGGER);
        return host;
    }

    /** The file uploaded in an upload session, or null. */
    public static byte[] uploaded(int session) {
        return UPLOADED.get(session);
    }

    /** The impressions logged to the ad logger, as their form bodies, oldest first. */
    public static List<String> adLog() {
        return AD_LOG;
    }

    /** Stops answering; the address stays, so the SDK then finds no server there. */
    public static synchronized void stop() {
        if (instance != null && instance.server != null) {
            instance.server.stop(0);
            instance.server = null;
            try {
                instance.uploads.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private int lastPort;
    private int lastUploadPort;

    private void listen() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0);
        lastPort = server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
        uploads = new ServerSocket();
        uploads.setReuseAddress(true);
        uploads.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), lastUploadPort));
        lastUploadPort = uploads.getLocalPort();
        ServerSocket listening = uploads;
        Thread accept = new Thread(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket socket = listening.accept();
                    Thread session = new Thread(() -> receive(socket), "upload session");
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "upload port");
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * One connection to the upload port, as the SDK's upload worker speaks it (little-endian ints):
     * the request header (session, start position) is acknowledged (200, start position); the
     * packets (session, offset, size, bytes) follow; the EOF header (session, -1, -1) is answered
     * (session, 200), and the file kept under its session.
     */
    private static void receive(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            int session = Integer.reverseBytes(in.readInt());
            int start = Integer.reverseBytes(in.readInt());
            out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(200).putInt(start).array());
            while (true) {
                in.readInt();
                in.readInt();
                int size = Integer.reverseBytes(in.readInt());
                if (size == -1) {
                    UPLOADED.put(session, file.toByteArray());
                    out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(session).putInt(200).array());
                    out.flush();
                    return;
                }
                byte[] packet = new byte[size];
                in.readFully(packet);
                file.write(packet);
            }
        } catch (IOException e) {
            // the uploader went away
        }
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
            String posted = "POST".equals(ex.getRequestMethod()) ? read(ex.getRequestBody()) : "";
            JSONObject json = posted.startsWith("{") ? new JSONObject(posted) : null;
            if (json == null) {
                params.putAll(query(posted));
            }
            int v1 = path.indexOf("/v1/");
            if (!path.startsWith(ROOT) || v1 < ROOT.length() || path.indexOf('/', v1 + 4) >= 0) {
                send(ex, 404, "{\"error\":404}");
                return;
            }
            String service = path.substring(ROOT.length(), v1);
            String request = path.substring(v1 + 4);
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
            if (CartStandIn.handles(service)) {
                JSONObject cart = CartStandIn.answer(service, request, params, json, ex.getRequestHeaders().getFirst("package_name"),
                        new JSONArray(new String(Files.readAllBytes(new File(dataDir, "catalog/shopping_category_items.json").toPath()), StandardCharsets.UTF_8)));
                send(ex, cart.has("error") ? cart.getJSONObject("error").getInt("code") : 200, cart.toString());
                return;
            }
            if (path.equals(AD_LOGGER)) {
                AD_LOG.add(posted);
                send(ex, 200, "{\"status\":\"logged\"}");
                return;
            }
            if (request.equals("survey_response")) {
                boolean kept = survey(json);
                send(ex, kept ? 200 : 404, kept ? "{\"status\":\"ok\"}" : "{\"error\":404}");
                return;
            }
            if (request.endsWith("_image") || request.endsWith("_images") || request.endsWith("_image_v2")) {
                // the image the request names (its URI ends in the name), the asked item's of the asked size as its entry
                // names it (ITEM_IMAGES), else the request's own (of the asked size when the data hold it)
                File images = new File(new File(dataDir, service), request);
                String size = params.get("width") + "x" + params.get("height");
                File image = new File(new File(dataDir, service), request + "_" + size + ".png");
                if (params.containsKey("mediaUri")) {
                    image = new File(images, new File(params.get("mediaUri")).getName());
                } else if (ITEM_IMAGES.containsKey(request)) {
                    JSONArray items = new JSONArray(select(service, request, data(service, request), params));
                    JSONObject sizes = items.length() == 0 ? null : items.getJSONObject(0).optJSONObject(ITEM_IMAGES.get(request));
                    image = new File(images, sizes == null ? "" : sizes.optString(size));
                } else if (!image.isFile()) {
                    image = new File(new File(dataDir, service), request + ".png");
                }
                if (!image.isFile()) {
                    send(ex, 404, "{\"error\":404}");
                    return;
                }
                sendBytes(ex, 200, "image/png", Files.readAllBytes(image.toPath()));
                return;
            }
            String body = data(service, request);
            if (body == null) {
                send(ex, 404, "{\"error\":404}");
                return;
            }
            if (service.equals("ifeservice") && request.equals("events")) {
                // the paired seats' messages to their phones join the events of the data file
                JSONArray events = new JSONArray(body);
                JSONArray seats = SeatStandIn.events();
                for (int i = 0; i < seats.length(); i++) events.put(seats.get(i));
                body = events.toString();
            }
            String answer = service.equals("epg") ? guide(request, body, params) : select(service, request, body, params);
            if (request.equals("get_ensemble")) {
                // the most viewed and the recommended media, each up to its own limit
                Map<String, String> popular = new HashMap<>(params);
                popular.put("request_limit", params.getOrDefault("popular_limit", "0"));
                params.put("request_limit", params.getOrDefault("recommended_limit", "0"));
                answer = new JSONObject().put("popular", new JSONArray(select(service, "get_trending", body, popular)))
                        .put("recommended", new JSONArray(select(service, request, body, params))).toString();
            } else if (request.equals("survey_questions")) {
                if (params.containsKey("id") && new JSONArray(answer).length() == 0) {
                    // survey ids none of which is on board: 404, as the other requests for something the data do not hold
                    send(ex, 404, "{\"error\":404}");
                    return;
                }
                answer = savedAnswers(new JSONArray(answer)).toString();
            }
            String[] wrapped = WRAPPED.containsKey(request) ? WRAPPED.get(request) : WRAPPED.get(service);
            if (SINGLE.contains(request)) {
                JSONArray found = new JSONArray(answer);
                if (found.length() == 0) {
                    send(ex, 404, "{\"error\":404}");
                    return;
                }
                answer = found.get(0).toString();
            } else if (wrapped != null && answer.startsWith("[")) {
                JSONArray found = new JSONArray(answer);
                answer = new JSONObject().put(wrapped[1], found.length()).put(wrapped[0], found).toString();
            }
            send(ex, 200, linked(answer, "http://127.0.0.1:" + ex.getLocalAddress().getPort()));
        } catch (Exception e) {
            send(ex, 500, "{\"error\":500}");
        }
    }

    /** The data file a request reads (its own, or the one SOURCES names), or null. */
    private String data(String service, String request) throws IOException {
        File file = new File(new File(dataDir, service), (SOURCES.containsKey(request) ? SOURCES.get(request) : request) + ".json");
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : null;
    }

    /**
     * Of a list answer, the entries the parameters ask for (a selecting field holds one of the
     * asked values, a text field contains the text: the field searchFilter names, else CONTAINS';
     * not EXCLUDED, not over the MAXIMUM, SIMILAR to the named ones), ORDER'd, from OFFSET, LIMITS
     * many.
     */
    static String select(String service, String request, String body, Map<String, String> params) throws org.json.JSONException {
        if (!body.startsWith("[")) {
            return body;
        }
        JSONArray all = new JSONArray(body);
        boolean named = false;
        for (Map.Entry<String, String> p : params.entrySet()) {
            String field = REQUEST_SELECTORS.get(request + ":" + p.getKey());
            if (field == null) field = REQUEST_SELECTORS.get(service + ":" + p.getKey());
            if (field == null) field = SELECTORS.get(p.getKey());
            String text = CONTAINS.get(p.getKey());
            if (text != null && params.containsKey("searchFilter")) text = params.get("searchFilter");
            String excluded = EXCLUDED.get(p.getKey());
            String most = MAXIMUM.get(p.getKey());
            String[] similar = SIMILAR.get(p.getKey());
            if (field == null && text == null && excluded == null && most == null && similar == null) continue;
            named |= field != null || text != null;
            List<String> wanted = Arrays.asList(p.getValue().toLowerCase().split(","));
            Set<String> shared = new HashSet<>();
            for (int i = 0; similar != null && i < all.length(); i++) {
                JSONObject o = all.optJSONObject(i);
                if (o != null && matches(o.opt(similar[0]), wanted)) shared.addAll(values(o.opt(similar[1])));
            }
            JSONArray kept = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.optJSONObject(i);
                if (o == null) continue;
                boolean keep;
                if (field != null) keep = matches(o.opt(field), wanted);
                else if (text != null) keep = contains(o.opt(text), p.getValue().toLowerCase());
                else if (excluded != null) keep = !matches(o.opt(excluded), wanted);
                else if (most != null) keep = o.optDouble(most, 0) <= Double.parseDouble(p.getValue());
                else keep = !matches(o.opt(similar[0]), wanted) && matches(o.opt(similar[1]), new ArrayList<>(shared));
                if (keep) kept.put(o);
            }
            all = kept;
        }
        List<JSONObject> entries = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) entries.add(all.optJSONObject(i));
        String order = ORDER.get(request);
        if (order != null) entries.sort((a, b) -> Double.compare(b.optDouble(order, 0), a.optDouble(order, 0)));
        int from = Math.min(entries.size(), params.containsKey(OFFSET) ? Integer.parseInt(params.get(OFFSET)) : 0);
        int to = entries.size();
        for (String limit : LIMITS) {
            int n = params.containsKey(limit) ? (int) Double.parseDouble(params.get(limit)) : 0;
            if (n > 0) to = Math.min(to, from + n);
        }
        return SELECTED_ONLY.contains(request) && !named ? "[]" : new JSONArray(entries.subList(from, to)).toString();
    }

    /** The values of a field (each element of a list), lower case. */
    private static List<String> values(Object value) {
        List<String> list = new ArrayList<>();
        if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) list.add(String.valueOf(((JSONArray) value).opt(i)).toLowerCase());
        } else if (value != null) {
            list.add(String.valueOf(value).toLowerCase());
        }
        return list;
    }

    /**
     * The guide's answer (epg): each channel (of the asked category, call sign, title) with its
     * programmes that match the request (title, free text in title or description) and play in the
     * asked window (startTime to endTime): the guide repeats daily, so each programme is placed at
     * its time of day on the window's days. A search that finds nothing gets the guide's "not
     * found" (error code 404).
     */
    static String guide(String request, String body, Map<String, String> params) throws org.json.JSONException {
        JSONObject guide = new JSONObject(body);
        JSONArray channels = guide.getJSONObject("data").getJSONArray("channels");
        DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
        Instant start = params.containsKey("startTime") ? Instant.parse(params.get("startTime")) : null;
        Instant end = params.containsKey("endTime") ? Instant.parse(params.get("endTime")) : null;
        String text = params.containsKey("freeTextToSearch") ? params.get("freeTextToSearch").toLowerCase() : null;
        JSONArray kept = new JSONArray();
        int found = 0;
        for (int i = 0; i < channels.length(); i++) {
            JSONObject channel = new JSONObject(channels.getJSONObject(i).toString());
            if (!asked(channel, "category", params.get("channelCategory")) || !asked(channel, "call_sign", params.get("channelCallSign"))
                    || (params.containsKey("channelTitle") && !contains(channel.opt("title"), params.get("channelTitle").toLowerCase()))) continue;
            JSONArray programs = new JSONArray();
            JSONArray all = channel.optJSONArray("programs");
            for (int j = 0; all != null && j < all.length(); j++) {
                JSONObject program = all.getJSONObject(j);
                if ((params.containsKey("programTitle") && !contains(program.opt("title"), params.get("programTitle").toLowerCase()))
                        || (text != null && !contains(program.opt("title"), text) && !contains(program.opt("description"), text))) continue;
                if (start == null || end == null) {
                    programs.put(program);
                    continue;
                }
                Instant at = Instant.parse(program.getString("start_time"));
                for (LocalDate day = start.atZone(ZoneOffset.UTC).toLocalDate().minusDays(1); !day.isAfter(end.atZone(ZoneOffset.UTC).toLocalDate()); day = day.plusDays(1)) {
                    Instant on = day.atTime(at.atZone(ZoneOffset.UTC).toLocalTime()).toInstant(ZoneOffset.UTC);
                    if (!on.isAfter(end) && on.plusSeconds(60L * program.optInt("duration")).isAfter(start)) {
                        programs.put(new JSONObject(program.toString()).put("start_time", iso.format(on)));
                    }
                }
            }
            found += programs.length();
            kept.put(channel.put("programs", programs));
        }
        if (request.equals("epg_search_programs") && found == 0) {
            return "{\"error\":{\"code\":404}}";
        }
        guide.getJSONObject("data").put("channels", kept);
        return guide.toString();
    }

    private static boolean asked(JSONObject o, String field, String value) {
        return value == null || value.equalsIgnoreCase(o.optString(field));
    }

    /** Keeps a survey's submitted answers (POST {"data":{"surveyId", "response"}}); false for a survey not on board. */
    private boolean survey(JSONObject json) throws IOException, org.json.JSONException {
        JSONObject data = json == null ? null : json.optJSONObject("data");
        String surveys = data(SURVEYS, "survey_questions");
        if (data == null || surveys == null || new JSONArray(select(SURVEYS, "survey_questions", surveys,
                java.util.Collections.singletonMap("id", String.valueOf(data.optInt("surveyId"))))).length() == 0) {
            return false;
        }
        // the SDK submits a page at a time: each page's answers join the earlier pages' (a question answered again takes its newest)
        Map<Integer, JSONArray> answers = SURVEY_ANSWERS.computeIfAbsent(data.getInt("surveyId"), id -> new ConcurrentHashMap<>());
        JSONArray response = data.optJSONArray("response");
        for (int i = 0; response != null && i < response.length(); i++) {
            answers.put(response.getJSONObject(i).getInt("question_id"), response.getJSONObject(i).getJSONArray("answers"));
        }
        return true;
    }

    /** The surveys with the answers submitted to them as their questions' saved answers. */
    private static JSONArray savedAnswers(JSONArray surveys) throws org.json.JSONException {
        for (int i = 0; i < surveys.length(); i++) {
            Map<Integer, JSONArray> answers = SURVEY_ANSWERS.get(surveys.getJSONObject(i).optInt("survey_id"));
            JSONArray collections = surveys.getJSONObject(i).optJSONArray("collections");
            for (int c = 0; answers != null && collections != null && c < collections.length(); c++) {
                JSONArray questions = collections.getJSONObject(c).optJSONArray("questions");
                for (int q = 0; questions != null && q < questions.length(); q++) {
                    JSONArray saved = answers.get(questions.getJSONObject(q).optInt("question_id"));
                    if (saved != null) questions.getJSONObject(q).put("saved_answers", saved);
                }
            }
        }
        return surveys;
    }

    /** The answer with its links on this server (url fields, or the maps of them url fields hold, holding a path, "/inflight/..."), made whole URLs at the server's address. */
    static String linked(String answer, String server) throws org.json.JSONException {
        if (!answer.contains("url\"")) return answer;
        Object json = answer.startsWith("[") ? new JSONArray(answer) : new JSONObject(answer);
        link(json, server, false);
        return json.toString();
    }

    private static void link(Object json, String server, boolean links) throws org.json.JSONException {
        if (json instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) json).length(); i++) link(((JSONArray) json).get(i), server, false);
        } else if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            List<String> keys = new java.util.ArrayList<>();
            for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) keys.add(it.next());
            for (String key : keys) {
                Object value = o.get(key);
                boolean url = key.equals("url") || key.endsWith("_url");
                if ((url || links) && value instanceof String && ((String) value).startsWith("/")) {
                    o.put(key, server + value);
                } else {
                    link(value, server, url);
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
