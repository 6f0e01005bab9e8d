/*
 * Gson model for a profile response: email, verification flag and verification count, all
 * nullable.
 */
package com.elvivia.speedtest.main.models.profile

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("email") val email: String? = null,
    @SerializedName("isVerified") val isVerified: Boolean? = false,
    @SerializedName("verificationCount") val verificationCount: Int? = 0,
)
