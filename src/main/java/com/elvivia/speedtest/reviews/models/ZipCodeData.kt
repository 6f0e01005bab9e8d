/*
 * City and state found for a zip code, each as a name and a slug; absent JSON fields stay null.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

data class ZipCodeData(
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("citySlug")
    val citySlug: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("stateSlug")
    val stateSlug: String? = null
)
