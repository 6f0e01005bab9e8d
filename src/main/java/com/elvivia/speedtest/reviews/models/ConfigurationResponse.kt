/*
 * Reply carrying the review configuration and a success flag, each null when absent.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

data class ConfigurationResponse(
    @SerializedName("configuration")
    val configuration: Configuration? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
