/*
 * Request body that carries a speed test's raw result text, identified by speedTestId and guid.
 */
package com.elvivia.speedtest.test.models.speed_test

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

/**
 * isVideoStreamTest defaults to false, while the other fields default to null.
 */
data class SpeedTestRawRequest(
    @SerializedName("speedTestId")
    var speedTestId: Long? = null,

    @SerializedName("raw")
    var raw: String? = null,

    @SerializedName("guid")
    var guid: String? = null,

    @SerializedName("isVideoStreamTest")
    var isVideoStreamTest: Boolean = false,

    ) : BaseNetworkRequest()
