/*
 * Contract for registering a new speed test by guid and getting back its id.
 */
package com.elvivia.speedtest.test.repository

import androidx.lifecycle.MutableLiveData

interface TestRepository {
    suspend fun sendTestStartData(guid: String?): MutableLiveData<Long?>
}
