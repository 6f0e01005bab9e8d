/*
 * Wraps a campaign list reply: data holds the campaigns, while success, message, messageKey and
 * exception describe the outcome.
 */
package com.elvivia.speedtest.ads.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * data defaults to an empty list, and errors is typed Any?, so its structure is whatever Gson
 * builds.
 */
data class AdCampaignListResponse(
    @SerializedName("data")
    val data: ArrayList<AdCampaign> = arrayListOf(),
    @SerializedName("errors")
    val errors: Any? = null,
    @SerializedName("exception")
    val exception: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("messageKey")
    val messageKey: String? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
