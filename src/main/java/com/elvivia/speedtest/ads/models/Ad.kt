/*
 * Carries one ad as read from JSON by Gson, each field nullable and keyed by its serialized name.
 */
package com.elvivia.speedtest.ads.models

import com.google.gson.annotations.SerializedName

data class Ad(
    @SerializedName("adId")
    val adId: Long? = null,
    @SerializedName("shortUrl")
    val shortUrl: String? = null,
    @SerializedName("value")
    val value: String? = null
)
