// Stand-in for the ndt7 Android client's ClientResponse: not the real library; keeps only the members this app calls.
package net.measurementlab.ndt7.android.models

import com.google.gson.annotations.SerializedName

/**
 * What the client itself measured so far: bytes moved and the time taken. origin is "client" and
 * test is "download" or "upload".
 */
data class ClientResponse(
    @SerializedName("AppInfo")
    val appInfo: AppInfo,
    @SerializedName("Origin")
    val origin: String? = null,
    @SerializedName("Test")
    val test: String? = null
)

/**
 * elapsedTime is in microseconds since the test started, numBytes counts message bytes.
 */
data class AppInfo(
    @SerializedName("ElapsedTime")
    val elapsedTime: Long,
    @SerializedName("NumBytes")
    val numBytes: Long
)
