/*
 * Implements HomeRepository on top of ApiService, with each method making a single request. Every
 * call catches Exception, logs its message and returns normally, so callers cannot tell a failed
 * call from a good one. The two fetches build a new MutableLiveData on each call. It is filled
 * only when the response is successful, and it keeps no value after an HTTP error or a thrown
 * exception. The two send methods return nothing and keep no state.
 */
package com.elvivia.speedtest.test.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.network.ApiService
import com.elvivia.speedtest.test.models.location.Data
import com.elvivia.speedtest.test.models.speed_test.SpeedTestErrorRequest
import com.elvivia.speedtest.test.models.speed_test.SpeedTestRawRequest
import com.elvivia.speedtest.util.Urls
import com.elvivia.speedtest.util.logDebug
import net.measurementlab.ndt7.android.models.HostnameResponse

class NetworkHomeRepository(private val apiService: ApiService) : HomeRepository {

    override suspend fun fetchLocation(uuid: String?): MutableLiveData<Data?> {
        val locationData = MutableLiveData<Data?>()
        try {

            val response = apiService.fetchLocation(uuid)
            if (response.isSuccessful) {
                val responseData = response.body()
                // setValue on LiveData must run on the main thread, so this suspend function has
                // to be called from a main-thread coroutine.
                locationData.value = responseData?.data
            }
        } catch (e: Exception) {
            // When the exception has no localized message, nothing is logged.
            e.localizedMessage?.let { Log.e("Error", it) }
        }

        return locationData
    }

    override suspend fun fetchServerLocation(): MutableLiveData<String?> {
        val locationData = MutableLiveData<String?>()
        try {

            val response =
                apiService.fetchServerLocation(Urls.NDT7_URL)
            // A non-2xx status just leaves locationData without a value.
            if (response.isSuccessful) {
                val responseData: HostnameResponse? = response.body()
                responseData?.results?.let {
                    if (it.size > 0) {
                        // it.indices.first is 0, so with three hostnames returned this takes the
                        // city of results[0].
                        val city = it[it.indices.first].location.city
                        locationData.value = city
                    }
                }
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }

        return locationData
    }

    override suspend fun sendTestErrorData(
        testId: Long?, error: String?, guid: String?,isStreamTest:Boolean
    ) {
        try {
            val request = SpeedTestErrorRequest(testId, error, guid,isStreamTest)
            // The response is ignored, so a rejected report only shows up if the call throws.
            apiService.sendTestErrorData(request)
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
    }

    override suspend fun sendTestRawData(
        testId: Long?,
        rawData: String?,
        guid: String?,
        isStreamTest:Boolean
    ) {
        try {
            val request = SpeedTestRawRequest(testId, rawData, guid,isStreamTest)
            val response = apiService.sendTestRawData(request)
            // Only the HTTP status code is logged; the body is never read.
            logDebug("Raw Response Code: ", response.code().toString())
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
        }
    }
}
