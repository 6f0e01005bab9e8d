/*
 * Carries the results of a finished video stream test to the server, with Gson writing each
 * property under the key in its SerializedName annotation. Every property is nullable and defaults
 * to null, so a caller can build the request empty and fill in only the values it has.
 */
package com.elvivia.speedtest.history.models.video_test

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

/**
 * Each property's JSON key matches its Kotlin name, including runtTimeInSeconds, so the
 * SerializedName strings fix the wire format even if properties are renamed.
 */
data class VideoTestCompleteRequest(
    @SerializedName("videoStreamTestId")
    var videoStreamTestId: Long? = null,
    @SerializedName("guid")
    var guid: String? = null,
    @SerializedName("videoQuality")
    var videoQuality: String? = null,
    @SerializedName("medianBitRate")
    var medianBitRate: Float? = null,
    @SerializedName("runtTimeInSeconds")
    var runtTimeInSeconds: Float? = null,
    @SerializedName("playoutDelay")
    var playoutDelay: Float? = null,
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
) : BaseNetworkRequest()
