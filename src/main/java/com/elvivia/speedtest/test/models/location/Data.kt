/*
 * Gson model of a device's location record, each property bound to the JSON key named in its
 * annotation.
 */
package com.elvivia.speedtest.test.models.location

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so a key missing from the JSON leaves its property null.
 */
data class Data(
    @SerializedName("deviceGuid")
    var deviceGuid: String? = null,
    @SerializedName("ipAddress")
    var ipAddress: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("provider")
    var provider: String? = null,
    @SerializedName("organization")
    var organization: String? = null,
    @SerializedName("pincode")
    var pincode: String? = null,
)
