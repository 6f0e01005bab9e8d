// Stand-in for the measurement-lab locate service (v2 "nearest"): not the real service. Answers
// GET /v2/nearest/ndt/ndt7 and GET /v2/nearest/neubot/dash on loopback, pointing at the stand-in
// ndt7 server (ws://127.0.0.1:<ndt7Port>) and the stand-in DASH server (http://127.0.0.1, port 80).
package standin

import java.util.concurrent.CopyOnWriteArrayList

class LocateServer(var ndt7Port: Int = 0) {
    private val server = newServer()
    val port: Int get() = server.address.port
    private val settings = readData("settings.json").asJsonObject

    /** Paths asked for, in order, so tests can check which lookups happened. */
    val requests = CopyOnWriteArrayList<String>()

    /**
     * The wss keys get plain ws URLs without access tokens, unlike the real locate service, which
     * returns wss URLs carrying tokens.
     */
    private fun answer() = obj("results" to arr(listOf(obj(
        "machine" to "127.0.0.1",
        "location" to obj("city" to settings.str("locateCity"), "country" to settings.str("locateCountry")),
        "urls" to obj(
            "ws:///ndt/v7/download" to "ws://127.0.0.1:$ndt7Port/ndt/v7/download",
            "ws:///ndt/v7/upload" to "ws://127.0.0.1:$ndt7Port/ndt/v7/upload",
            "wss:///ndt/v7/download" to "ws://127.0.0.1:$ndt7Port/ndt/v7/download",
            "wss:///ndt/v7/upload" to "ws://127.0.0.1:$ndt7Port/ndt/v7/upload",
            "https:///negotiate/dash" to "http://$DASH_HOST/negotiate/dash"
        )
    ))))

    init {
        for (path in listOf("/v2/nearest/ndt/ndt7", "/v2/nearest/neubot/dash")) {
            server.createContext(path) { exchange ->
                requests.add(exchange.requestURI.path)
                if (exchange.requestMethod == "GET" && exchange.requestURI.path == path) reply(exchange, 200, answer())
                else reply(exchange, 404, obj("error" to "not found"))
            }
        }
    }

    fun start(): LocateServer = apply { server.start() }

    fun stop() = server.stop(0)
}
