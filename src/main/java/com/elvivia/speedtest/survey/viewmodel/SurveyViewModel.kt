/*
 * Decides when to show an in-app survey, using a list of survey summaries kept in shared
 * preferences as the state every method reads and rewrites. fetchLiveSurveys merges the server's
 * live list into that stored copy. Each onTriggerEvent bumps a counter on the first matching
 * survey and, once the counter reaches its limit, fetches the full survey into surveyContent.
 * Impressions and submissions go to the repository. Dismissals raise a per-survey dismiss count,
 * and a survey stops being picked once that count reaches maxDismissCount.
 */
package com.elvivia.speedtest.survey.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.elvivia.speedtest.SpeedTestApplication
import com.elvivia.speedtest.survey.SurveyImpressionEvents
import com.elvivia.speedtest.survey.SurveyTriggerEvents
import com.elvivia.speedtest.survey.models.Survey
import com.elvivia.speedtest.survey.models.SurveyMini
import com.elvivia.speedtest.survey.repository.SurveyRepository
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.getUUID
import com.elvivia.speedtest.util.SharedPrefHelper

import kotlinx.coroutines.launch

class SurveyViewModel(
    application: Application, private val repository: SurveyRepository
) : AndroidViewModel(application) {
    private val context = getApplication<Application>().applicationContext

    private val _liveSurveys = MutableLiveData<List<SurveyMini>>()

    private val _surveyContent = MutableLiveData<Survey?>()
    val surveyContent: LiveData<Survey?> get() = _surveyContent

    /**
     * onTriggerEvent skips surveys whose dismissCount has reached this value. A submission sets
     * the count to it directly, so that survey is never picked again.
     */
    private val maxDismissCount = 6

    fun fetchLiveSurveys() {
        viewModelScope.launch {
            // Reads whatever value the returned LiveData holds at this moment. If it is null, the
            // stored list is left as it was.
            _liveSurveys.value = repository.fetchLiveSurveys(context.getUUID()).value
            _liveSurveys.value?.let { updateSurveyList(it) }
        }
    }

    private fun fetchSurveyContent(surveyId: Long) {
        viewModelScope.launch {
            // A missing detail clears surveyContent, so observers see no survey rather than a
            // stale one.
            repository.fetchSurveyDetail(context.getUUID(), surveyId).value?.let {
                _surveyContent.value = it
            } ?: run {
                _surveyContent.value = null
            }
        }
    }

    fun resetSurveyContent() {
        _surveyContent.value = null
    }

    fun updateSurveyImpression(surveyId: Long, impressionType: SurveyImpressionEvents) {
        viewModelScope.launch {
            repository.updateSurveyImpression(
                surveyId = surveyId, type = impressionType.value, guid = context.getUUID()
            )

            // The dismiss count is raised only after the impression call has returned, within the
            // same coroutine.
            if (impressionType == SurveyImpressionEvents.DISMISS) {
                updateSurveyDismissCount(surveyId)
            }
        }
    }

    fun surveySubmitted(
        surveyId: Long,
        questionId: Long,
        answerIds: List<Long>,
        descriptiveAnswer: String?
    ) {
        viewModelScope.launch {
            // Submit the answer, then mark the survey as completed with respect to dismiss count
            viewModelScope.launch {
                repository.submitSurvey(
                    surveyId, questionId, answerIds, descriptiveAnswer, context.getUUID()
                )
                updateSurveyDismissCount(surveyId, true)
            }
        }
    }

    private fun updateSurveyList(apiSurveyList: List<SurveyMini>) {
        if (apiSurveyList.isEmpty()) {
            SharedPrefHelper.setLiveSurveys(context.getSharedPref, emptyList())
            return
        }

        // Merges the lists by id. Stored entries that are still live are kept with their local
        // counters, and new server surveys are appended. For example, stored {1,2} plus server
        // {2,3} gives [stored 2, server 3]. If ids repeat, associateBy keeps the last entry.
        val savedList = SharedPrefHelper.getLiveSurveys(context.getSharedPref)?.toMutableList() ?: mutableListOf()
        val savedSurveys =  savedList.associateBy { it.id }
        val apiSurveys = apiSurveyList.associateBy { it.id }

        val filteredLocal = savedSurveys.filter { it.key in apiSurveys.keys }
        val updatedList = filteredLocal.values.toMutableList()

        updatedList.addAll(apiSurveyList.filter { apiSurvey ->
            apiSurvey.id !in savedSurveys.keys
        })

        SharedPrefHelper.setLiveSurveys(context.getSharedPref, updatedList)
    }

    fun onTriggerEvent(triggerEvent: SurveyTriggerEvents) {
        // With nothing stored, no survey can match, so the content is cleared.
        val list = SharedPrefHelper.getLiveSurveys(context.getSharedPref)?.toMutableList() ?: mutableListOf()
        if (list.isEmpty()) {
            _surveyContent.value = null
            return
        }

        // Picks the first stored survey for this trigger that has not been dismissed too often.
        val survey = list.firstOrNull {
            it.trigger == triggerEvent.value && it.dismissCount < maxDismissCount
        }  ?: run {
            _surveyContent.value = null
            return
        }

        val updated = survey.copy(triggerCurrentCount = survey.triggerCurrentCount + 1)

        // The raised counter is saved before the threshold check, so triggers that stay below the
        // limit still count toward it.
        list[list.indexOf(survey)] = updated
        SharedPrefHelper.setLiveSurveys(context.getSharedPref, list)

        // With triggerMaxCount 3, the third matching trigger moves the count from 2 to 3 and
        // fetches. The count is never reset here, so every later trigger fetches again.
        if (updated.triggerCurrentCount >= (updated.triggerMaxCount)) {
            // Throws if the stored summary has no id.
            fetchSurveyContent(updated.id!!)
        } else {
            _surveyContent.value = null
        }
    }

    private fun updateSurveyDismissCount(surveyId: Long, isSurveySubmitted: Boolean = false) {
        val list = SharedPrefHelper.getLiveSurveys(context.getSharedPref)?.toMutableList() ?: mutableListOf()
        // Ids not in the stored list are ignored.
        val curr = list.firstOrNull { it.id == surveyId } ?: return

        // A dismiss moves 2 to 3, while a submission jumps straight to maxDismissCount.
        val updated = curr.copy(dismissCount = if (isSurveySubmitted) maxDismissCount else curr.dismissCount + 1)
        list[list.indexOf(curr)] = updated

        SharedPrefHelper.setLiveSurveys(context.getSharedPref, list)
    }

    fun getSurveyDismissCount(surveyId: Long): Int{
        val list = SharedPrefHelper.getLiveSurveys(context.getSharedPref)?.toMutableList() ?: mutableListOf()
        // Gives 0 for surveys that are not stored.
        return list.firstOrNull { it.id == surveyId }?.dismissCount ?: 0
    }

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The cast requires the app's Application class to be SpeedTestApplication.
                // Otherwise it throws ClassCastException.
                val application = (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as SpeedTestApplication)
                val surveyRepo = application.container.surveyRepository
                SurveyViewModel(application, surveyRepo)
            }
        }
    }
}
