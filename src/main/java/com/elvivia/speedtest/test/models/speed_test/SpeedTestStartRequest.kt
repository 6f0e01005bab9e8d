/*
 * Request body carrying only a device guid under the JSON key guid, null by default.
 */
package com.elvivia.speedtest.test.models.speed_test

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

data class SpeedTestStartRequest(
    @SerializedName("guid")
    var guid: String? = null,
) : BaseNetworkRequest()
