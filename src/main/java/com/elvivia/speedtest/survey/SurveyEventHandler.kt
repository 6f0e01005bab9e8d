/*
 * Observes the view model's survey LiveData, then sends the trigger event. A qualifying survey
 * reaches the callback once, after which the observer detaches itself and the content is reset.
 */
package com.elvivia.speedtest.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.elvivia.speedtest.survey.models.Survey
import com.elvivia.speedtest.survey.viewmodel.SurveyViewModel

object SurveyEventHandler {
    private var surveyObserver: Observer<Survey?>? = null
    private var observedContent: LiveData<Survey?>? = null
    fun handleSurveyTriggerEvent(
        viewModel: SurveyViewModel,
        triggerEvent: SurveyTriggerEvents,
        onSurveyContentFetched: (Survey) -> Unit,
    ) {
        // Drops the observer left by an earlier call so listeners do not stack.
        surveyObserver?.let { observedContent?.removeObserver(it) }
        // Fires only for a present survey whose maxUserTries (1 if null) is at least its dismiss
        // count; with the default of 1, a count of 1 shows it and 2 does not.
        surveyObserver = Observer { survey ->
            if (survey != null && (survey.maxUserTries ?: 1) >= viewModel.getSurveyDismissCount(survey.surveyId!!)) {
                onSurveyContentFetched.invoke(survey)
                surveyObserver?.let { viewModel.surveyContent.removeObserver(it) }
                surveyObserver = null
                viewModel.resetSurveyContent()
            }
        }
        observedContent = viewModel.surveyContent
        viewModel.surveyContent.observeForever(surveyObserver!!)
        viewModel.onTriggerEvent(triggerEvent)
    }
}
