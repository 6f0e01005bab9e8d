/*
 * Gson-mapped speed test and device ids; either may be null or absent.
 */
package com.elvivia.speedtest.history.models.speed_test

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("speedTestId") var speedTestId: Long? = null,
    @SerializedName("deviceId") var deviceId: Int? = null
)
