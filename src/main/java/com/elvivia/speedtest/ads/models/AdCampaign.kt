/*
 * Describes one ad campaign read by Gson, with its Ad nested inside, and every field nullable, so
 * readers must handle absent values.
 */
package com.elvivia.speedtest.ads.models

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also gives this class a no-argument constructor.
 */
data class AdCampaign(
    @SerializedName("ad")
    val ad: Ad? = null,
    @SerializedName("adCampaignId")
    val adCampaignId: Long? = null,
    @SerializedName("campaignCountriesId")
    val campaignCountriesId: Int? = null,
    @SerializedName("campaignTrigger")
    val campaignTrigger: Int? = null,
    @SerializedName("isShowResultGraph")
    val isShowResultGraph: Boolean? = null,
    @SerializedName("positions")
    val positions: Int? = null,
    @SerializedName("type")
    val type: Int? = null
)
