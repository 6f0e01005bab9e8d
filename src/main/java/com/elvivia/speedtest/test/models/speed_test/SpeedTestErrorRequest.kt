/*
 * Request body that reports a speed test error, with each field written by Gson under its
 * annotated key.
 */
package com.elvivia.speedtest.test.models.speed_test

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

/**
 * isStreamTest defaults to false, while the other fields default to null.
 */
data class SpeedTestErrorRequest(
    @SerializedName("speedTestId")
    var speedTestId: Long? = null,

    @SerializedName("errorMessage")
    var errorMessage: String? = null,

    @SerializedName("guid")
    var guid: String? = null,

    @SerializedName("isStreamTest")
    var isStreamTest: Boolean = false,


) : BaseNetworkRequest()
