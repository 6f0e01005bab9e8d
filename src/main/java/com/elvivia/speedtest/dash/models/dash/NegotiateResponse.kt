package com.elvivia.speedtest.dash.models.dash

import com.google.gson.annotations.SerializedName

/**
 * The DASH server's answer to negotiate: the token for the downloads and the caller's address.
 */
data class NegotiateResponse(
    @SerializedName("authorization")
    val authorization: String? = null,
    @SerializedName("queue_pos")
    val queuePos: Int? = null,
    @SerializedName("real_address")
    val realAddress: String? = null,
    @SerializedName("unchoked")
    val unchoked: Int? = null
)
