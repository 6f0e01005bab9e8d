/*
 * Holds the body of an ad impression report as a BaseNetworkRequest subclass, with every field
 * mutable.
 */
package com.elvivia.speedtest.ads.models

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

/**
 * impressionType is written under the JSON key activity, not under its property name.
 */
data class AdImpressionRequest(
    @SerializedName("adCampaignId")
    var adCampaignId: Long,

    @SerializedName("adId")
    var adId: Long,

    @SerializedName("activity")
    var impressionType: Int,

    @SerializedName("guid")
    var guid: String


) : BaseNetworkRequest()
