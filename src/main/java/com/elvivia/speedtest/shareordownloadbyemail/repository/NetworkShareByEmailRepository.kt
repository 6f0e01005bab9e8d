/*
 * Sends share-by-email and download-results requests through ApiService and turns each HTTP
 * response into a new MutableLiveData that the caller reads. Both methods follow the same path.
 * They build the request model, await the call, keep the body only when the server reports success
 * or an exceeded limit, and publish null for any other body or for an exception. Each call creates
 * its own LiveData, so calls share no state.
 */
package com.elvivia.speedtest.shareordownloadbyemail.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.history.models.speed_test.SpeedTestIdOnlyModel
import com.elvivia.speedtest.network.ApiService
import com.elvivia.speedtest.shareordownloadbyemail.models.DownloadResultsRequest
import com.elvivia.speedtest.shareordownloadbyemail.models.ShareByEmailRequest
import com.elvivia.speedtest.shareordownloadbyemail.models.ShareByEmailResponse

class NetworkShareByEmailRepository(private val apiService: ApiService) : ShareByEmailRepository {
    override suspend fun shareResultsByEmail(
        fromEmail: String?,
        toEmail: String?,
        isSendCopy: Boolean,
        zipCode: String?,
        speedTestId: Long,
        guid: String?,
        isVideoTest: Boolean
    ): MutableLiveData<ShareByEmailResponse?> {
        // The LiveData is returned already filled. When the response is not successful nothing is
        // assigned, so its value stays unset and reads as null.
        val responseBody = MutableLiveData<ShareByEmailResponse?>()
        try {
            apiService.shareByEmail(
                ShareByEmailRequest(
                    fromEmail = fromEmail, toEmail = toEmail, speedTestId = speedTestId,
                    isSendCopy = isSendCopy, zipCode = zipCode, guid = guid, isStreamTest = isVideoTest
                )
            ).apply {
                if (this.isSuccessful) {
                    this.body().let {
                        // A limit-exceeded body is passed through like a success so the caller can
                        // check isLimitExceeds. A null body, or one with neither flag true, yields
                        // null.
                        if (it?.success == true || it?.isLimitExceeds == true) {
                            responseBody.value = it
                        } else {
                            responseBody.value = null
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Exceptions from the call are logged by message only and reported as a null value
            // instead of being rethrown.
            ex.localizedMessage?.let { Log.e("Error", it) }
            responseBody.value = null
        }
        return responseBody
    }

    override suspend fun downloadResults(
        fromEmail: String?,
        speedTests: List<SpeedTestIdOnlyModel>?,
        videoTests: List<Long>?,
        guid: String?,
        zipCode: String?
    ): MutableLiveData<ShareByEmailResponse?> {
        val responseBody = MutableLiveData<ShareByEmailResponse?>()
        try {
            // Arguments are passed by position, so their order must match DownloadResultsRequest's
            // constructor: sender, guid, speed tests, video tests, zip code.
            apiService.downloadResults(
                DownloadResultsRequest(
                    fromEmail, guid, speedTests, videoTests, zipCode
                )
            ).apply {
                if (this.isSuccessful) {
                    this.body().let {
                        // Same acceptance rule as shareResultsByEmail: success or an exceeded
                        // limit keeps the body, and anything else becomes null.
                        if (it?.success == true || it?.isLimitExceeds == true) {
                            responseBody.value = it
                        } else {
                            responseBody.value = null
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.localizedMessage?.let { Log.e("Error", it) }
            responseBody.value = null
        }
        return responseBody
    }
}
