package com.elvivia.speedtest.history.models.tips

import com.google.gson.annotations.SerializedName

/**
 * Body of GET hsi/tips; data stays null when the key is absent.
 */
data class TipsResponse(
    @SerializedName("data") val data: List<Data>? = null
)
