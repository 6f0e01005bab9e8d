/*
 * Pairs a provider type name with its SubRating entries, which default to an empty list.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

data class ProviderType(
    @SerializedName("providerTypeName")
    val providerTypeName: String? = null,

    @SerializedName("subRatings")
    val subRatings: List<SubRating> = emptyList()
)
