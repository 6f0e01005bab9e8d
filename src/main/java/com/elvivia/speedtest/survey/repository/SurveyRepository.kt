/*
 * Declares survey operations as suspend functions that return MutableLiveData holders for callers
 * to observe.
 */
package com.elvivia.speedtest.survey.repository

import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.survey.models.Survey
import com.elvivia.speedtest.survey.models.SurveyMini

interface SurveyRepository {
    suspend fun fetchLiveSurveys(guid: String): MutableLiveData<List<SurveyMini>>
    suspend fun fetchSurveyDetail(guid: String, surveyId: Long): MutableLiveData<Survey>
    suspend fun updateSurveyImpression(surveyId: Long, type: Int, guid: String)
    /**
     * Both answerIds and descriptiveAnswer are nullable, so a question can be answered by choices,
     * by text, or both.
     */
    suspend fun submitSurvey(
        surveyId: Long,
        questionId: Long,
        answerIds: List<Long>?,
        descriptiveAnswer: String?,
        guid: String
    ): MutableLiveData<Boolean>
}
