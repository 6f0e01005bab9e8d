/*
 * Server reply to a reported speed test: Data payload, success flag and message, null when absent.
 */
package com.elvivia.speedtest.history.models.speed_test

import com.google.gson.annotations.SerializedName

data class SpeedTestCompleteResponse(
    @SerializedName("data")
    var `data`: Data? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
