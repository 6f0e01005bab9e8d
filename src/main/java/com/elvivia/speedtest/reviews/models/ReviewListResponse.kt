/*
 * Reply with a page of reviews and a success flag, null when absent.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

data class ReviewListResponse(
    @SerializedName("reviews")
    val reviews: List<Review>? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
