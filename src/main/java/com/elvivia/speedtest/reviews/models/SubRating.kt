package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

/**
 * One sub-rating of a review; rating is on the 0-100 scale.
 */
data class SubRating(
    @SerializedName("ratingName")
    val ratingName: String? = null,
    @SerializedName("rating")
    val rating: Int? = null
)
