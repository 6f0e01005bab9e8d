/*
 * Reply to a share-by-email request, parsed by Gson. Every field is nullable, so a key missing
 * from the reply stays null.
 */
package com.elvivia.speedtest.shareordownloadbyemail.models

import com.google.gson.annotations.SerializedName

data class ShareByEmailResponse(
    @SerializedName("isVerified") var isVerified: Boolean? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("isLimitExceeds") var isLimitExceeds: Boolean? = null
)
