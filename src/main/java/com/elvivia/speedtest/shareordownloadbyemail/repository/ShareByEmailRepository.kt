/*
 * Declares the contract for emailing one test result and for requesting a download of several
 * results. Each method suspends and returns a LiveData that carries the server's response or null.
 */
package com.elvivia.speedtest.shareordownloadbyemail.repository

import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.history.models.speed_test.SpeedTestIdOnlyModel
import com.elvivia.speedtest.shareordownloadbyemail.models.ShareByEmailResponse

interface ShareByEmailRepository {
    suspend fun shareResultsByEmail(
        fromEmail: String?,
        toEmail: String?,
        isSendCopy: Boolean,
        zipCode: String?,
        speedTestId: Long,
        guid: String?,
        isVideoTest: Boolean
    ): MutableLiveData<ShareByEmailResponse?>

    /**
     * Both list parameters default to null, so a caller can pass only speed tests or only video
     * tests by name.
     */
    suspend fun downloadResults(
        fromEmail: String?,
        speedTests: List<SpeedTestIdOnlyModel>? = null,
        videoTests: List<Long>? = null,
        guid: String?,
        zipCode: String?
    ): MutableLiveData<ShareByEmailResponse?>
}
