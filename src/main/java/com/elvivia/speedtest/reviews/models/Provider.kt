/*
 * Holds one provider decoded by Gson: its name, slug and type strings, with null or empty-list
 * defaults when a key is absent.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

data class Provider(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("providerSlug")
    val providerSlug: String? = null,

    @SerializedName("providerTypes")
    val providerTypes: List<String> = emptyList()
)
