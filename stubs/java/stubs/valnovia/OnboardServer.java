package stubs.valnovia;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Locale;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLServerSocket;

import okhttp3.HttpUrl;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;


/**
 * Stand-in for the aircraft's onboard entertainment server (outside code, not available here).
 * A loopback HTTPS server (JDK sockets, HTTP/1.1 and RFC 6455 websocket framing) that answers the REST paths the SDK calls (api/info, api/content/...,
 * api/meta/..., api/player/config, the api/stats posts) from the catalogue data file
 * stubs/data/valnovia/catalogue.json, by what each request asks (uid, playback uid, category and
 * genre filters, search query/from/size), with each "src" and "url" path made a full URL on its own
 * address as the aircraft's server gives them; it serves those files (GET /media/..., /img/...) from
 * stubs/data/valnovia: small media ExoPlayer plays (MP4s holding one silent AAC track) and plain
 * solid-colour placeholder images. It keeps a STOMP 1.2 endpoint at /notifications over a
 * websocket on the same port (the SDK always connects with wss:// to the host it is given):
 * CONNECT/STOMP is answered with CONNECTED, SUBSCRIBE/UNSUBSCRIBE are tracked, DISCONNECT with a
 * receipt is answered with RECEIPT, and {@link #publish} sends a MESSAGE to every subscriber of a
 * topic. The TLS certificate is made for 127.0.0.1 at start and added to the run's trust store
 * (javax.net.ssl.trustStore), so the client built inside the SDK trusts it.
 */
public final class OnboardServer implements AutoCloseable {

    /** One POST the server received. */
    public static final class Post {
        public final String path;
        public final String contentType;
        public final String body;

        Post(String path, String contentType, String body) {
            this.path = path;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request as the server read it. */
    public static final class Request {
        public final String method;
        public final HttpUrl url;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, HttpUrl url, Map<String, String> headers, String body) {
            this.method = method;
            this.url = url;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }
    }

    private static final class Answer {
        final int code;
        final String body;
        final byte[] file;
        final String contentType;

        Answer(int code, String body) {
            this(code, body, null, "application/json;charset=UTF-8");
        }

        Answer(int code, String body, byte[] file, String contentType) {
            this.code = code;
            this.body = body;
            this.file = file;
            this.contentType = contentType;
        }
    }

    private final JsonObject catalogue;
    /** The folder whose media/ and img/ files the server serves (stubs/data/valnovia). */
    private final File files;
    private final BlockingQueue<Post> posts = new LinkedBlockingQueue<>();
    private final BlockingQueue<Request> requests = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> stompEvents = new LinkedBlockingQueue<>();
    private final List<StompSession> sessions = new CopyOnWriteArrayList<>();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private ServerSocket serverSocket;
    private volatile String origin = "onboard";

    public OnboardServer() throws IOException {
        this(new File(System.getProperty("valnovia.data", "stubs/data/valnovia"), "catalogue.json"));
    }

    public OnboardServer(File catalogueFile) throws IOException {
        files = new File(System.getProperty("valnovia.data", "stubs/data/valnovia"));
        catalogue = JsonParser.parseString(
                new String(Files.readAllBytes(catalogueFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on a free loopback port and returns the base URL (no trailing slash). */
    public String start() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder()
                .commonName("127.0.0.1")
                .addSubjectAlternativeName("127.0.0.1")
                .addSubjectAlternativeName("localhost")
                .duration(1, TimeUnit.DAYS)
                .build();
        trust(certificate);
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        serverSocket = serverCertificates.sslContext().getServerSocketFactory()
                .createServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        ((SSLServerSocket) serverSocket).setUseClientMode(false);
        Thread acceptor = new Thread(this::acceptLoop, "valnovia-onboard-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + serverSocket.getLocalPort();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                sockets.add(socket);
                Thread worker = new Thread(() -> serve(socket), "valnovia-onboard-connection");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** HTTP/1.1 with keep-alive; a GET of /notifications with an Upgrade header becomes a websocket. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                String requestLine = readLine(in);
                if (requestLine == null || requestLine.isEmpty()) {
                    return;
                }
                String[] parts = requestLine.split(" ");
                Map<String, String> headers = new LinkedHashMap<>();
                String line;
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    int colon = line.indexOf(':');
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
                int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
                byte[] body = new byte[length];
                readFully(in, body);
                Request request = new Request(parts[0], HttpUrl.get(baseUrl() + parts[1]), headers,
                        new String(body, StandardCharsets.UTF_8));
                requests.add(request);
                if ("websocket".equalsIgnoreCase(headers.get("upgrade"))
                        && path(request.url).equals("/notifications")) {
                    String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                            (headers.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11")
                                    .getBytes(StandardCharsets.US_ASCII)));
                    out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                            + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    new StompSession(s, in, out).run();
                    return;
                }
                Answer answer = answer(request);
                byte[] bytes = answer.file != null ? answer.file
                        : answer.body == null ? new byte[0] : answer.body.getBytes(StandardCharsets.UTF_8);
                String head = "HTTP/1.1 " + answer.code + (answer.code < 300 ? " OK" : " Not Found") + "\r\n"
                        + "ife-origin: " + origin + "\r\n"
                        + (answer.body == null && answer.file == null ? "" : "Content-Type: " + answer.contentType + "\r\n")
                        + "Content-Length: " + bytes.length + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.US_ASCII));
                out.write(bytes);
                out.flush();
            }
        } catch (Exception closed) {
            // connection ended
        } finally {
            sockets.remove(socket);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("UTF-8");
    }

    private static void readFully(InputStream in, byte[] buffer) throws IOException {
        int read = 0;
        while (read < buffer.length) {
            int n = in.read(buffer, read, buffer.length - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
    }

    /**
     * Adds the certificate to a trust store file and makes it the run's default trust store; the
     * entries of a trust store the run already names are kept.
     */
    private static synchronized void trust(HeldCertificate certificate) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        String previous = System.getProperty("javax.net.ssl.trustStore");
        if (previous != null && new File(previous).isFile()) {
            KeyStore existing = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType()));
            String password = System.getProperty("javax.net.ssl.trustStorePassword");
            try (java.io.InputStream in = new java.io.FileInputStream(previous)) {
                existing.load(in, password == null ? null : password.toCharArray());
            }
            for (String alias : Collections.list(existing.aliases())) {
                if (existing.isCertificateEntry(alias)) {
                    keyStore.setCertificateEntry(alias, existing.getCertificate(alias));
                }
            }
        }
        keyStore.setCertificateEntry("valnovia-onboard-" + UUID.randomUUID(), certificate.certificate());
        File file = File.createTempFile("valnovia-onboard-trust", ".p12");
        file.deleteOnExit();
        char[] password = "changeit".toCharArray();
        try (OutputStream out = new FileOutputStream(file)) {
            keyStore.store(out, password);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /**
     * Which backend the responses say answered (header ife-origin): "onboard" (default), or
     * "ground" / "unknown" as when the aircraft is on the ground.
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /** The next POST received, or null after the timeout. */
    public Post takePost(long timeout, TimeUnit unit) throws InterruptedException {
        return posts.poll(timeout, unit);
    }

    /** The next request received (REST or websocket upgrade), or null after the timeout. */
    public Request takeRequest(long timeout, TimeUnit unit) throws InterruptedException {
        return requests.poll(timeout, unit);
    }

    /**
     * Waits for the next STOMP event of the sessions: "CONNECT", "SUBSCRIBE &lt;destination&gt;",
     * "UNSUBSCRIBE &lt;id&gt;", "DISCONNECT", "CLOSED". Null after the timeout.
     */
    public String takeStompEvent(long timeout, TimeUnit unit) throws InterruptedException {
        return stompEvents.poll(timeout, unit);
    }

    /** Sends a MESSAGE with the JSON body to every subscription to the destination; returns how many. */
    public int publish(String destination, String jsonBody) {
        int sent = 0;
        for (StompSession session : sessions) {
            for (Map.Entry<String, String> subscription : session.subscriptions.entrySet()) {
                if (subscription.getValue().equals(destination)) {
                    session.send("MESSAGE\n"
                            + "destination:" + destination + "\n"
                            + "subscription:" + subscription.getKey() + "\n"
                            + "message-id:" + UUID.randomUUID() + "\n"
                            + "content-type:application/json\n"
                            + "\n" + jsonBody + "\u0000");
                    sent++;
                }
            }
        }
        return sent;
    }

    /** Sends an ERROR frame with the message to every open session, as a failing broker would. */
    public void publishError(String message) {
        for (StompSession session : sessions) {
            session.send("ERROR\nmessage:" + message + "\ncontent-type:text/plain\n\n" + message + "\u0000");
        }
    }

    /** Publishes the catalogue's flight info or flight progress to its topic. */
    public int publishCatalogue(String destination, String catalogueKey) {
        return publish(destination, catalogue.get(catalogueKey).toString());
    }

    /** Drops every open websocket connection without a close frame, as a lost network link would. */
    public void dropConnections() {
        for (StompSession session : sessions) {
            session.drop();
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        for (Socket socket : sockets) {
            socket.close();
        }
    }

    // ------------------------------------------------------------------ REST

    private static String path(HttpUrl url) {
        List<String> segments = new ArrayList<>(url.pathSegments());
        segments.removeIf(String::isEmpty);
        return "/" + String.join("/", segments);
    }

    private Answer answer(Request request) throws IOException {
        String path = path(request.url);
        if ("POST".equals(request.method)) {
            if (path.startsWith("/api/stats/")) {
                posts.add(new Post(path, request.header("Content-Type"), request.body));
                return new Answer(204, null);
            }
            return new Answer(404, "{\"error\":\"not found\"}");
        }
        if (path.startsWith("/media/") || path.startsWith("/img/")) {
            File file = new File(files, path);
            if (file.isFile()) {
                return new Answer(200, null, Files.readAllBytes(file.toPath()), contentType(file.getName()));
            }
        }
        JsonElement body = get(path, request.url);
        return body == null ? new Answer(404, "{\"error\":\"not found\"}") : new Answer(200, absolute(body).toString());
    }

    private static String contentType(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".m4a") ? "audio/mp4" : "video/mp4";
    }

    /** A copy of the answer whose "src" and "url" paths are full URLs on this server, as the aircraft's server gives them. */
    private JsonElement absolute(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                out.add(absolute(item));
            }
            return out;
        }
        if (!element.isJsonObject()) {
            return element;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            boolean path = (entry.getKey().equals("src") || entry.getKey().equals("url"))
                    && value.isJsonPrimitive() && value.getAsString().startsWith("/");
            out.add(entry.getKey(), path ? new JsonPrimitive(baseUrl() + value.getAsString()) : absolute(value));
        }
        return out;
    }

    private JsonElement get(String path, HttpUrl url) {
        switch (path) {
            case "/api/info":
                return catalogue.get("info");
            case "/api/content/videos":
                return items(filter(catalogue.getAsJsonArray("videos"), url.queryParameter("categoryUid"),
                        url.queryParameter("genreUid")));
            case "/api/content/audio":
                return items(filter(catalogue.getAsJsonArray("audio"), url.queryParameter("categoryUid"),
                        url.queryParameter("genreUid")));
            case "/api/content/htmlbundles":
                return items(filter(catalogue.getAsJsonArray("htmlBundles"), url.queryParameter("categoryUid"), null));
            case "/api/content/videos/categories":
                return catalogue.get("videoCategories");
            case "/api/content/audio/categories":
                return catalogue.get("audioCategories");
            case "/api/content/htmlbundles/categories":
                return catalogue.get("htmlBundleCategories");
            case "/api/content/videos/genres":
                return items(catalogue.getAsJsonArray("videoGenres"));
            case "/api/content/audio/genres":
                return items(catalogue.getAsJsonArray("audioGenres"));
            case "/api/content/videos/playback":
                return playback(url.queryParameter("videoUid"));
            case "/api/content/audio/playback":
                return playback(url.queryParameter("audioUid"));
            case "/api/content/ads":
                return items(catalogue.getAsJsonArray("ads"));
            case "/api/content/movingmap": {
                JsonObject map = new JsonObject();
                map.add("flightInfo", catalogue.get("flightInfo"));
                map.add("flightProgress", catalogue.get("flightProgress"));
                return map;
            }
            case "/api/content/search":
                return search(url);
            case "/api/meta/languages":
                return catalogue.get("languages");
            case "/api/meta/ageratings":
                return catalogue.get("ageRatings");
            case "/api/player/config":
                return catalogue.get("playerConfig");
            default:
                break;
        }
        String[] parts = path.split("/");
        // /api/content/videos/{uid}/prerolls
        if (parts.length == 6 && path.startsWith("/api/content/videos/") && parts[5].equals("prerolls")) {
            if (byUid(catalogue.getAsJsonArray("videos"), parts[4]) == null) {
                return null;
            }
            JsonObject prerolls = catalogue.getAsJsonObject("prerolls");
            return items(prerolls.has(parts[4]) ? prerolls.getAsJsonArray(parts[4]) : new JsonArray());
        }
        if (parts.length == 5 && path.startsWith("/api/content/videos/")) {
            return byUid(catalogue.getAsJsonArray("videos"), parts[4]);
        }
        if (parts.length == 5 && path.startsWith("/api/content/audio/")) {
            return byUid(catalogue.getAsJsonArray("audio"), parts[4]);
        }
        if (parts.length == 5 && path.startsWith("/api/content/htmlbundles/")) {
            return byUid(catalogue.getAsJsonArray("htmlBundles"), parts[4]);
        }
        return null;
    }

    private JsonElement playback(String uid) {
        JsonObject playback = catalogue.getAsJsonObject("playback");
        return uid != null && playback.has(uid) ? playback.get(uid) : null;
    }

    private static JsonObject items(JsonArray array) {
        JsonObject items = new JsonObject();
        items.add("items", array);
        return items;
    }

    /** Finds the item, or the track inside an album, with the uid. */
    private static JsonObject byUid(JsonArray array, String uid) {
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject();
            if (uid.equals(item.get("uid").getAsString())) {
                return item;
            }
            if (item.has("items")) {
                JsonObject inner = byUid(item.getAsJsonArray("items"), uid);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static JsonArray filter(JsonArray array, String categoryUid, String genreUid) {
        JsonArray out = new JsonArray();
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject();
            if ((categoryUid == null || contains(item.getAsJsonArray("categories"), categoryUid))
                    && (genreUid == null || contains(item.getAsJsonArray("genres"), genreUid))) {
                out.add(item);
            }
        }
        return out;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) {
            return false;
        }
        for (JsonElement element : array) {
            if (value.equals(element.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Title/description match over videos, audio and bundles; "from" skips, "size" limits, "next" is the following offset or -1. */
    private JsonObject search(HttpUrl url) {
        String query = url.queryParameter("query");
        int from = parseInt(url.queryParameter("from"), 0);
        int size = parseInt(url.queryParameter("size"), 10);
        List<JsonObject> hits = new ArrayList<>();
        for (String key : new String[] {"videos", "audio", "htmlBundles"}) {
            for (JsonElement element : catalogue.getAsJsonArray(key)) {
                JsonObject item = element.getAsJsonObject();
                String text = (item.has("title") ? item.get("title").getAsString() : "") + " "
                        + (item.has("description") ? item.get("description").getAsString() : "");
                if (query == null || text.toLowerCase().contains(query.toLowerCase())) {
                    hits.add(item);
                }
            }
        }
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < hits.size() && page.size() < size; i++) {
            page.add(hits.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("items", page);
        int next = from + page.size();
        result.addProperty("next", next < hits.size() ? next : -1);
        return result;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ------------------------------------------------------------------ STOMP

    /** One websocket carrying STOMP frames (RFC 6455 framing; client frames are masked). */
    private final class StompSession {
        final Map<String, String> subscriptions = Collections.synchronizedMap(new LinkedHashMap<>());
        private final Socket socket;
        private final InputStream in;
        private final OutputStream out;

        StompSession(Socket socket, InputStream in, OutputStream out) {
            this.socket = socket;
            this.in = in;
            this.out = out;
        }

        void run() throws IOException {
            sessions.add(this);
            try {
                ByteArrayOutputStream message = new ByteArrayOutputStream();
                while (true) {
                    int b0 = in.read();
                    int b1 = in.read();
                    if (b0 < 0 || b1 < 0) {
                        return;
                    }
                    int opcode = b0 & 0x0f;
                    long length = b1 & 0x7f;
                    if (length == 126) {
                        length = (in.read() << 8) | in.read();
                    } else if (length == 127) {
                        length = 0;
                        for (int i = 0; i < 8; i++) {
                            length = (length << 8) | in.read();
                        }
                    }
                    byte[] mask = new byte[4];
                    if ((b1 & 0x80) != 0) {
                        readFully(in, mask);
                    }
                    byte[] payload = new byte[(int) length];
                    readFully(in, payload);
                    for (int i = 0; i < payload.length; i++) {
                        payload[i] ^= mask[i % 4];
                    }
                    if (opcode == 0x8) {
                        writeFrame(0x8, payload);
                        return;
                    } else if (opcode == 0x9) {
                        writeFrame(0xA, payload);
                    } else if (opcode == 0x1 || opcode == 0x0) {
                        message.write(payload);
                        if ((b0 & 0x80) != 0) {
                            onFrame(message.toString("UTF-8"));
                            message.reset();
                        }
                    }
                }
            } finally {
                sessions.remove(this);
                stompEvents.add("CLOSED");
            }
        }

        synchronized void writeFrame(int opcode, byte[] payload) {
            try {
                ByteArrayOutputStream frame = new ByteArrayOutputStream();
                frame.write(0x80 | opcode);
                if (payload.length < 126) {
                    frame.write(payload.length);
                } else if (payload.length < 65536) {
                    frame.write(126);
                    frame.write(payload.length >> 8);
                    frame.write(payload.length & 0xff);
                } else {
                    frame.write(127);
                    for (int i = 7; i >= 0; i--) {
                        frame.write((int) (((long) payload.length >> (8 * i)) & 0xff));
                    }
                }
                frame.write(payload);
                out.write(frame.toByteArray());
                out.flush();
            } catch (IOException gone) {
                // the client went away; run() ends the session
            }
        }

        void send(String text) {
            writeFrame(0x1, text.getBytes(StandardCharsets.UTF_8));
        }

        void drop() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }

        private void onFrame(String text) {
            String frame = text.replace("\u0000", "");
            String[] lines = frame.split("\n", -1);
            String command = lines[0].trim();
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length && !lines[i].isEmpty(); i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
                }
            }
            switch (command) {
                case "CONNECT":
                case "STOMP":
                    send("CONNECTED\nversion:1.2\nheart-beat:0,0\nserver:onboard-stand-in\n\n\u0000");
                    stompEvents.add("CONNECT");
                    break;
                case "SUBSCRIBE":
                    subscriptions.put(headers.get("id"), headers.get("destination"));
                    stompEvents.add("SUBSCRIBE " + headers.get("destination"));
                    break;
                case "UNSUBSCRIBE":
                    subscriptions.remove(headers.get("id"));
                    stompEvents.add("UNSUBSCRIBE " + headers.get("id"));
                    break;
                case "DISCONNECT":
                    if (headers.containsKey("receipt")) {
                        send("RECEIPT\nreceipt-id:" + headers.get("receipt") + "\n\n\u0000");
                    }
                    stompEvents.add("DISCONNECT");
                    break;
                default:
                    send("ERROR\nmessage:unsupported frame " + command + "\n\n\u0000");
                    break;
            }
        }
    }

    /** Runs the stand-in on its own: prints the base URL and serves until stopped. */
    public static void main(String[] args) throws Exception {
        OnboardServer server = new OnboardServer();
        System.out.println(server.start());
        Thread.currentThread().join();
    }
}
