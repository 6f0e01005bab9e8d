/*
 * Contract for the home screen's network work: two fetches return LiveData holding a location
 * value, and two reports send error or raw test data for a test id and guid.
 */
package com.elvivia.speedtest.test.repository

import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.test.models.location.Data

interface HomeRepository {
    suspend fun fetchLocation(uuid: String?): MutableLiveData<Data?>
    suspend fun fetchServerLocation(): MutableLiveData<String?>
    /**
     * The default isStreamTest = false is declared here; overriding methods inherit it and may not
     * restate it.
     */
    suspend fun sendTestErrorData(
        testId: Long?, error: String?, guid: String?,isStreamTest:Boolean = false
    )

    suspend fun sendTestRawData(
        testId: Long?,
        rawData: String?,
        guid: String?,
        isStreamTest:Boolean = false
    )
}
