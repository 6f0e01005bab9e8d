/*
 * Holds a parsed JSON reply, with Gson filling each nullable field from its annotated key.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

data class CreateReviewResponse(
    @SerializedName("data")
    val reviewData: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("success")
    val success: Boolean? = null
) {
}
