/*
 * Body that links a speed test to a tag; the test's id is sent under the JSON key speedTestId.
 */
package com.elvivia.speedtest.history.models.speed_test

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

data class SpeedTestTagUpdateRequest(
    @SerializedName("speedTestId")
    var testId: Long? = null,
    @SerializedName("tagId")
    var tagId: Long? = null,
    @SerializedName("guid")
    var guid: String? = null
): BaseNetworkRequest()
