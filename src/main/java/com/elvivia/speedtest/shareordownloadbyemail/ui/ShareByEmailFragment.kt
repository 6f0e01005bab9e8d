/*
 * Collects a sender address and, when sharing, up to three comma-separated recipient addresses,
 * then asks ShareByEmailViewModel to email one test's results or download a list of speed or video
 * tests. Navigation arguments are read lazily, and two validity flags, updated by the text and
 * checkbox listeners, decide whether the Send button is enabled. A Send click shows a loader and
 * calls the view model. observeData dismisses the loader on the view model's reply and either
 * swaps the form for a verification panel and offers a survey, or shows an error dialog. Back
 * handling pops one or two back-stack entries, depending on the mode and on which panel is
 * visible.
 */
package com.elvivia.speedtest.shareordownloadbyemail.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentShareByEmailBinding
import com.elvivia.speedtest.shareordownloadbyemail.viewmodel.ShareByEmailViewModel
import com.elvivia.speedtest.survey.SurveyEventHandler
import com.elvivia.speedtest.survey.SurveyTriggerEvents
import com.elvivia.speedtest.survey.viewmodel.SurveyViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.CustomLoader
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.afterTextChanged
import com.elvivia.speedtest.util.disable
import com.elvivia.speedtest.util.enable
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.hideError
import com.elvivia.speedtest.util.isValidEmail
import com.elvivia.speedtest.util.logDebug
import com.elvivia.speedtest.util.makeLinks
import com.elvivia.speedtest.util.navigateSafe
import com.elvivia.speedtest.util.show
import com.elvivia.speedtest.util.showAlertDialog
import com.elvivia.speedtest.util.showError
import kotlinx.coroutines.launch

class ShareByEmailFragment : Fragment() {

    /**
     * Asserts non-null, so it throws between onDestroyView and the next onCreateView; listeners
     * and observers use _binding?. so that late callbacks are skipped instead.
     */
    private val binding get() = _binding!!

    private var _binding: FragmentShareByEmailBinding? = null

    private val shareByEmailViewModel by viewModels<ShareByEmailViewModel> { ShareByEmailViewModel.factory }

    private val surveyViewModel by viewModels<SurveyViewModel> { SurveyViewModel.factory }

    /**
     * Each lazy argument parses the arguments bundle on first access, so these must not be read
     * before arguments are set.
     */
    private val testId by lazy { ShareByEmailFragmentArgs.fromBundle(requireArguments()).testId }

    private val isVideoTest by lazy { ShareByEmailFragmentArgs.fromBundle(requireArguments()).isVideoTest }

    private val isDownload by lazy { ShareByEmailFragmentArgs.fromBundle(requireArguments()).isDownload }

    /**
     * A missing array becomes an empty list, so a download can be requested with no tests in it.
     */
    private val speedTestListData by lazy {
        ShareByEmailFragmentArgs.fromBundle(requireArguments()).speedTestListData?.toList()
            ?: listOf()
    }

    private val videoTestListData by lazy {
        ShareByEmailFragmentArgs.fromBundle(requireArguments()).videoTestListData?.toList() ?: listOf()
    }

    /**
     * Send is enabled only when both this flag and isToEmailValid are true.
     */
    private var isFromEmailValid: Boolean = false

    private var isToEmailValid: Boolean = false

    /**
     * Used as the screen name in every analytics event logged here.
     */
    private val screenName by lazy { if (isDownload) "DownloadResultViaEmail" else "ShareResultViaEmail" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it stops intercepting back presses
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Handle the back button event
            viewLifecycleOwner.lifecycleScope.launch {
                // withResumed runs the block only while the view lifecycle is at least RESUMED,
                // suspending until then. The double pop applies only in download mode with the
                // verification panel showing.
                viewLifecycleOwner.lifecycle.withResumed {
                    handleBackPress(isDownload && _binding?.clVerification?.isVisible == true)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come before the bind calls, which all read _binding.
        _binding = FragmentShareByEmailBinding.inflate(inflater, container, false)
        bindToolbar()
        bindViews()
        observeData()
        AppAnalytics.logEvent(
            AnalyticsEvent.SCREEN_VIEW, mapOf(
                AnalyticsParam.SCREEN_NAME to screenName
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loader is dismissed here and in onPause so that it never stays on screen after this
        // view is gone or hidden.
        CustomLoader.dismiss(requireContext())
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        CustomLoader.dismiss(requireContext())
    }

    private fun bindToolbar() {
        _binding?.layoutToolbar?.toolbar?.apply {
            setNavigationIcon(R.drawable.back)
            setNavigationOnClickListener {
                handleBackPress(isDownload && _binding?.clVerification?.isVisible == true)
            }
        }
    }

    private fun bindViews() {
        // A stored user email prefills the sender field and locks it, and marks the sender as
        // already valid.
        val userEmail = SharedPrefHelper.getUserEmail(requireContext().getSharedPref)
        if (!userEmail.isNullOrEmpty()) {
            _binding?.etFromEmail?.setText(userEmail)
            _binding?.etFromEmail?.disable(0.6F)
            isFromEmailValid = true
        }
        // Starts true, so in download mode, where the recipient controls are hidden, only the
        // sender address gates Send.
        isToEmailValid = true
        handleSendButtonVisibility()
        if (isDownload) {
            _binding?.apply {
                tvToEmail.hide()
                tilToEmail.hide()
                tvToEmailHelper.hide()
                tvToEmailCounter.hide()
                cbSendCopy.hide()
                tvSendCopy.hide()

                tvShareByEmailTitle.text = getString(R.string.download_report_title)
            }
        }
        _binding?.clSend?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK, mapOf(
                    AnalyticsParam.BUTTON_NAME to "Send",
                    AnalyticsParam.SCREEN_NAME to screenName
                )
            )
            // Shown before the request; the isVerified and error observers dismiss it when a
            // result arrives.
            CustomLoader.show(requireContext())
            val pincode = SharedPrefHelper.getPincode(requireContext().getSharedPref)
            if (isDownload) {
                // In download mode, isVideoTest chooses which argument list is sent. Share mode
                // instead passes the single testId and lets the view model branch on isVideoTest.
                if (isVideoTest) {
                    shareByEmailViewModel.downloadResults(
                        fromEmail = _binding?.etFromEmail?.text.toString(),
                        videoTests = videoTestListData,
                        zipCode = pincode
                    )
                } else {
                    shareByEmailViewModel.downloadResults(
                        fromEmail = _binding?.etFromEmail?.text.toString(),
                        speedTests = speedTestListData,
                        zipCode = pincode
                    )
                }
            } else {
                shareByEmailViewModel.sendResultsByEmail(
                    fromEmail = _binding?.etFromEmail?.text.toString(),
                    toEmail = _binding?.etToEmail?.text.toString(),
                    isSendCopy = _binding?.cbSendCopy?.isChecked ?: true,
                    zipCode = pincode,
                    testId = testId,
                    isVideoTest = isVideoTest
                )
            }
        }

        _binding?.clCancel?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK, mapOf(
                    AnalyticsParam.BUTTON_NAME to "Cancel",
                    AnalyticsParam.SCREEN_NAME to screenName
                )
            )
            handleBackPress()
        }
        _binding?.clBackToResults?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK, mapOf(
                    AnalyticsParam.BUTTON_NAME to "BackToTestResults",
                    AnalyticsParam.SCREEN_NAME to screenName
                )
            )
            // In download mode, the back-to-results button pops two entries instead of one.
            handleBackPress(isDownload)
        }
        _binding?.etToEmail?.apply {
            // The Done key plus a multi-line raw input type gives a Done action while long address
            // lists still wrap.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        }
        _binding?.etFromEmail?.afterTextChanged {
            // Empty text shows the empty-field message, malformed text shows the invalid-email
            // message, and anything else clears the error; each branch then refreshes Send.
            isFromEmailValid = when {
                it?.isEmpty() == true -> {
                    _binding?.etFromEmail?.showError(
                        requireContext(), _binding?.cvErrorFromEmail, getString(R.string.empty_field_message)
                    )
                    false
                }

                it?.isValidEmail() == false -> {
                    _binding?.etFromEmail?.showError(
                        requireContext(), _binding?.cvErrorFromEmail, getString(R.string.invalid_email_message)
                    )
                    false
                }

                else -> {
                    _binding?.etFromEmail?.hideError(requireContext(), _binding?.cvErrorFromEmail)
                    true
                }
            }
            handleSendButtonVisibility()
        }

        _binding?.etToEmail?.afterTextChanged {
            handleToEmailValidation(it)
        }

        // Toggling the copy box rechecks the recipients, because an empty recipient field is valid
        // only while the box is checked.
        _binding?.cbSendCopy?.setOnCheckedChangeListener { _, _ ->
            handleToEmailValidation(_binding?.etToEmail?.text.toString())
        }

        _binding?.etToEmail?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val text = _binding?.etToEmail?.text.toString()
                if (text.isNotEmpty() && text.last() != ',') {
                    _binding?.etToEmail?.text?.append(",")
                }
                true
            } else {
                false
            }
        }
        // Makes the matching phrase in the policy text clickable, tinted with the given color.
        _binding?.tvPrivacyPolicy?.makeLinks(
            requireContext().getColor(R.color.color_alice_blue),
            *arrayOf(
                Pair("Privacy Policy & Terms and Conditions", View.OnClickListener {
                    AppAnalytics.logEvent(
                        AnalyticsEvent.CLICK, mapOf(
                            AnalyticsParam.ITEM_NAME to "PrivacyPolicy",
                            AnalyticsParam.SCREEN_NAME to screenName
                        )
                    )
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.privacy_policy_link))
                    )
                    // startActivity throws if nothing can handle the view intent; the exception is
                    // only logged, so the tap does nothing.
                    try {
                        startActivity(intent)
                    } catch (ex: Exception) {
                        logDebug("Web browser intent", "Exception " + ex.message)
                    }
                })
            )
        )
    }

    private fun observeData() {
        // The verification panel replaces the form for either value. Only a true value swaps in
        // the success texts and a single-play tick animation; otherwise the layout's existing
        // content is played.
        shareByEmailViewModel.isVerified.observe(viewLifecycleOwner) { isVerified ->
            _binding?.clVerification?.show()
            _binding?.clShareByEmail?.hide()
            if (context != null) {
                CustomLoader.dismiss(requireContext())
            }
            if (isVerified) {
                _binding?.tvVerificationTitle?.text =
                    getString(R.string.verification_success_status_title)

                _binding?.tvVerificationDescriptionPartOne?.text =
                    getString(R.string.verification_success_status_description_part_one)

                _binding?.tvVerificationDescriptionPartTwo?.text =
                    getString(R.string.verification_success_status_description_part_two)

                _binding?.lottieViewVerification?.setAnimation("verified_tick.json")
                _binding?.lottieViewVerification?.repeatCount = 0
            }
            _binding?.lottieViewVerification?.playAnimation()

            // The survey trigger is chosen by mode. Navigation happens only if the fragment is
            // still added and visible when the callback fires, since it may come after the user
            // has left.
            SurveyEventHandler.handleSurveyTriggerEvent(
                surveyViewModel,
                if (isDownload) {
                    SurveyTriggerEvents.DOWNLOAD_RESULTS
                } else {
                    SurveyTriggerEvents.SHARE_BY_EMAIL
                }
            ) { surveyContent ->
                val action =
                    ShareByEmailFragmentDirections.actionShareByEmailFragmentToSurveyFragment(
                        surveyContent
                    )
                if (isAdded && isVisible) {
                    findNavController().navigateSafe(action)
                }
            }
        }

        // The context check keeps requireContext from throwing if the error arrives after the
        // fragment has detached.
        shareByEmailViewModel.error.observe(viewLifecycleOwner) { error ->
            if (context != null) {
                CustomLoader.dismiss(requireContext())
                requireContext().showAlertDialog(
                    positiveButtonLabel = getString(R.string.okay), title = getString(R.string.error), message = error!!, isSingleButton = true
                )
            }
        }
    }

    /**
     * Recomputed after every change to either validity flag.
     */
    private fun handleSendButtonVisibility() {
        if (isFromEmailValid && isToEmailValid) {
            _binding?.clSend?.enable()
        } else {
            _binding?.clSend?.disable()
        }
    }

    private fun handleToEmailValidation(textValue: String?) {
        if (!textValue.isNullOrEmpty()) {
            isToEmailValid = run {
                val text = when (textValue.endsWith(",")) {
                    true -> textValue.substring(0, textValue.length - 1)
                    else -> textValue
                }

                val textList = text.split(",")
                val listSize = textList.size
                _binding?.tvToEmailCounter?.text = "$listSize/3"
                if (listSize > 3) {
                    _binding?.tvToEmailCounter?.setTextColor(requireContext().getColor(R.color.color_lust))
                } else {
                    _binding?.tvToEmailCounter?.setTextColor(requireContext().getColor(R.color.color_alice_blue))
                }

                when {
                    // The format check runs before the count check, so five addresses that include
                    // one malformed entry report the invalid-email message, not the limit message.
                    textList.isNotEmpty() && !textList.all { it.isValidEmail() } -> {
                        _binding?.etToEmail?.showError(
                            requireContext(), _binding?.cvErrorToEmail, getString(R.string.invalid_multiple_email_message)
                        )
                        return@run false
                    }

                    textList.size > 3 -> {
                        _binding?.etToEmail?.showError(
                            requireContext(), _binding?.cvErrorToEmail, getString(R.string.exceed_email_message)
                        )
                        return@run false
                    }

                    else -> {
                        _binding?.etToEmail?.hideError(requireContext(), _binding?.cvErrorToEmail)
                        true
                    }
                }
            }
        } else {
            // Empty input resets the counter, and validity then depends only on the send-copy
            // checkbox.
            _binding?.tvToEmailCounter?.text = "0/3"
            _binding?.tvToEmailCounter?.setTextColor(requireContext().getColor(R.color.color_alice_blue))
            handleIsSendCopyValidation()
        }
        handleSendButtonVisibility()
    }

    private fun handleIsSendCopyValidation() {
        isToEmailValid = run {
            // An unchecked box with no recipients shows the empty-field error. A checked box makes
            // the empty recipient field acceptable.
            if (_binding?.cbSendCopy?.isChecked == false) {
                _binding?.etToEmail?.showError(
                    requireContext(), _binding?.cvErrorToEmail, getString(R.string.empty_field_message)
                )
                false
            } else {
                _binding?.etToEmail?.hideError(requireContext(), _binding?.cvErrorToEmail)
                true
            }
        }
    }

    /**
     * The second pop also removes the entry beneath this screen; both pops use the same
     * NavController.
     */
    private fun handleBackPress(gobackTwice: Boolean = false) {
        findNavController().popBackStack()
        if (gobackTwice) {
            findNavController().popBackStack()
        }
    }
}

/**
 * Private to this file. Its value matches the share-mode screen name.
 */
private const val TAG = "ShareResultViaEmail"
