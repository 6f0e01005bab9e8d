/*
 * Holds the nullable videoStreamTestId and deviceId that Gson reads from a response's data object.
 */
package com.elvivia.speedtest.history.models.video_test

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("videoStreamTestId")
    var videoStreamTestId: Long? = null,
    @SerializedName("deviceId")
    var deviceId: Int? = null
)
