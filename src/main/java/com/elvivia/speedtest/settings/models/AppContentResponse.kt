/*
 * Reply listing app-content pages plus a success flag, null when absent.
 */
package com.elvivia.speedtest.settings.models

import com.google.gson.annotations.SerializedName

data class AppContentResponse(
    @SerializedName("data")
    val `data`: List<Data>? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
