/*
 * Holds one JSON record of client timings, counters and addresses; Gson's SerializedName binds
 * each snake_case key to its camelCase property when the JSON is parsed.
 */
package com.elvivia.speedtest.dash.models.dash

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var defaulting to null, so a key missing from the JSON leaves its
 * property null, and callers can change values after parsing. Because every parameter has a
 * default, Kotlin also emits a no-argument constructor.
 */
data class ClientResponse(
    @SerializedName("connect_time")
    var connectTime: Double? = null,
    @SerializedName("delta_sys_time")
    var deltaSysTime: Double? = null,
    @SerializedName("delta_user_time")
    var deltaUserTime: Double? = null,
    @SerializedName("elapsed")
    var elapsed: Double? = null,
    @SerializedName("elapsed_target")
    var elapsedTarget: Int? = null,
    @SerializedName("internal_address")
    var internalAddress: String? = null,
    @SerializedName("iteration")
    var iteration: Int? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("rate")
    var rate: Long? = null,
    @SerializedName("real_address")
    var realAddress: String? = null,
    @SerializedName("received")
    var received: Long? = null,
    @SerializedName("remote_address")
    var remoteAddress: String? = null,
    @SerializedName("request_ticks")
    var requestTicks: Long? = null,
    @SerializedName("server_url")
    var serverUrl: String? = null,
    @SerializedName("timestamp")
    var timestamp: Long? = null,
    @SerializedName("uuid")
    var uuid: String? = null,
    @SerializedName("version")
    var version: String? = null
)
