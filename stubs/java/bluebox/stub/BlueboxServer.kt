/*
 * Stand-in for the aircraft's Bluebox IFE server (and, with another name, its OSP server), which
 * no registry serves. A small loopback HTTP server that answers what the Bluebox SDK
 * (com.welroria.blueboxife) asks, from the data files under stubs/data/bluebox:
 *  - GET  /generate_204.html            204 No Content, with this server's Server header
 *  - GET  /, /<lang>/...                the portal pages (portal/)            [basic auth]
 *  - GET  /api/info?filter=playlog      the play-log settings (info.json)     [basic auth]
 *  - GET  /<culture>/?option=com_api&app=playlists&resource=playlist&id=..&culture=..
 *    and  /index.php?option=com_api...  the playlist of item `id`, titled in `culture`, built
 *                                       from playlists.json                   [basic auth]
 *  - GET  /vast/<name>.xml              VAST advert documents (vast/)
 *  - GET  /media/<file>                 media files (media/); other /media/... paths are advert
 *                                       tracking beacons, answered 200 and recorded
 *  - POST /api/playlog                  a play-log XML document, recorded     [basic auth]
 *  - POST /provision                    a Widevine provisioning request: refused (400)
 * Accounts (user=password) are in accounts.properties. Every request is recorded in [requests].
 */
package bluebox.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class BlueboxServer(
    val port: Int,
    private val serverName: String,
    private val dataDir: File = File("stubs/data/bluebox"),
) {
    /** "METHOD /path?query" of every request, in arrival order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** Bodies of the play-log documents posted. */
    val playlogs: MutableList<String> = CopyOnWriteArrayList()

    private var server: HttpServer? = null

    private val accounts: Properties by lazy {
        Properties().apply { File(dataDir, "accounts.properties").inputStream().use { load(it) } }
    }

    fun start(): BlueboxServer {
        val s = bindWaiting { HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "bluebox-stub-$port").apply { isDaemon = true } }
        s.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                e.printStackTrace()
                send(ex, 500, "text/plain", e.toString().toByteArray())
            } finally {
                ex.close()
            }
        }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val query = parseQuery(ex.requestURI.rawQuery)
        requests += "${ex.requestMethod} ${ex.requestURI}"
        ex.responseHeaders.set("Server", serverName)
        val host = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port")

        when {
            path == "/generate_204.html" -> send(ex, 204, null, null)

            path.startsWith("/vast/") -> sendFile(ex, File(dataDir, path.removePrefix("/")), "application/xml")

            path.startsWith("/media/") -> {
                val file = File(dataDir, path.removePrefix("/"))
                if (file.isFile) sendFile(ex, file, contentType(file.name))
                else send(ex, 200, "text/plain", ByteArray(0)) // tracking beacon
            }

            ex.requestMethod == "POST" && path == "/provision" ->
                send(ex, 400, "text/plain", "Provisioning is not available on this server".toByteArray())

            !authorised(ex) -> {
                ex.responseHeaders.set("WWW-Authenticate", "Basic realm=\"Bluebox\"")
                send(ex, 401, "text/plain", "Unauthorized".toByteArray())
            }

            ex.requestMethod == "POST" && path == "/api/playlog" -> {
                playlogs += ex.requestBody.readBytes().toString(Charsets.UTF_8)
                send(ex, 200, "application/json", "{\"status\":\"ok\"}".toByteArray())
            }

            path == "/api/info" -> sendFile(ex, File(dataDir, "info.json"), "application/json")

            query["option"] == "com_api" && query["app"] == "playlists" && query["resource"] == "playlist" ->
                playlist(ex, host, query)

            else -> portal(ex, path)
        }
    }

    private fun playlist(ex: HttpExchange, host: String, query: Map<String, String>) {
        val items = JSONObject(File(dataDir, "playlists.json").readText()).getJSONObject("items")
        val id = query["id"]
        if (id == null || !items.has(id)) {
            send(ex, 404, "application/json", "{\"error\":\"no playlist $id\"}".toByteArray())
            return
        }
        val item = items.getJSONObject(id)
        val culture = query["culture"] ?: "en"
        val titles = item.getJSONObject("titles")
        val title = titles.optString(culture, titles.optString("en"))
        val files = JSONArray().put(JSONObject()
            .put("url", "$host/${item.getString("file")}")
            .put("title", title)
            .put("navPath", "/$culture/${item.getString("navPath")}"))
        val answer = JSONObject()
            .put("files", files)
            .put("license", if (item.optBoolean("drm")) "$host/license" else "")
        val adverts = item.optJSONArray("adverts")
        if (adverts != null) {
            val list = JSONArray()
            for (i in 0 until adverts.length()) {
                val ad = adverts.getJSONObject(i)
                list.put(JSONObject().put("xmlurl", "$host/vast/${ad.getString("vast")}").put("schedule", ad.getString("schedule")))
            }
            answer.put("Adverts", list)
                .put("advertsPolicy", item.optString("advertsPolicy", ""))
                .put("enableLocalStorage", item.optBoolean("enableLocalStorage", false))
        }
        send(ex, 200, "application/json", answer.toString().toByteArray())
    }

    private fun portal(ex: HttpExchange, path: String) {
        val relative = path.trim('/').ifEmpty { "en" }
        val file = File(File(dataDir, "portal"), relative).let { if (it.isDirectory) File(it, "index.html") else it }
        sendFile(ex, file, contentType(file.name))
    }

    private fun authorised(ex: HttpExchange): Boolean {
        val header = ex.requestHeaders.getFirst("Authorization") ?: return false
        if (!header.startsWith("Basic ")) return false
        val decoded = String(Base64.getMimeDecoder().decode(header.removePrefix("Basic ").trim()))
        val user = decoded.substringBefore(':')
        return accounts.getProperty(user) != null && accounts.getProperty(user) == decoded.substringAfter(':')
    }

    private fun sendFile(ex: HttpExchange, file: File, type: String) {
        if (!file.isFile || !file.canonicalPath.startsWith(dataDir.canonicalPath)) {
            send(ex, 404, "text/plain", "Not found".toByteArray())
        } else {
            send(ex, 200, type, file.readBytes())
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String?, body: ByteArray?) {
        if (type != null) ex.responseHeaders.set("Content-Type", type)
        if (body == null) {
            ex.sendResponseHeaders(status, -1)
        } else {
            ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) ex.responseBody.use { it.write(body) }
        }
    }

    private fun contentType(name: String) = when (name.substringAfterLast('.')) {
        "html" -> "text/html; charset=utf-8"
        "json" -> "application/json"
        "xml" -> "application/xml"
        "pdf" -> "application/pdf"
        "wav" -> "audio/wav"
        else -> "application/octet-stream"
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        } ?: emptyMap()
}

/**
 * The ports are the fixed ones the app is configured with, so a second run on this machine (another
 * checkout's tests) may hold one for a while: wait for it rather than fail.
 */
internal fun <T> bindWaiting(timeoutMs: Long = 120000, bind: () -> T): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        try {
            return bind()
        } catch (e: java.net.BindException) {
            if (System.currentTimeMillis() > end) throw e
            Thread.sleep(200)
        }
    }
}
