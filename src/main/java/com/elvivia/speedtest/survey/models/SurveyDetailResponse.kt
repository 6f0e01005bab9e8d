package com.elvivia.speedtest.survey.models

import com.google.gson.annotations.SerializedName

/**
 * Surveys Detail Response
 *
 * @property message API return message.
 * @property success Whether the request succeeded
 * @property survey Single 'Survey' object
 */
data class SurveyDetailResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("survey") val survey: Survey? = null,
)
