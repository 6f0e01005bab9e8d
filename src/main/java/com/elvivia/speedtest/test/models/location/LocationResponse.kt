/*
 * Gson envelope that wraps a location Data together with status and message fields.
 */
package com.elvivia.speedtest.test.models.location

import com.google.gson.annotations.SerializedName

/**
 * data defaults to an empty Data rather than null, unless the JSON sets it to null.
 */
data class LocationResponse(
    @SerializedName("data")
    var data: Data? = Data(),
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("messageKey")
    var messageKey: String? = null,
    @SerializedName("exception")
    var exception: String? = null,
    @SerializedName("errors")
    var errors: String? = null,
)
