/*
 * Reply with the zip code lookup result and a success flag, null when absent.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

data class ZipCodeResponse(
    @SerializedName("zipCodeData")
    val zipCodeData: ZipCodeData? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
