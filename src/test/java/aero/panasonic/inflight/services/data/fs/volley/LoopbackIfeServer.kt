package aero.panasonic.inflight.services.data.fs.volley

import aero.panasonic.inflight.services.utils.HostNameManager
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A test's own IFE server on a free loopback port: answers each path with the JSON given for it
 * (404 for others) and records what the SDK sent. The SDK finds it through its host setting
 * inflight.airserver.host; close() gives the setting back.
 */
class LoopbackIfeServer : AutoCloseable {
    class Received(val method: String, val path: String, val query: String?, val headers: Map<String, String>, val body: String)

    private val answers = ConcurrentHashMap<String, (Received) -> Pair<Int, String>>()
    private val received = LinkedBlockingQueue<Received>()
    private val previousHost: String? = System.getProperty(HOST_SETTING)
    /** Answers wait until this opens (for a caller that sets its listener after sending). */
    var gate = CountDownLatch(0)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
            val request = Received(ex.requestMethod, ex.requestURI.path, ex.requestURI.rawQuery, headers, body)
            received.add(request)
            gate.await(10, TimeUnit.SECONDS)
            val (status, answer) = answers[ex.requestURI.path]?.invoke(request) ?: (404 to "{\"error\":{\"code\":404}}")
            val bytes = answer.toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    init {
        System.setProperty(HOST_SETTING, "127.0.0.1:${server.address.port}")
        forgetHost()
    }

    fun answer(path: String, json: String, status: Int = 200) {
        answers[path] = { status to json }
    }

    /** Answers the path by what each request asks. */
    fun answerBy(path: String, json: (Received) -> String) {
        answers[path] = { 200 to json(it) }
    }

    /** The next request the SDK sent (to the path, when given: the SDK's other services may ask the server too). */
    fun next(path: String? = null): Received {
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (true) {
            val request = received.poll(deadline - System.nanoTime(), TimeUnit.NANOSECONDS)
                ?: throw AssertionError("no request reached the server" + (path?.let { " at $it" } ?: ""))
            if (path == null || request.path == path) return request
        }
    }

    override fun close() {
        gate.countDown()
        server.stop(0)
        if (previousHost == null) System.clearProperty(HOST_SETTING) else System.setProperty(HOST_SETTING, previousHost)
        forgetHost()
    }

    private companion object {
        const val HOST_SETTING = "inflight.airserver.host"

        /** HostNameManager keeps the host it read first; a test's server has a new port. */
        fun forgetHost() {
            HostNameManager::class.java.getDeclaredField("airServerHostName").apply { isAccessible = true }.set(null, null)
        }
    }
}
