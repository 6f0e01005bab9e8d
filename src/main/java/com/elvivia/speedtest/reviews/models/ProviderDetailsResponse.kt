/*
 * Wraps a single Provider under the JSON key "data", beside the response's message and success
 * flag.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

data class ProviderDetailsResponse(
    @SerializedName("data")
    val providerDetails: Provider? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("success")
    val success: Boolean? = null
)
