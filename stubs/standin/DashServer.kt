// Stand-in DASH (neubot) test server for runs on loopback: not an M-Lab server; answers only the
// negotiate, download and collect requests this app's video test makes.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import java.util.Random

/**
 * DASH server on port 80 of DASH_HOST, 127.0.0.1 unless the property standin.dash.host names
 * another loopback address (the app drops the port of the negotiate URL, so it must be 80).
 * POST /negotiate/dash grants a token; GET /dash/download/<bytes> with that token in the
 * Authorization header sends <bytes> random bytes, at most maxBytes; POST /collect/dash stores the
 * client's JSON array and answers the server's own record of that token's downloads.
 */
class DashServer(private val port: Int = 80, private val maxBytes: Long = 10_000_000) {

    /** One download as the server saw it: ticks are seconds since the token was granted. */
    class ServerMeasurement(val iteration: Int, val ticks: Double, val timestamp: Long)

    private class Session {
        val start = System.nanoTime()
        val downloads = CopyOnWriteArrayList<ServerMeasurement>()
    }

    private val gson = Gson()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val sent = AtomicLong()
    private val chunk = ByteArray(64 * 1024).also { Random().nextBytes(it) }
    private var server: HttpServer? = null

    /** Every element of every array the clients posted to /collect/dash, in arrival order. */
    val collected: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** Body bytes sent by /dash/download since start. */
    val downloadBytesSent: Long get() = sent.get()

    fun start(): Int {
        val server = HttpServer.create(InetSocketAddress(DASH_HOST, port), 0)
        server.createContext("/") { exchange ->
            exchange.use {
                val path = it.requestURI.path
                when {
                    it.requestMethod == "POST" && path == "/negotiate/dash" -> negotiate(it)
                    it.requestMethod == "GET" && path.startsWith("/dash/download/") -> download(it)
                    it.requestMethod == "POST" && path == "/collect/dash" -> collect(it)
                    else -> it.sendResponseHeaders(404, -1)
                }
            }
        }
        server.start()
        this.server = server
        return server.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun negotiate(exchange: HttpExchange) {
        exchange.requestBody.readBytes()
        val token = UUID.randomUUID().toString()
        sessions[token] = Session()
        sendJson(
            exchange,
            mapOf(
                "authorization" to token,
                "queue_pos" to 0,
                "real_address" to exchange.remoteAddress.address.hostAddress,
                "unchoked" to 1
            )
        )
    }

    private fun download(exchange: HttpExchange) {
        val session = session(exchange) ?: return exchange.sendResponseHeaders(401, -1)
        val requested = exchange.requestURI.path.removePrefix("/dash/download/").toLongOrNull()
        if (requested == null || requested < 0) return exchange.sendResponseHeaders(400, -1)
        val size = minOf(requested, maxBytes)
        exchange.responseHeaders.set("Content-Type", "application/octet-stream")
        exchange.sendResponseHeaders(200, if (size == 0L) -1 else size)
        var left = size
        while (left > 0) {
            val n = minOf(left, chunk.size.toLong()).toInt()
            exchange.responseBody.write(chunk, 0, n)
            left -= n
            sent.addAndGet(n.toLong())
        }
        session.downloads.add(
            ServerMeasurement(
                session.downloads.size,
                (System.nanoTime() - session.start) / 1e9,
                System.currentTimeMillis() / 1000
            )
        )
    }

    private fun collect(exchange: HttpExchange) {
        val session = session(exchange) ?: return exchange.sendResponseHeaders(401, -1)
        val body = try {
            JsonParser.parseString(exchange.requestBody.readBytes().decodeToString())
        } catch (e: Exception) {
            null
        }
        if (body == null || !body.isJsonArray) return exchange.sendResponseHeaders(400, -1)
        body.asJsonArray.filter { it.isJsonObject }.forEach { collected.add(it.asJsonObject) }
        sendJson(exchange, session.downloads)
    }

    private fun session(exchange: HttpExchange): Session? =
        exchange.requestHeaders.getFirst("Authorization")?.let { sessions[it] }

    private fun sendJson(exchange: HttpExchange, value: Any) {
        val bytes = gson.toJson(value).toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

/** The loopback address the DASH stand-in listens on (one per JVM that runs the stand-ins at once). */
val DASH_HOST: String = System.getProperty("standin.dash.host", "127.0.0.1")
