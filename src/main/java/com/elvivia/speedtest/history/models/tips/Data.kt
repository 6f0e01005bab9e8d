package com.elvivia.speedtest.history.models.tips

import com.google.gson.annotations.SerializedName

/**
 * One tip from GET hsi/tips; tipId is the list's diff key and url is opened when the tip is tapped.
 */
data class Data(
    @SerializedName("tipId"      ) val tipId      : Long?   = null,
    @SerializedName("url"        ) val url        : String? = null,
    @SerializedName("imageUrl"   ) val imageUrl   : String? = null,
    @SerializedName("title"      ) val title      : String? = null,
    @SerializedName("description") val description: String? = null
)
