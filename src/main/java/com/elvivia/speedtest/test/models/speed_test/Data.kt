/*
 * Gson model of a speed test id and a device id, where deviceId reads the JSON key guid.
 */
package com.elvivia.speedtest.test.models.speed_test

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("speedTestId")
    var speedTestId: Long? = null,

    @SerializedName("guid")
    var deviceId: String? = null,
)
