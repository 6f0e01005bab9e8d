/*
 * Declares the contract for loading ad campaigns as LiveData and for reporting ad impressions,
 * both as suspending calls.
 */
package com.elvivia.speedtest.ads.repository

import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.ads.models.AdCampaign

interface AdRepository {
    suspend fun fetchAdCampaigns(guid: String, trigger: Int? = null, testId: Long, isSpeedTest: Boolean): MutableLiveData<List<AdCampaign>>
    suspend fun updateAdImpression(adCampaignId: Long, adId: Long, type: Int, guid: String)
}
