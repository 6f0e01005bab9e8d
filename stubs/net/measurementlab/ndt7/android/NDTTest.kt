// Stand-in for the ndt7 Android client's NDTTest: not the real library; keeps only the members this app calls.
package net.measurementlab.ndt7.android

import com.google.gson.Gson
import net.measurementlab.ndt7.android.models.AppInfo
import net.measurementlab.ndt7.android.models.ClientResponse
import net.measurementlab.ndt7.android.models.HostnameResponse
import net.measurementlab.ndt7.android.models.Measurement
import net.measurementlab.ndt7.android.models.Result
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

private const val PROGRESS_NANOS = 250_000_000L
private const val MAX_TEST_NANOS = 10_000_000_000L
private const val UPLOAD_MESSAGE_SIZE = 8192
private const val MAX_QUEUED_BYTES = 16L * UPLOAD_MESSAGE_SIZE

/**
 * Runs one ndt7 subtest: asks the locate service for the nearest server, then downloads from it or
 * uploads to it over one WebSocket. Every callback runs on one of OkHttp's threads, and
 * onFinished is called once per startTest.
 */
abstract class NDTTest(okHttpClient: OkHttpClient?) {

    enum class TestType(val value: String) {
        DOWNLOAD("download"),
        UPLOAD("upload")
    }

    private val client = okHttpClient ?: OkHttpClient()
    private val gson = Gson()
    private val finished = AtomicBoolean(false)
    @Volatile
    private var call: Call? = null

    @Volatile
    private var webSocket: WebSocket? = null
    private var startTime = 0L

    // Bytes of binary messages received (download) or handed to OkHttp's send queue (upload).
    @Volatile
    private var receivedBytes = 0L

    @Volatile
    private var queuedBytes = 0L

    open fun onDownloadProgress(clientResponse: ClientResponse) {}

    open fun onUploadProgress(clientResponse: ClientResponse) {}

    open fun onHostNameRetrieved(hostName: Result) {}

    open fun onMeasurementDownloadProgress(measurement: Measurement) {}

    open fun onFinished(clientResponse: ClientResponse?, error: Throwable?, testType: TestType) {}

    fun startTest(testType: TestType) {
        // In this stub the locate address comes from the speedtest.locate.url system property when
        // that is set, whereas the ndt7 client library always asks the fixed M-Lab locate service.
        val locateUrl = System.getProperty("speedtest.locate.url", "https://locate.measurementlab.net/") +
            "v2/nearest/ndt/ndt7"
        val call = client.newCall(Request.Builder().url(locateUrl).build())
        this.call = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = finish(testType, e, null)

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("Locate answered HTTP ${it.code}")
                        gson.fromJson(it.body!!.string(), HostnameResponse::class.java)?.results?.firstOrNull()
                    } ?: throw IOException("Locate named no ndt7 server")
                } catch (e: Exception) {
                    finish(testType, e, null)
                    return
                }
                val url = result.urls?.get("wss:///ndt/v7/${testType.value}")
                if (url == null) {
                    finish(testType, IOException("Locate gave no ${testType.value} URL"), null)
                    return
                }
                onHostNameRetrieved(result)
                connect(url, testType)
            }
        })
    }

    /**
     * Cancels the locate call or the socket. The test then finishes with the cancellation as its
     * error.
     */
    fun stopTest() {
        call?.cancel()
        webSocket?.cancel()
    }

    private fun connect(url: String, testType: TestType) {
        if (call?.isCanceled() == true) {
            finish(testType, IOException("Canceled"), null)
            return
        }
        val request = Request.Builder()
            .url(url)
            .header("Sec-WebSocket-Protocol", "net.measurementlab.ndt.v7")
            .build()
        startTime = System.nanoTime()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            private var lastProgress = startTime

            override fun onOpen(webSocket: WebSocket, response: Response) {
                if (testType == TestType.UPLOAD) {
                    client.dispatcher.executorService.execute { upload(webSocket) }
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                if (testType != TestType.DOWNLOAD) return
                receivedBytes += bytes.size
                val now = System.nanoTime()
                if (now - lastProgress >= PROGRESS_NANOS) {
                    lastProgress = now
                    onDownloadProgress(clientResponse(testType, webSocket))
                }
                if (now - startTime >= MAX_TEST_NANOS) webSocket.close(1000, null)
            }

            // Text messages are the server's measurements. Upload has no callback for them.
            override fun onMessage(webSocket: WebSocket, text: String) {
                if (testType == TestType.DOWNLOAD) {
                    onMeasurementDownloadProgress(gson.fromJson(text, Measurement::class.java))
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) =
                finish(testType, null, webSocket)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
                finish(testType, t, webSocket)
        })
    }

    /**
     * Sends random binary messages, keeping OkHttp's queue short, until the server closes or the
     * time limit is reached.
     */
    private fun upload(webSocket: WebSocket) {
        val message = Random.nextBytes(UPLOAD_MESSAGE_SIZE).toByteString()
        var lastProgress = startTime
        while (!finished.get()) {
            val now = System.nanoTime()
            if (now - startTime >= MAX_TEST_NANOS) {
                webSocket.close(1000, null)
                return
            }
            if (webSocket.queueSize() < MAX_QUEUED_BYTES) {
                if (!webSocket.send(message)) return
                queuedBytes += message.size
            } else {
                Thread.sleep(1)
            }
            if (now - lastProgress >= PROGRESS_NANOS) {
                lastProgress = now
                onUploadProgress(clientResponse(TestType.UPLOAD, webSocket))
            }
        }
    }

    /**
     * Upload counts only what has left OkHttp's queue.
     */
    private fun clientResponse(testType: TestType, webSocket: WebSocket): ClientResponse {
        val bytes = if (testType == TestType.UPLOAD) queuedBytes - webSocket.queueSize() else receivedBytes
        return ClientResponse(AppInfo((System.nanoTime() - startTime) / 1000, bytes), "client", testType.value)
    }

    private fun finish(testType: TestType, error: Throwable?, webSocket: WebSocket?) {
        if (!finished.compareAndSet(false, true)) return
        onFinished(webSocket?.let { clientResponse(testType, it) }, error, testType)
    }
}
