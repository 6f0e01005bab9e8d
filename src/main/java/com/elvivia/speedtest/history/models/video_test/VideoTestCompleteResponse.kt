/*
 * Maps the server's reply to a completed video test: a success flag, message and error texts, and
 * a Data object.
 */
package com.elvivia.speedtest.history.models.video_test

import com.google.gson.annotations.SerializedName

data class VideoTestCompleteResponse(
    @SerializedName("data")
    var `data`: Data? = Data(),
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("messageKey")
    var messageKey: String? = null,
    @SerializedName("exception")
    var exception: String? = null,
    @SerializedName("errors")
    var errors: String? = null
)
