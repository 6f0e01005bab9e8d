package com.elvivia.speedtest.settings.models

import com.google.gson.annotations.SerializedName

/**
 * One app-content page (help, FAQ, terms...): value holds its HTML.
 */
data class Data(
    @SerializedName("appContentId")
    val appContentId: Long? = null,
    @SerializedName("contentKey")
    val contentKey: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("value")
    val value: String? = null
)
