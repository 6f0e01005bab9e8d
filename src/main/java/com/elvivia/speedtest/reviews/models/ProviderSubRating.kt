/*
 * One named score inside ProviderRating.subRatings, with both values null when absent.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

data class ProviderSubRating(
    @SerializedName("averageRating")
    val averageRating: Float? = null,

    @SerializedName("ratingName")
    val ratingName: String? = null
)
