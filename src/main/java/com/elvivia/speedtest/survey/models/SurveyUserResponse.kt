/*
 * Bundles a survey id, its question responses and the user's guid into a request body that extends
 * BaseNetworkRequest.
 */
package com.elvivia.speedtest.survey.models

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

data class SurveyUserResponse(
    @field:SerializedName("surveyId") var surveyId: Long,
    @field:SerializedName("surveyResponses") var surveyResponses: List<SurveyResponse>,
    @field:SerializedName("guid") var guid: String
) : BaseNetworkRequest()
