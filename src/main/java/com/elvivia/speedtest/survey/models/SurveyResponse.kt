/*
 * Carries one question's answer for submission: the question id plus nullable chosen answer ids
 * and free-text input.
 */
package com.elvivia.speedtest.survey.models

import com.google.gson.annotations.SerializedName

data class SurveyResponse(
    @field:SerializedName("surveyQuestionId") var surveyQuestionId: Long,
    @field:SerializedName("answerIds") var answerIds: List<Long>? = null,
    @field:SerializedName("userInputContent") var userInputContent: String? = null
)
