package com.elvivia.speedtest.dash.models.dash

import com.google.gson.annotations.SerializedName

/**
 * Answer of the measurement-lab locate service for the DASH test; only the first result is used.
 */
data class LocateResponse(
    @SerializedName("results")
    val results: List<Result>? = null
) {
    /**
     * Only Urls.httpsNegotiatedash is read through this nesting; location and urls default to
     * empty objects.
     */
    data class Result(
        @SerializedName("machine")
        val machine: String? = null,
        @SerializedName("location")
        val location: Location = Location(),
        @SerializedName("urls")
        val urls: Urls = Urls()
    )

    data class Location(
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("country")
        val country: String? = null
    )

    data class Urls(
        @SerializedName("https:///negotiate/dash")
        val httpsNegotiatedash: String? = null
    )
}
