package com.elvivia.speedtest.settings.repository

import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.settings.models.Data

/**
 * here is settings network calls are done. these calls can be done at any time.
 * the data is fetched on demand and is not saved in a database,
 * so here we are not using db caching
 */

interface SettingsRepository {
    /**
     * Each call makes a new network request, and the result is never cached.
     */
    suspend fun fetchAppContent() : MutableLiveData<List<Data>>
}
