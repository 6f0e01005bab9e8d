package com.elvivia.speedtest.survey.models

import com.google.gson.annotations.SerializedName

/**
 * Surveys List Response
 *
 * @property message API return message.
 * @property success Whether the request succeeded
 * @property survey An array of 'SurveyMini' objects
 */
data class SurveyListResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("survey") val survey: ArrayList<SurveyMini> = arrayListOf(),
)
