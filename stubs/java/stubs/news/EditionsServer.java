// Stand-in for the news stand's editions server (the title feed, the start-download REST call and
// the edition archives), which cannot be reached from here. A loopback HTTP server that serves the
// data files under stubs/data/news: titles.json lists the publications and their editions, and
// editions/<id>/ holds each edition's files, zipped on request. It also acts as an HTTP proxy
// (requests in absolute form), so that the app's fixed edition hosts reach it when the JVM's
// standard proxy settings (http.proxyHost / http.proxyPort) point at it.
package stubs.news;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class EditionsServer {
    private final File dataDir;
    private final HttpServer server;

    public EditionsServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL of this server, e.g. for a path the app joins to it. */
    public String url(String path) {
        return "http://127.0.0.1:" + getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (path.endsWith("/retrieve_latest2.php") && "POST".equals(ex.getRequestMethod())) {
                JSONObject payload = payload(ex);
                send(ex, 200, "application/json", feed(payload, host).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/start_download.php") && "POST".equals(ex.getRequestMethod())) {
                JSONObject payload = payload(ex);
                send(ex, 200, "application/json", startDownload(payload, host).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/editions/") && path.endsWith(".zip")) {
                String id = path.substring("/editions/".length(), path.length() - 4);
                File dir = new File(dataDir, "editions/" + id);
                if (id.contains("/") || !dir.isDirectory()) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "application/zip", zip(dir, id));
            } else if (path.startsWith("/covers/") || path.startsWith("/web/")) {
                File f = new File(dataDir, path.substring(1));
                if (path.contains("..") || !f.isFile()) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, path.endsWith(".png") ? "image/png" : "text/html", Files.readAllBytes(f.toPath()));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The form field "payload" as JSON, or null when it is missing or not JSON. */
    private static JSONObject payload(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals("payload")) {
                try {
                    return new JSONObject(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (JSONException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private JSONArray titles() throws IOException, JSONException {
        return new JSONArray(new String(Files.readAllBytes(new File(dataDir, "titles.json").toPath()), StandardCharsets.UTF_8));
    }

    /** The latest edition of every publication, for a request that names a device. */
    private JSONObject feed(JSONObject payload, String host) throws IOException, JSONException {
        JSONObject answer = new JSONObject();
        if (payload == null || payload.optString("deviceid").isEmpty()) {
            return answer.put("result", "0").put("titles", new JSONArray());
        }
        JSONArray out = new JSONArray();
        JSONArray titles = titles();
        for (int i = 0; i < titles.length(); i++) {
            JSONObject t = titles.getJSONObject(i);
            JSONObject title = new JSONObject()
                    .put("publicationCode", t.getString("publicationCode"))
                    .put("publicationName", t.getString("publicationName"))
                    .put("publicationType", t.getString("publicationType"));
            JSONArray issues = new JSONArray();
            JSONArray editions = t.getJSONArray("editions");
            for (int j = 0; j < editions.length(); j++) {
                JSONObject e = editions.getJSONObject(j);
                String id = e.getString("id");
                String cover = "http://" + host + "/covers/" + id + "_thumb.png";
                long size = new File(dataDir, "editions/" + id).isDirectory() ? zip(new File(dataDir, "editions/" + id), id).length : 0;
                JSONObject issue = new JSONObject()
                        .put("id", id)
                        .put("cover", cover).put("itemThumbPath", cover)
                        .put("pages", String.valueOf(e.getInt("pages"))).put("pagesCount", e.getInt("pages"))
                        .put("date", e.getString("date"))
                        .put("displaydate", e.getString("displaydate")).put("displayDate", e.getString("displaydate"))
                        .put("size", String.valueOf(size))
                        .put("version", e.getInt("version"))
                        .put("publicationName", t.getString("publicationName"));
                issues.put(new JSONObject().put("issue", issue));
            }
            title.put("newspaper".equals(t.getString("publicationType")) ? "issues" : "magazines", issues);
            out.put(title);
        }
        return answer.put("result", "1").put("titles", out);
    }

    /** Where to fetch the edition the request names, if it exists. */
    private JSONObject startDownload(JSONObject payload, String host) throws JSONException {
        String id = payload == null ? "" : payload.optString("id");
        if (id.isEmpty() || id.contains("/") || !new File(dataDir, "editions/" + id).isDirectory())
            return new JSONObject().put("result", 0);
        return new JSONObject().put("result", 1).put("file", "http://" + host + "/editions/" + id + ".zip");
    }

    /** The edition folder as a zip whose entries sit under "<id>/". */
    private static byte[] zip(File dir, String id) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(bytes)) {
            addTree(zos, dir, id);
        }
        return bytes.toByteArray();
    }

    private static void addTree(ZipOutputStream zos, File f, String name) throws IOException {
        File[] children = f.listFiles();
        if (children == null) {
            zos.putNextEntry(new ZipEntry(name));
            zos.write(Files.readAllBytes(f.toPath()));
            zos.closeEntry();
            return;
        }
        java.util.Arrays.sort(children);
        for (File c : children) addTree(zos, c, name + "/" + c.getName());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }
}
