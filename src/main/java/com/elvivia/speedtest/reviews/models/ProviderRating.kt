package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from JSON keys, so renaming a property is safe but the SerializedName
 * value must stay unchanged.
 */
data class ProviderRating(
    @SerializedName("averageOverallRating")
    val averageRating: Float? = null,

    @SerializedName("aiSummary")
    val reviewSummary: String? = null,

    @SerializedName("totalReviews")
    val totalReviews: Int? = null,

    @SerializedName("subRatings")
    val subRatings: List<ProviderSubRating> = emptyList()
)
