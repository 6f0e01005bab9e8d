/*
 * Request body sent when a video test starts, carrying the device guid.
 */
package com.elvivia.speedtest.dash.models.video_test

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

data class VideoTestStartRequest(
    @SerializedName("guid")
    var guid: String? = null
): BaseNetworkRequest()
