/*
 * Request body for emailing one test result to recipients. Gson maps each property to its
 * @SerializedName key, and every field defaults to null, so callers set only what they need.
 */
package com.elvivia.speedtest.shareordownloadbyemail.models

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

data class ShareByEmailRequest(
    @SerializedName("userEmail") var fromEmail: String? = null,
    @SerializedName("recipientEmails") var toEmail: String? = null,
    @SerializedName("speedTestId") var speedTestId: Long? = null,
    @SerializedName("isSendCopy") var isSendCopy: Boolean? = null,
    @SerializedName("zipCode") var zipCode: String? = null,
    @SerializedName("guid") var guid: String? = null,
    @SerializedName("isStreamTest") var isStreamTest: Boolean? = null
) : BaseNetworkRequest()
