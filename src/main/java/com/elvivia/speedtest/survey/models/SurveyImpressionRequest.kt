package com.elvivia.speedtest.survey.models

import com.google.gson.annotations.SerializedName
import com.elvivia.speedtest.network.BaseNetworkRequest

/**
 * Request object for logging a survey event.
 *
 * @property surveyId The SurveyId Of The Current Survey
 * @property impressionType Type of the logged event, sent as "activity"
 * @property guid GUID sent with the request.
 */
data class SurveyImpressionRequest(

    @SerializedName("surveyId") var surveyId: Long,

    @SerializedName("activity") var impressionType: Int,

    @SerializedName("guid") var guid: String,

) : BaseNetworkRequest()
