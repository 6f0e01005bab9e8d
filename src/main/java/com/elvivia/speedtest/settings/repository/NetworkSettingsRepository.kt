/*
 * Fetches app content once through the API service and returns it in a new LiveData. If the
 * response is unsuccessful or any exception is thrown, the LiveData comes back with no value set,
 * and exceptions are only logged.
 */
package com.elvivia.speedtest.settings.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.network.ApiService
import com.elvivia.speedtest.settings.models.Data

internal class NetworkSettingsRepository constructor(
    private val apiService: ApiService
) : SettingsRepository {

    override suspend fun fetchAppContent(): MutableLiveData<List<Data>> {
        val data = MutableLiveData<List<Data>>()
        try {
            val response = apiService.fetchAppContent()
            if (response.isSuccessful) {
                data.value = response.body()?.data
            }

        } catch (e: Exception) {
            // Exceptions whose localized message is null are swallowed without a log line.
            e.localizedMessage?.let { Log.e("Error", it) }
        }
        return data
    }

}
