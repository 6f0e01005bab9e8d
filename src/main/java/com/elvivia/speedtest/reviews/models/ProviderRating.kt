/*
 * Rating summary for a provider. The Kotlin names differ from the JSON keys: averageOverallRating
 * fills averageRating, and aiSummary fills reviewSummary.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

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
