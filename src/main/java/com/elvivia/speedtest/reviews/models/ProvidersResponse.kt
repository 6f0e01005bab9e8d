/*
 * Top-level list reply: the "data" array becomes providers, which is empty when the key is absent.
 */
package com.elvivia.speedtest.reviews.models

import com.google.gson.annotations.SerializedName

data class ProvidersResponse(
    @SerializedName("data")
    val providers: List<Provider> = emptyList()
)
