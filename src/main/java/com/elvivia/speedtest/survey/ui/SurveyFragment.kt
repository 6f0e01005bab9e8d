/*
 * Runs a survey as a dialog that swaps one layout at a time into a single container: the intro,
 * then each question, then an outro. Each question screen shares a mutable list of chosen answer
 * ids with AnswerAdapter. Submitting sends that list to the view model and follows the chosen
 * answer to the next question or to its outro. Impressions also go to the view model: VIEW on
 * first creation, CLICK when the survey is started, and DISMISS on close or cancel unless the
 * outro has been reached.
 */
package com.elvivia.speedtest.survey.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.DialogFragmentSurveyBinding
import com.elvivia.speedtest.databinding.LayoutSurveyContentBinding
import com.elvivia.speedtest.databinding.LayoutSurveyIntroBinding
import com.elvivia.speedtest.databinding.LayoutSurveyOutroWithResultsBinding
import com.elvivia.speedtest.databinding.LayoutSurveyOutroWithoutResultsBinding
import com.elvivia.speedtest.survey.SurveyImpressionEvents
import com.elvivia.speedtest.survey.models.Content
import com.elvivia.speedtest.survey.models.Outro
import com.elvivia.speedtest.survey.models.QuestionType
import com.elvivia.speedtest.survey.models.Survey
import com.elvivia.speedtest.survey.viewmodel.SurveyViewModel
import com.elvivia.speedtest.util.afterTextChanged
import com.elvivia.speedtest.util.disable
import com.elvivia.speedtest.util.enable
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.logDebug
import com.elvivia.speedtest.util.show

private const val TAG = "Survey"

/**
 * The survey dialog: intro, then one question at a time (the chosen answer names the next
 * question), then the outro of the last chosen answer, with or without the answer results.
 */
class SurveyFragment : DialogFragment() {
    /**
     * Only valid between onCreateView and onDestroyView; binding throws outside that span.
     */
    private var _binding: DialogFragmentSurveyBinding? = null
    private val binding get() = _binding!!

    /**
     * Read once on first use; fromBundle throws if the argument is missing or null.
     */
    private val survey: Survey by lazy {
        SurveyFragmentArgs.fromBundle(requireArguments()).surveyData
    }

    // The activity's instance, so impressions and answers are still sent after the dialog closes.
    private val surveyViewModel: SurveyViewModel by activityViewModels { SurveyViewModel.factory }

    // Set once the outro shows; closing after that is not a dismissal.
    private var isCompleted = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentSurveyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A saved state means the dialog is being recreated, for example after rotation, so VIEW
        // is not sent a second time.
        if (savedInstanceState == null) {
            surveyViewModel.updateSurveyImpression(survey.surveyId!!, SurveyImpressionEvents.VIEW)
        }
        binding.ivClose.setOnClickListener { close() }
        // The screen always restarts at the intro after recreation, and question progress is not
        // restored.
        showIntro()
    }

    override fun onStart() {
        super.onStart()
        // Set here, once the dialog has its window, so the card spans the screen width and its
        // height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Runs when the dialog is cancelled, such as by back press. close() calls dismiss(), which
     * does not come through here, so close() sends DISMISS itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isCompleted) {
            surveyViewModel.updateSurveyImpression(survey.surveyId!!, SurveyImpressionEvents.DISMISS)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun close() {
        if (!isCompleted) {
            surveyViewModel.updateSurveyImpression(survey.surveyId!!, SurveyImpressionEvents.DISMISS)
        }
        dismiss()
    }

    private fun showIntro() {
        binding.flContainer.removeAllViews()
        val intro = LayoutSurveyIntroBinding.inflate(layoutInflater, binding.flContainer, true)
        intro.tvIntroTitle.text = survey.intro?.title
        intro.tvIntroDescription.text = survey.intro?.description
        survey.intro?.introCTA?.let { intro.tvTakeSurvey.text = it }
        intro.tvTakeSurvey.setOnClickListener {
            surveyViewModel.updateSurveyImpression(survey.surveyId!!, SurveyImpressionEvents.CLICK)
            // The lowest order starts the survey, with a null order counted as 0. If there are no
            // questions, the outro shows with no outro data, so only the plain layout appears.
            val first = survey.content?.filterNotNull()?.minByOrNull { it.order ?: 0 }
            if (first != null) showQuestion(first) else showOutro(null, null, emptyList())
        }
        intro.tvSkipSurvey.setOnClickListener { close() }
    }

    private fun showQuestion(content: Content) {
        binding.flContainer.removeAllViews()
        val question = LayoutSurveyContentBinding.inflate(layoutInflater, binding.flContainer, true)
        question.tvQuestion.text = content.question
        val answers = content.answers?.filterNotNull()?.sortedBy { it.order ?: 0 }.orEmpty()
        // AnswerAdapter adds and removes ids in this same list, so it holds the current choice
        // when Submit is pressed.
        val selectedAnswerIds = mutableListOf<Long>()
        val isDescriptive = content.type == QuestionType.DescriptiveAnswer.value
        val isMultiple = content.type == QuestionType.MultipleAnswer.value
        // Submit stays off until the user has typed non-blank text or chosen at least one answer.
        question.tvSubmit.disable()

        if (isDescriptive) {
            question.tvAnswerHint.hide()
            question.rvAnswer.hide()
            question.tilDescriptiveAnswer.show()
            question.etDescriptiveAnswer.afterTextChanged {
                if (it.isNotBlank()) question.tvSubmit.enable() else question.tvSubmit.disable()
            }
        } else {
            // Single answer, NPS and star rating all pick one of the listed answers.
            question.tvAnswerHint.setText(if (isMultiple) R.string.multiple_answer_hint else R.string.single_answer_hint)
            question.tilDescriptiveAnswer.hide()
            val adapter = AnswerAdapter(context, selectedAnswerIds, isMultiple) {
                if (it.isNotEmpty()) question.tvSubmit.enable() else question.tvSubmit.disable()
            }
            question.rvAnswer.adapter = adapter
            adapter.submitList(answers)
        }

        question.tvSubmit.setOnClickListener {
            // Descriptive questions send an empty id list with the trimmed text, and the other
            // question types send null text.
            val descriptiveAnswer = if (isDescriptive) question.etDescriptiveAnswer.text?.toString()?.trim() else null
            surveyViewModel.surveySubmitted(
                survey.surveyId!!, content.surveyQuestionId!!, selectedAnswerIds.toList(), descriptiveAnswer
            )
            // The first chosen answer leads on; a descriptive question follows its first listed
            // answer.
            val answer = answers.firstOrNull { it.surveyAnswerId in selectedAnswerIds } ?: answers.firstOrNull()
            // A question with a null id never matches, so a null nextSurveyQuestionId ends the
            // survey. For example, answer 5 with next 12 shows question 12 if it exists; otherwise
            // the outro of answer 5 shows, with this question's results.
            val next = survey.content?.firstOrNull {
                it?.surveyQuestionId != null && it.surveyQuestionId == answer?.nextSurveyQuestionId
            }
            if (next != null) showQuestion(next) else showOutro(answer?.outro, content, selectedAnswerIds)
        }
        question.tvSkipSurvey.setOnClickListener { close() }
    }

    private fun showOutro(outro: Outro?, content: Content?, selectedAnswerIds: List<Long>) {
        // Set before the layout changes, so closing or cancelling from the outro sends no DISMISS.
        isCompleted = true
        binding.flContainer.removeAllViews()
        // Results need the question's counts, so the intro path, which passes no content, always
        // gets the plain layout.
        if (outro?.isDisplayUserResult == true && content != null) {
            val results = LayoutSurveyOutroWithResultsBinding.inflate(layoutInflater, binding.flContainer, true)
            results.tvOutroTitle.text = outro.title
            results.tvOutroDescription.text = outro.description
            // A missing user total becomes 0, which AnswerResultAdapter treats as a divisor of 1.
            val adapter = AnswerResultAdapter(context, selectedAnswerIds.toMutableList(), content.totalNoOfUsers ?: 0L)
            results.rvAnswerResult.adapter = adapter
            adapter.submitList(content.answers?.filterNotNull()?.sortedBy { it.order ?: 0 })
            bindLink(results.tvLink, outro)
            results.tvDone.setOnClickListener { dismiss() }
        } else {
            val done = LayoutSurveyOutroWithoutResultsBinding.inflate(layoutInflater, binding.flContainer, true)
            done.tvOutroTitle.text = outro?.title
            done.tvOutroDescription.text = outro?.description
            bindLink(done.tvLink, outro)
            done.tvDone.setOnClickListener { dismiss() }
        }
    }

    private fun bindLink(tvLink: TextView, outro: Outro?) {
        // Only an explicit true shows the link; false or a missing outro hides it.
        if (outro?.isDisplayExternalLink != true) {
            tvLink.hide()
            return
        }
        outro.externalLinkText?.let { tvLink.text = it }
        tvLink.setOnClickListener {
            // Any failure, such as no app being able to open the link, is only logged, so the
            // dialog stays open.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(outro.externalLink)))
            } catch (ex: Exception) {
                logDebug(TAG, "Exception " + ex.message)
            }
        }
    }
}
