/*
 * Request body linking a video stream test to a tag, sent through Gson under the SerializedName
 * keys and built on BaseNetworkRequest.
 */
package com.elvivia.speedtest.history.models.video_test

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

data class VideoTestTagUpdateRequest(
    @SerializedName("videoStreamTestId")
    var videoStreamTestId: Long? = null,
    @SerializedName("tagId")
    var tagId: Long? = null,
    @SerializedName("guid")
    var guid: String? = null
): BaseNetworkRequest()
