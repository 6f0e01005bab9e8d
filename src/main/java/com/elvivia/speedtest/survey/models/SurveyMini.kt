/*
 * Holds a survey summary from JSON, renaming the surveyId, triggerType and triggerInterval keys to
 * shorter property names.
 */
package com.elvivia.speedtest.survey.models

import com.google.gson.annotations.SerializedName

data class SurveyMini(
    @field:SerializedName("surveyId") val id: Long? = null,
    @field:SerializedName("triggerType") val trigger: Int? = null,
    @field:SerializedName("triggerInterval") val triggerMaxCount: Int = 0,
    val triggerCurrentCount: Int = 0,
    val dismissCount: Int = 0
)
