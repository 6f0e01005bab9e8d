/*
 * Implements SurveyRepository on top of ApiService, wrapping each suspend network call so that it
 * returns instead of throwing. Every method catches any Exception and logs its localized message
 * under the tag "Error". Each fetch method creates a new MutableLiveData and sets its value only
 * when the response is successful, so a failure leaves the value unset. submitSurvey builds a
 * one-question SurveyUserResponse before posting it.
 */
package com.elvivia.speedtest.survey.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.elvivia.speedtest.network.ApiService
import com.elvivia.speedtest.survey.models.Survey
import com.elvivia.speedtest.survey.models.SurveyImpressionRequest
import com.elvivia.speedtest.survey.models.SurveyMini
import com.elvivia.speedtest.survey.models.SurveyResponse
import com.elvivia.speedtest.survey.models.SurveyUserResponse

class NetworkSurveyRepository(private val apiService: ApiService) : SurveyRepository {
    override suspend fun fetchLiveSurveys(guid: String): MutableLiveData<List<SurveyMini>> {
        val response = MutableLiveData<List<SurveyMini>>()
        try {
            val surveyResponse = apiService.fetchSurveys(guid)
            if (surveyResponse.isSuccessful) {
                // A missing body or survey field sets the value to null, which observers receive,
                // rather than leaving it unset.
                response.value = surveyResponse.body()?.survey
            }
        } catch (exception: Exception) {
            exception.localizedMessage?.let { Log.e("Error", it) }
        }
        return response
    }

    override suspend fun fetchSurveyDetail(guid: String, surveyId: Long): MutableLiveData<Survey> {
        val response = MutableLiveData<Survey>()
        try {
            val surveyResponse = apiService.fetchSurveyDetail(guid, surveyId)
            if (surveyResponse.isSuccessful) {
                response.value = surveyResponse.body()?.survey
            }
        } catch (exception: Exception) {
            exception.localizedMessage?.let { Log.e("Error", it) }
        }
        return response
    }

    override suspend fun updateSurveyImpression(surveyId: Long, type: Int, guid: String) {
        try {
            // The response is not inspected, so a non-successful status passes silently and only
            // thrown exceptions are logged.
            apiService.updateSurveyImpression(SurveyImpressionRequest(surveyId, type, guid))
        } catch (exception: Exception) {
            exception.localizedMessage?.let { Log.e("Error", it) }
        }
    }

    override suspend fun submitSurvey(
        surveyId: Long,
        questionId: Long,
        answerIds: List<Long>?,
        descriptiveAnswer: String?,
        guid: String
    ): MutableLiveData<Boolean> {
        val response = MutableLiveData<Boolean>()
        try {
            // The answer is wrapped in a one-element list, so each call submits exactly one
            // question.
            val surveyResponse = apiService.updateSurveySubmit(
                SurveyUserResponse(
                    surveyId = surveyId,
                    surveyResponses = listOf(
                        SurveyResponse(
                            surveyQuestionId = questionId,
                            answerIds = answerIds,
                            userInputContent = descriptiveAnswer
                        )
                    ),
                    guid = guid
                )
            )
            if (surveyResponse.isSuccessful) {
                response.value = true
            }
            // A non-successful status, for example HTTP 500, returns here with the value never
            // set, so only an exception reaches the false below.
            return response
        } catch (exception: Exception) {
            exception.localizedMessage?.let { Log.e("Error", it) }
        }
        // Reached only after an exception was caught and logged.
        response.value = false
        return response
    }
}
