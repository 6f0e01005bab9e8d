// Stand-in ndt7 test server for runs on loopback: not an M-Lab server; speaks only the parts of the
// ndt7 protocol (download and upload subtests, measurement messages) that this app's client uses.
package standin

import com.google.gson.Gson
import org.java_websocket.WebSocket
import org.java_websocket.WebSocketAdapter
import org.java_websocket.WebSocketImpl
import org.java_websocket.WebSocketServerFactory
import org.java_websocket.drafts.Draft
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.extensions.IExtension
import org.java_websocket.framing.CloseFrame
import org.java_websocket.framing.Framedata
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.protocols.IProtocol
import org.java_websocket.protocols.Protocol
import org.java_websocket.server.WebSocketServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.nio.channels.SelectionKey
import java.nio.channels.SocketChannel
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.Random

private const val MEASUREMENT_NANOS = 250_000_000L
/**
 * Download messages stay at this fixed size, whereas a real ndt7 server starts at 8192 bytes and
 * grows its messages as the transfer goes on.
 */
private const val DOWNLOAD_MESSAGE_SIZE = 8192
private const val MAX_QUEUED_MESSAGES = 16

/**
 * ndt7 server on 127.0.0.1 and a free port. /ndt/v7/download sends random binary messages for
 * durationMillis, /ndt/v7/upload takes the client's messages for as long; both send a measurement
 * text message about every 250 ms and then close. RTT figures come from WebSocket ping/pong round
 * trips, byte figures from counting what the socket really read and wrote.
 */
class Ndt7Server(private val durationMillis: Long = 3000) {

    private val sentOnDownload = AtomicLong()
    private val receivedOnUpload = AtomicLong()
    private val gson = Gson()
    private var server: WebSocketServer? = null

    /** Binary message bytes sent to download clients since start. */
    val downloadBytesSent: Long get() = sentOnDownload.get()

    /**
     * Binary message bytes received from upload clients since start. It can trail the client's own
     * count by a few messages: when the client closes TCP right after its close frame,
     * Java-WebSocket drops frames it had read but not yet decoded.
     */
    val uploadBytesReceived: Long get() = receivedOnUpload.get()

    /**
     * Returns the port it listens on, e.g. for "ws://127.0.0.1:$port/ndt/v7/download".
     */
    fun start(): Int {
        val started = CountDownLatch(1)
        val draft = Draft_6455(emptyList<IExtension>(), listOf<IProtocol>(Protocol("net.measurementlab.ndt.v7")))
        val server = object : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), listOf<Draft>(draft)) {
            override fun onStart() = started.countDown()

            override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
                val test = when (handshake.resourceDescriptor.substringBefore('?')) {
                    "/ndt/v7/download" -> "download"
                    "/ndt/v7/upload" -> "upload"
                    else -> null
                }
                if (test == null) {
                    conn.close(CloseFrame.POLICY_VALIDATION, "Unknown path")
                    return
                }
                val session = Session(test, (conn as WebSocketImpl).channel as CountingChannel)
                conn.setAttachment(session)
                Thread({ serve(conn, session) }, "ndt7-$test").apply { isDaemon = true }.start()
            }

            override fun onMessage(conn: WebSocket, message: ByteBuffer) {
                val session = conn.getAttachment<Session>() ?: return
                if (session.test == "upload") {
                    session.appBytes.addAndGet(message.remaining().toLong())
                    receivedOnUpload.addAndGet(message.remaining().toLong())
                }
            }

            // The client's own measurements are not needed.
            override fun onMessage(conn: WebSocket, message: String) {}

            override fun onWebsocketPong(conn: WebSocket, f: Framedata) {
                super.onWebsocketPong(conn, f)
                conn.getAttachment<Session>()?.pongReceived()
            }

            override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {}

            override fun onError(conn: WebSocket?, ex: Exception) {}
        }
        server.connectionLostTimeout = 0
        server.isReuseAddr = true
        server.setWebSocketFactory(CountingFactory())
        server.start()
        check(started.await(10, TimeUnit.SECONDS)) { "ndt7 server did not start" }
        this.server = server
        return server.port
    }

    fun stop() {
        server?.stop(1000)
        server = null
    }

    /**
     * Runs on its own thread for one connection: sends data (download only) and measurements until
     * the duration is over, then closes.
     */
    private fun serve(conn: WebSocket, session: Session) {
        val data = ByteArray(DOWNLOAD_MESSAGE_SIZE).also { Random().nextBytes(it) }
        var lastMeasurement = session.start
        try {
            // Runs for durationMillis, 3 s by default, where a real ndt7 subtest lasts about ten
            // seconds.
            while (conn.isOpen && System.nanoTime() - session.start < durationMillis * 1_000_000) {
                if (session.test == "download" && (conn as WebSocketImpl).outQueue.size < MAX_QUEUED_MESSAGES) {
                    conn.send(data)
                    session.appBytes.addAndGet(data.size.toLong())
                    sentOnDownload.addAndGet(data.size.toLong())
                } else {
                    Thread.sleep(1)
                }
                val now = System.nanoTime()
                if (now - lastMeasurement >= MEASUREMENT_NANOS) {
                    lastMeasurement = now
                    conn.send(measurement(conn, session))
                    session.sendPing(conn)
                }
            }
            // Only the close frame goes out here; the socket stays open until the client answers
            // it, so messages the client still has queued are read, not reset.
            conn.sendFrame(CloseFrame().apply { setCode(CloseFrame.NORMAL) })
        } catch (e: Exception) {
            // The client went away; nothing more to send.
        }
    }

    private fun measurement(conn: WebSocket, session: Session): String {
        val elapsed = (System.nanoTime() - session.start) / 1000
        // A null RTT (no pong yet) is left out of the JSON. Retransmissions can't be seen from
        // user space; on loopback there are none.
        val tcpInfo = mapOf(
            "BytesSent" to session.channel.written.get(),
            "BytesReceived" to session.channel.read.get(),
            "BytesRetrans" to 0L,
            "MinRTT" to session.minRtt,
            "RTT" to session.rtt,
            "RTTVar" to session.rttVar,
            "ElapsedTime" to elapsed
        )
        return gson.toJson(
            mapOf(
                "AppInfo" to mapOf("NumBytes" to session.appBytes.get(), "ElapsedTime" to elapsed),
                "ConnectionInfo" to mapOf(
                    "Client" to conn.remoteSocketAddress.toString().removePrefix("/"),
                    "Server" to conn.localSocketAddress.toString().removePrefix("/"),
                    "UUID" to session.uuid
                ),
                "Origin" to "server",
                "Test" to session.test,
                "TCPInfo" to tcpInfo
            )
        )
    }

    /**
     * One connection's counters. RTT values are microseconds, smoothed like TCP does (RFC 6298).
     */
    private class Session(val test: String, val channel: CountingChannel) {
        val start = System.nanoTime()
        val uuid = UUID.randomUUID().toString()
        val appBytes = AtomicLong()

        @Volatile
        var pingSentAt = 0L

        @Volatile
        var minRtt: Long? = null

        @Volatile
        var rtt: Long? = null

        @Volatile
        var rttVar: Long? = null

        // Only one ping is out at a time, so each pong answers the last ping.
        fun sendPing(conn: WebSocket) {
            if (pingSentAt != 0L) return
            pingSentAt = System.nanoTime()
            conn.sendPing()
        }

        fun pongReceived() {
            if (pingSentAt == 0L) return
            val sample = (System.nanoTime() - pingSentAt) / 1000
            pingSentAt = 0L
            minRtt = minOf(minRtt ?: sample, sample)
            val smoothed = rtt
            if (smoothed == null) {
                rtt = sample
                rttVar = sample / 2
            } else {
                rttVar = (3 * rttVar!! + Math.abs(smoothed - sample)) / 4
                rtt = (7 * smoothed + sample) / 8
            }
        }
    }

    /**
     * The socket as Java-WebSocket reads and writes it, counting the bytes that really pass.
     */
    private class CountingChannel(private val channel: SocketChannel) : ByteChannel by channel {
        val read = AtomicLong()
        val written = AtomicLong()

        override fun read(dst: ByteBuffer): Int =
            channel.read(dst).also { if (it > 0) read.addAndGet(it.toLong()) }

        override fun write(src: ByteBuffer): Int =
            channel.write(src).also { written.addAndGet(it.toLong()) }
    }

    private class CountingFactory : WebSocketServerFactory {
        override fun createWebSocket(a: WebSocketAdapter, d: Draft) = WebSocketImpl(a, d)

        override fun createWebSocket(a: WebSocketAdapter, drafts: List<Draft>) = WebSocketImpl(a, drafts)

        override fun wrapChannel(channel: SocketChannel, key: SelectionKey): ByteChannel = CountingChannel(channel)

        override fun close() {}
    }
}
