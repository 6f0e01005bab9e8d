/*
 * Exposes ad campaigns to the UI and reports impressions. Each call launches a viewModelScope
 * coroutine that reads the device UUID and forwards to the repository. Campaigns are published
 * through read-only LiveData, and the companion factory takes the repository from the
 * application's container.
 */
package com.elvivia.speedtest.ads.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.ads.AdImpressionEvents
import com.elvivia.speedtest.ads.models.AdCampaign
import com.elvivia.speedtest.ads.repository.AdRepository
import com.elvivia.speedtest.util.getUUID
import kotlinx.coroutines.launch

class AdViewModel(
    application: Application,
    private val repository: AdRepository
) : AndroidViewModel(application) {

    private val _adCampaigns = MutableLiveData<List<AdCampaign>>()
    private val context: Context = getApplication<Application>().applicationContext

    val adCampaigns: LiveData<List<AdCampaign>>
        get() = _adCampaigns

    fun fetchAdCampaigns(trigger: Int? = null, testId: Long, isSpeedTest: Boolean) {
        viewModelScope.launch {
            // Copies only the value present when the repository returns, so a failed fetch sets
            // null here and replaces any earlier list.
            _adCampaigns.value = repository.fetchAdCampaigns(context.getUUID(), trigger, testId, isSpeedTest).value
        }
    }

    fun updateAdImpression(adCampaignId: Long?, adId: Long?, impressionType: AdImpressionEvents) {
        viewModelScope.launch {
            val userGuid = context.getUUID()
            // Missing ids are sent as 0, and the event is sent as its value field.
            repository.updateAdImpression(adCampaignId ?: 0, adId ?: 0, impressionType.value, userGuid)
        }
    }


    companion object {

        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The hosting Application must be a SpeedTestApplication, since its container
                // supplies the repository; the cast throws otherwise.
                val application = (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SpeedTestApplication)
                val adRepository = application.container.adRepository
                AdViewModel(application = application, adRepository)
            }
        }
    }
}
