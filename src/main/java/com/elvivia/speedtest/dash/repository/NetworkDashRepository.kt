/*
 * Carries out each dash repository call through one ApiService. Every method builds an empty
 * MutableLiveData, makes a single request, sets the value only on a successful response (locate
 * and negotiate add further checks) and returns the holder. Any Exception is caught and its
 * message logged, so failures never throw and come back as a holder whose value was never set.
 * Because value is set directly, the calls must run on the main thread; elsewhere LiveData throws,
 * and the catch turns that into an empty result.
 */
package com.elvivia.speedtest.dash.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.elvivia.speedtest.dash.models.dash.ClientResponse
import com.elvivia.speedtest.dash.models.dash.CollectResponse
import com.elvivia.speedtest.dash.models.dash.LocateResponse
import com.elvivia.speedtest.dash.models.dash.NegotiateResponse
import com.elvivia.speedtest.dash.models.video_test.VideoTestStartRequest
import com.elvivia.speedtest.network.ApiService
import com.elvivia.speedtest.util.Urls
import okhttp3.RequestBody.Companion.toRequestBody

class NetworkDashRepository(private val apiService: ApiService) : DashRepository {

    override suspend fun fetchDashServer(userAgent: String): MutableLiveData<LocateResponse.Result> {
        val result = MutableLiveData<LocateResponse.Result>()
        // Unlike the other calls, the address is fixed here rather than passed in.
        val url = Urls.DASH_URL
        return try {
            val response = apiService.fetchDashServerLocation(userAgent, url)
            if (response.isSuccessful) {
                val locateResponse = response.body()
                // Only the first located server is kept; a missing body or an empty results list
                // leaves the holder unset.
                if (!locateResponse?.results.isNullOrEmpty()) {
                    locateResponse?.results?.first()?.let {
                        result.value = it
                    }
                }
            }
            result
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
            result
        }
    }

    override suspend fun sendNegotiateRequest(
        userAgent: String,
        url: String,
        defaultRates: String
    ): MutableLiveData<NegotiateResponse> {
        val result = MutableLiveData<NegotiateResponse>()
        return try {
            // The rates string is sent as a raw UTF-8 body with no content type.
            val requestBody = defaultRates.toRequestBody()
            val response = apiService.sendNegotiateRequest(userAgent, url, requestBody)
            if (response.isSuccessful) {
                val negotiateResponse = response.body()
                // A missing body makes unchoked null, which passes the != 0 test, so the
                // authorization check is what rejects it; a body with unchoked 0 is dropped even
                // when authorized.
                if (negotiateResponse?.unchoked != 0 && negotiateResponse?.authorization != null) {
                    result.value = negotiateResponse
                }
            }
            result
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
            result
        }
    }

    override suspend fun fetchDownloadResponse(
        userAgent: String,
        token: String?,
        url: String
    ): MutableLiveData<Long> {
        val result = MutableLiveData<Long>()
        return try {
            val response = apiService.fetchDownloadResponse(userAgent, token, url)
            if (response.isSuccessful) {
                // bytes() reads the whole body into memory before it is counted.
                val responseBody = response.body()
                // Counts the bytes read, as the declared length is -1 when unknown; a missing body
                // gives null.
                result.value = responseBody?.bytes()?.size?.toLong()
            }
            result
        } catch (e : Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
            result
        }
    }

    override suspend fun sendCollectData(
        userAgent: String,
        token: String?,
        url: String,
        clientResponseList: List<ClientResponse>?
    ): MutableLiveData<CollectResponse> {
        val result = MutableLiveData<CollectResponse>()
        return try {
            // Gson writes the list as a JSON array; a null list becomes the text null.
            val convertJsonObject = Gson().toJson(clientResponseList)
            val requestBody = convertJsonObject.toRequestBody()
            val response = apiService.sendCollectData(userAgent, token, url, requestBody)
            if (response.isSuccessful) {
                result.value = response.body()
            }
            result
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
            result
        }
    }

    override suspend fun sendVideoTestStartData(guid: String): MutableLiveData<Long> {
        val result = MutableLiveData<Long>()
        return try {
            val videoTestStartRequest = VideoTestStartRequest(guid = guid)
            val response = apiService.sendVideoTestStartData(videoTestStartRequest)
            if (response.isSuccessful) {
                val responseBody = response.body()
                // A missing body or data sets the value to null, which observers still receive,
                // unlike a failed response that leaves it unset.
                val testId = responseBody?.data?.videoStreamTestId
                result.value = testId
            }
            result
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("Error", it) }
            result
        }
    }
}
