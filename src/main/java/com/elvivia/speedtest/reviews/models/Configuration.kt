/*
 * Review configuration payload; providerTypes stays null when the key is missing.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

data class Configuration(
    @SerializedName("providerTypes")
    val providerTypes: List<ProviderType>? = null
)
