/*
 * Stand-in for the airline's API registry and entertainment metadata servers (the app's BaseUrl
 * and its "entertainment_metadata" service), which cannot be reached from here. A loopback HTTP
 * server that answers from the catalogue file stubs/data/core/catalogue.json:
 *  - GET  /registry                 the API registry: {"services":[{name, endpoints:[{url, version}]}]}
 *  - POST /metadata?light=true&route=R   body {route_name, shelves:[ids], content_types:[types]}:
 *                                   the requested shelves, each holding the catalogue media of the
 *                                   requested content types (light: list fields only)
 *  - GET  /metadata?mid=M           {"media": the full item M, with its seasons and episodes}
 *  - GET  /images/<name>.png        a poster image
 *  - GET  /valnovia/status          the on-board Valnovia portal's status (the app's Valnovia
 *                                   content URL, valnovia_config.js's appHost, is /valnovia here): 200
 * Image paths in the catalogue ("/images/...") are answered as absolute URLs on this server.
 */
package metadata.stub

import bluebox.stub.bindWaiting
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class MetadataServer(private val dataDir: File = File("stubs/data/core")) {

    private var server: HttpServer? = null
    private val catalogue: JsonObject by lazy {
        JsonParser.parseString(File(dataDir, "catalogue.json").readText()).asJsonObject
    }

    /** Request lines received, e.g. "POST /metadata?light=true&route=streaming". */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val registryUrl: String get() = "$baseUrl/registry"

    fun start(port: Int = 0): MetadataServer {
        val s = bindWaiting { HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0) }
        s.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, "text/plain", (e.message ?: e.toString()).toByteArray())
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

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = parseQuery(exchange.requestURI.rawQuery)
        requests += "${exchange.requestMethod} ${exchange.requestURI}"
        when {
            path == "/registry" && exchange.requestMethod == "GET" -> sendJson(exchange, registry())
            path == "/metadata" && exchange.requestMethod == "POST" -> {
                val body = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
                sendJson(exchange, mediaContent(body, query["light"] == "true", query["route"]))
            }
            path == "/metadata" && exchange.requestMethod == "GET" && query["mid"] != null -> {
                val media = catalogue.getAsJsonObject("media").get(query["mid"])
                if (media == null) {
                    send(exchange, 404, "application/json", """{"code":404,"message":"unknown mid"}""".toByteArray())
                } else {
                    sendJson(exchange, JsonObject().apply { add("media", absolute(media.deepCopy())) })
                }
            }
            path == "/valnovia/status" -> send(exchange, 200, "text/plain", "ok".toByteArray())
            path.startsWith("/images/") -> {
                send(exchange, 200, "image/png", File(dataDir, "poster.png").readBytes())
            }
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun registry(): JsonObject {
        val services = JsonArray()
        catalogue.getAsJsonArray("services").forEach { s ->
            val service = s.asJsonObject
            services.add(JsonObject().apply {
                addProperty("name", service.get("name").asString)
                add("endpoints", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("url", baseUrl + service.get("path").asString)
                        addProperty("version", service.get("version").asString)
                    })
                })
            })
        }
        return JsonObject().apply { add("services", services) }
    }

    private fun mediaContent(request: JsonObject, light: Boolean, route: String?): JsonObject {
        val wantedShelves = request.getAsJsonArray("shelves")?.map { it.asString } ?: emptyList()
        val wantedTypes = request.getAsJsonArray("content_types")?.map { it.asString }
        val media = catalogue.getAsJsonObject("media")
        val shelves = JsonArray()
        catalogue.getAsJsonArray("shelves").map { it.asJsonObject }
            .filter { it.get("id").asString in wantedShelves }
            .forEach { shelf ->
                val items = JsonArray()
                shelf.getAsJsonArray("media").map { media.getAsJsonObject(it.asString) }
                    .filter { wantedTypes == null || it.get("content_type").asString in wantedTypes }
                    .forEach { item -> items.add(absolute(if (light) lightCopy(item) else item.deepCopy())) }
                shelves.add(JsonObject().apply {
                    addProperty("id", shelf.get("id").asString)
                    addProperty("title", shelf.get("title").asString)
                    addProperty("position", shelf.get("position").asInt)
                    add("media", items)
                })
            }
        return JsonObject().apply {
            addProperty("month", catalogue.get("month").asString)
            addProperty("route_name", request.get("route_name")?.asString ?: route ?: "")
            addProperty("code", 200)
            addProperty("message", "OK")
            add("shelves", shelves)
        }
    }

    private fun lightCopy(item: JsonObject) = JsonObject().apply {
        LIGHT_FIELDS.forEach { key -> item.get(key)?.let { add(key, it.deepCopy()) } }
    }

    private fun absolute(element: JsonElement): JsonElement = when {
        element.isJsonObject -> JsonObject().also { out ->
            element.asJsonObject.entrySet().forEach { (k, v) -> out.add(k, absolute(v)) }
        }
        element.isJsonArray -> JsonArray().also { out -> element.asJsonArray.forEach { out.add(absolute(it)) } }
        element.isJsonPrimitive && element.asJsonPrimitive.isString && element.asString.startsWith("/images/") ->
            JsonPrimitive(baseUrl + element.asString)
        else -> element
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw?.split("&")?.filter { it.isNotEmpty() }?.associate {
            val parts = it.split("=", limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        } ?: emptyMap()

    private fun sendJson(exchange: HttpExchange, json: JsonElement) =
        send(exchange, 200, "application/json", Gson().toJson(json).toByteArray())

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private val LIGHT_FIELDS = listOf("mid", "position", "title", "content_type", "genre", "image_poster", "image_poster_rectangle", "promo_url")
    }
}
