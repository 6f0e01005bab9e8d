/*
 * Carries the results of a finished speed test (peak, final and average speeds, elapsed times,
 * per-sample readings, and connection and server details) as one request body that Gson maps field
 * by field to JSON.
 */
package com.elvivia.speedtest.history.models.speed_test

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

data class SpeedTestCompleteRequest(
    @SerializedName("speedTestId")
    var speedTestId: Long? = null,
    @SerializedName("guid")
    var guid: String? = null,

    @SerializedName("maxDownloadSpeed")
    var maxDownloadSpeed: Float? = null,
    @SerializedName("maxUploadSpeed")
    var maxUploadSpeed: Float? = null,
    @SerializedName("finalDownloadSpeed")
    var finalDownloadSpeed: Float? = null,
    @SerializedName("finalUploadSpeed")
    var finalUploadSpeed: Float? = null,
    @SerializedName("averageDownloadSpeed")
    var averageDownloadSpeed: Float? = null,
    @SerializedName("averageUploadSpeed")
    var averageUploadSpeed: Float? = null,
    @SerializedName("downElapsed")
    var downElapsed: Float? = null,
    @SerializedName("upElapsed")
    var upElapsed: Float? = null,
    @SerializedName("downloadData")
    var downloadData: List<Float>? = null,
    @SerializedName("uploadData")
    var uploadData: List<Float>? = null,

    @SerializedName("ipAddress")
    var ipAddress: String? = null,
    @SerializedName("provider")
    var provider: String? = null,
    @SerializedName("server")
    var server: String? = null,
    @SerializedName("serverCity")
    var serverCity: String? = null,
    @SerializedName("serverCountry")
    var serverCountry: String? = null,
    @SerializedName("connectionType")
    var connectionType: String? = null,
    @SerializedName("latency")
    var latency: Float? = null,
    @SerializedName("jitter")
    var jitter: Float? = null,
    @SerializedName("packetLoss")
    var packetLoss: Float? = null
) : BaseNetworkRequest()
