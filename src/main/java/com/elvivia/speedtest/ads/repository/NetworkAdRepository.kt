/*
 * Implements the ad contract over ApiService. Campaigns are fetched into a fresh MutableLiveData,
 * and impressions are sent as request objects. Any exception from either call is logged and
 * swallowed rather than rethrown.
 */
package com.elvivia.speedtest.ads.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.ads.models.AdCampaign
import com.elvivia.speedtest.ads.models.AdImpressionRequest
import com.elvivia.speedtest.network.ApiService

class NetworkAdRepository(
    private val apiService: ApiService
) : AdRepository {

    override suspend fun fetchAdCampaigns(guid: String, trigger: Int?, testId: Long, isSpeedTest: Boolean): MutableLiveData<List<AdCampaign>> {
        val adCampaigns = MutableLiveData<List<AdCampaign>>()
        try {
            val response = apiService.fetchAdCampaigns(guid, trigger, testId, isSpeedTest)
            // A failed HTTP status, a missing body or an exception leaves the LiveData value null,
            // so callers get null rather than an error.
            if (response.isSuccessful) {
                // setValue must run on the main thread, which holds when AdViewModel calls this
                // from viewModelScope.
                adCampaigns.value = response.body()?.data
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
        return adCampaigns
    }

    override suspend fun updateAdImpression(adCampaignId: Long, adId: Long, type: Int, guid: String) {
        try {
            val request = AdImpressionRequest(adCampaignId, adId, type, guid)
            // The response is not inspected; only thrown exceptions are logged.
            apiService.updateAdImpression(request)
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
    }
}
