/*
 * Wraps a ProviderRating under the "data" key, next to message and success, each of them null when
 * its key is absent.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

data class ProviderRatingResponse(
    @SerializedName("data")
    val providerRating: ProviderRating? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("success")
    val success: Boolean? = null
)
