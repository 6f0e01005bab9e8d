/*
 * Tells the server that a speed test has started and gets back the server's test id through a new
 * MutableLiveData. If the response is unsuccessful or an exception is caught and logged, the
 * LiveData keeps no value, so observers receive nothing.
 */
package com.elvivia.speedtest.test.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.network.ApiService
import com.elvivia.speedtest.test.models.speed_test.SpeedTestStartRequest
import com.elvivia.speedtest.test.models.speed_test.SpeedTestStartResponse

class NetworkTestRepository(private val apiService: ApiService) : TestRepository {
    override suspend fun sendTestStartData(guid: String?): MutableLiveData<Long?> {
        val testId = MutableLiveData<Long?>()
        try {
            val request = SpeedTestStartRequest(guid)
            val response = apiService.sendSpeedTestStartData(request)

            if (response.isSuccessful) {
                val responseData: SpeedTestStartResponse? = response.body()
                // A null body or null data sets the value to null rather than leaving it unset.
                testId.value = responseData?.data?.speedTestId
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
        return testId
    }

}
