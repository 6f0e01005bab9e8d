package com.elvivia.speedtest.survey.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Survey - The overall survey that may be returned to the user
 *
 * @property content List of [Content]'s that will be displayed to the user
 * @property intro Wrapper for 'Intro' object
 * @property surveyId Unique Id of survey
 * @property maxUserTries Maximum number of tries per user for this survey
 */
@Parcelize
data class Survey(
    @SerializedName("content") val content: List<Content?>? = null,
    @SerializedName("intro") val intro: Intro? = null,
    @SerializedName("surveyId") val surveyId: Long? = null,
    @SerializedName("maxUserTries") val maxUserTries: Int? = null,
) : Parcelable
