// Stand-in for the ndt7 Android client's Measurement: not the real library; keeps only the members this app calls.
package net.measurementlab.ndt7.android.models

import com.google.gson.annotations.SerializedName

/**
 * A measurement message as the ndt7 server sends it in a WebSocket text message. Any part the
 * server leaves out stays null.
 */
data class Measurement(
    @SerializedName("AppInfo")
    val appInfo: AppInfo? = null,
    @SerializedName("ConnectionInfo")
    val connectionInfo: ConnectionInfo? = null,
    @SerializedName("Origin")
    val origin: String? = null,
    @SerializedName("Test")
    val test: String? = null,
    @SerializedName("TCPInfo")
    val tcpInfo: TCPInfo? = null
)

data class ConnectionInfo(
    @SerializedName("Client")
    val client: String? = null,
    @SerializedName("Server")
    val server: String? = null,
    @SerializedName("UUID")
    val uuid: String? = null
)

/**
 * Times are in microseconds, byte counts are what the server's socket moved.
 */
data class TCPInfo(
    @SerializedName("BytesReceived")
    val bytesReceived: Long? = null,
    @SerializedName("BytesRetrans")
    val bytesRetrans: Long? = null,
    @SerializedName("BytesSent")
    val bytesSent: Long? = null,
    @SerializedName("ElapsedTime")
    val elapsedTime: Long? = null,
    @SerializedName("MinRTT")
    val minRtt: Long? = null,
    @SerializedName("RTT")
    val rtt: Long? = null,
    @SerializedName("RTTVar")
    val rttVar: Long? = null
)
