/*
 * Server reply to a video test start: a Data payload, a success flag and a message, each null when
 * absent.
 */
package com.elvivia.speedtest.dash.models.video_test

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.history.models.video_test.Data

data class VideoTestStartResponse(
    @SerializedName("data")
    var `data`: Data? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
