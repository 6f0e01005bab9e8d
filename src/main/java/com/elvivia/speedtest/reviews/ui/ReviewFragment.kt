/*
 * Runs a two-step review wizard: step one takes an overall star rating, a comment, sub-ratings and
 * a provider type, and step two takes email, name, zip code and address before the whole request
 * is posted. Every input is mirrored into an activity-scoped ReviewViewModel, so when the view is
 * recreated the fragment rebuilds each step's fields and the current step from it. Both step
 * layouts are inflated once per view and swapped into one container. Each field's validation
 * handler sets a private flag and then recomputes whether Continue or Post is enabled. LiveData
 * observers react to the review config, provider details, zip-code lookups and the create result,
 * and a successful post resets the view model and pops back.
 */
package com.elvivia.speedtest.reviews.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentReviewBinding
import com.elvivia.speedtest.databinding.LayoutReviewFinalStepBinding
import com.elvivia.speedtest.databinding.LayoutReviewFirstStepBinding
import com.elvivia.speedtest.reviews.models.SubRating
import com.elvivia.speedtest.reviews.viewmodel.ReviewViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.CustomLoader
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.afterTextChanged
import com.elvivia.speedtest.util.disable
import com.elvivia.speedtest.util.enable
import com.elvivia.speedtest.util.getReviewEmail
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.getUUID
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.hideError
import com.elvivia.speedtest.util.isValidEmail
import com.elvivia.speedtest.util.logDebug
import com.elvivia.speedtest.util.makeLinks
import com.elvivia.speedtest.util.navigateSafe
import com.elvivia.speedtest.util.show
import com.elvivia.speedtest.util.showAlertDialog
import com.elvivia.speedtest.util.showError
import com.elvivia.speedtest.util.showToast
import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 */
class ReviewFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null binding getter throws if it
     * is read outside that window, so most code here reads the nullable fields through safe calls
     * instead.
     */
    private var _binding: FragmentReviewBinding? = null
    private val binding get() = _binding!!
    /**
     * Inflated without a parent in bindViews and shown only when showStepOne or showStepTwo adds
     * its root to flContainer.
     */
    private var _firstStepBinding: LayoutReviewFirstStepBinding? = null
    private var _finalStepBinding: LayoutReviewFinalStepBinding? = null
    /**
     * Scoped to the host activity, so the wizard state outlives this fragment's view and is shared
     * with any other fragment of the same activity that requests this view model.
     */
    private val reviewViewModel: ReviewViewModel by activityViewModels { ReviewViewModel.factory }
    private var rvSubrating: RecyclerView? = null
    private var subRatingAdapter: SubratingInputAdapter? = null
    /**
     * The navigation arguments are read lazily on first access, and requireArguments throws if the
     * fragment has no bundle. They only seed the view model when it holds no value yet.
     */
    private val selectedProvider: String by lazy {
        ReviewFragmentArgs.fromBundle(requireArguments()).provider
    }
    private val isShowSelectProvider: Boolean by lazy {
        ReviewFragmentArgs.fromBundle(requireArguments()).isShowSelectProvider
    }
    private val detectedProviderType: String by lazy {
        ReviewFragmentArgs.fromBundle(requireArguments()).providerType
    }

    // Validation variables
    private var isCommentValid = false
    /**
     * Address starts valid because its handler only rejects text over 500 characters, so an empty
     * address passes. The other flags start false, which keeps Post disabled until each handler
     * has run.
     */
    private var isAddressValid = true
    private var isEmailValid = false
    private var isFirstNameValid = false
    private var isLastNameValid = false
    private var isZipCodeValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to the fragment's lifecycle, so it handles system back only while
        // the fragment is started. It launches on the view lifecycle's scope, which requires a
        // view to exist at that moment.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewLifecycleOwner.lifecycleScope.launch {
                handleBackPress()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters: bindViews seeds the provider into the view model before
        // callInitialApis reads it, and the observers are registered before the fetches they
        // listen for are started.
        _binding = FragmentReviewBinding.inflate(inflater, container, false)

        bindToolbar()
        // Initialize and bind views
        bindViews()

        // Observe data changes
        observeData()

        callInitialApis()

        // Log screen view event
        AppAnalytics.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsParam.SCREEN_NAME to "Review")
        )

        // Log the start of the review once
        if (reviewViewModel.isReviewStarted.value == false) {
            // The isReviewStarted flag lives in the view model, so "ReviewsStart" is logged once
            // per review rather than each time the view is recreated.
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(AnalyticsParam.CREATE_REVIEW to "ReviewsStart")
            )
            reviewViewModel.updateReviewStatus(true)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here and in onPause because a zip lookup or a post may have shown the loader
        // and may not have answered yet.
        CustomLoader.dismiss(requireContext())
        _binding = null
        // Clearing these drops references to views that no longer exist once the view is
        // destroyed.
        rvSubrating = null
        subRatingAdapter = null
        _firstStepBinding = null
        _finalStepBinding = null
    }

    override fun onPause() {
        super.onPause()
        CustomLoader.dismiss(requireContext())
    }

    private fun bindToolbar() {
        // The toolbar's back arrow goes through the same handleBackPress path as system back.
        _binding?.layoutToolbar?.toolbar?.apply {
            setNavigationIcon(R.drawable.back)
            setNavigationOnClickListener {
                handleBackPress()
            }
        }
    }

    private fun bindViews() {
        // Set provider in view model
        if (reviewViewModel.provider.value?.isEmpty() == true) {
            reviewViewModel.updateSelectedProvider(selectedProvider)
        }

        // Set isShowSelectedProvider in view model
        if (reviewViewModel.isShowSelectedProvider.value == null) {
            // A null value means the flag was never set, so the argument applies only on first
            // entry.
            reviewViewModel.updateIsShowSelectedProvider(isShowSelectProvider)
        }

        // Set selectedProviderType in view model
        if (reviewViewModel.selectedProviderType.value?.isEmpty() == true) {
            reviewViewModel.updateSelectedProviderType(detectedProviderType)
        }

        // The inflater comes from the fragment's context, and the roots stay detached until a step
        // is shown.
        _firstStepBinding = LayoutReviewFirstStepBinding.inflate(
            LayoutInflater.from(context)
        )
        _finalStepBinding = LayoutReviewFinalStepBinding.inflate(
            LayoutInflater.from(context)
        )
        // Restores the step the user was on before the view was recreated.
        if (reviewViewModel.isStepTwo.value == true) {
            showStepTwo()
        } else {
            showStepOne()
        }
    }

    private fun observeData() {
        // Observe review config
        reviewViewModel.reviewConfig.observe(viewLifecycleOwner) { config ->
            config?.let {
                // showProviderTypeUI needs both the config and the provider details, and it does
                // nothing while either is null. Whichever of the two arrives second is the one
                // that renders the type buttons.
                showProviderTypeUI()
            }
        }

        // Observe location data
        reviewViewModel.zipCodeLocationData.observe(viewLifecycleOwner) { zipCodeLocationData ->
            CustomLoader.dismiss(requireContext())
            // A lookup result fills the read-only city and state fields and stores their slugs,
            // which the Post handler copies into the request.
            zipCodeLocationData?.let {
                _finalStepBinding?.etState?.setText(it.state)
                reviewViewModel.updateState(it.state)
                reviewViewModel.updateStateSlug(it.stateSlug)
                _finalStepBinding?.etCity?.setText(it.city)
                reviewViewModel.updateCity(it.city)
                reviewViewModel.updateCitySlug(it.citySlug)
            }
        }

        // Observe provider details
        reviewViewModel.providerDetails.observe(viewLifecycleOwner) { provider ->
            provider?.let {
                // The slug is kept for the request built by Continue.
                reviewViewModel.updateProviderSlug(provider.providerSlug)
                showProviderTypeUI()
            }
        }

        // Observe sub-ratings
        reviewViewModel.subRatingList.observe(viewLifecycleOwner) { subRatingList ->
            subRatingList?.let { subRatingAdapter?.submitList(it) }
        }

        // Observe create review success status
        reviewViewModel.isCreateSuccess.observe(viewLifecycleOwner) { isReviewPosted ->
            CustomLoader.dismiss(requireContext())
            // A null value does nothing but dismiss the loader. A failure keeps the user on step
            // two with the entered data, so Post can be tapped again.
            if (isReviewPosted == true) {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(AnalyticsParam.CREATE_REVIEW to "ReviewsComplete")
                )
                requireContext().showToast(getString(R.string.review_success_message))
                // The reset runs before popping, so the next review starts from empty view model
                // state.
                reviewViewModel.resetViewModel()
                findNavController().popBackStack()
            } else if (isReviewPosted == false) {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(AnalyticsParam.CREATE_REVIEW to "ReviewsFailure")
                )
                requireContext().showToast(getString(R.string.review_failure_message))
            }
        }
    }

    /**
     * Each fetch runs only when its data is missing, so recreating the view does not fetch again.
     */
    private fun callInitialApis() {
        // Fetch review config if it is not available
        if (reviewViewModel.reviewConfig.value == null) {
            reviewViewModel.fetchReviewConfig()
        }

        // Get the current location if it is not already available
        if (reviewViewModel.locationData.value == null) {
            reviewViewModel.getLocation()
        }

        // Fetch provider details if it is not available and provider is selected
        if (reviewViewModel.providerDetails.value == null && !reviewViewModel.provider.value.isNullOrEmpty()) {
            // The emptiness check above makes this fallback to an empty string unreachable in
            // practice.
            reviewViewModel.fetchProviderDetails(reviewViewModel.provider.value ?: "")
        }
    }

    /**
     * Swaps step one into the container and marks it active in the indicator, then restores saved
     * values and finally attaches listeners. Restoring first means the restored comment is
     * validated directly rather than through the text listener.
     */
    private fun showStepOne() {
        _binding?.flContainer?.apply {
            removeAllViews()
            addView(_firstStepBinding?.root)
        }
        _binding?.ivStepOne?.setImageResource(R.drawable.step_wizard_1_active)
        _binding?.tvStepOne?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_wild_blue_yonder
            )
        )
        _binding?.ivStepTwo?.setImageResource(R.drawable.step_wizard_2_inactive)
        _binding?.tvStepTwo?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_queen_blue
            )
        )
        // A new adapter is created each time step one is shown, so the saved sub-ratings are
        // submitted to it again below.
        setUpRecyclerView()

        showSelectProviderView()

        // Set overall rating
        _firstStepBinding?.cvOverallRating?.rbRating?.rating =
            reviewViewModel.overallRating.value ?: 0f

        // Set comment
        reviewViewModel.comment.value?.let {
            if (it.isNotEmpty()) {
                _firstStepBinding?.etComment?.setText(it)
                // Validating the restored comment sets isCommentValid, which Continue depends on.
                handleCommentValidation(it)
            }
        }

        // Set sub-ratings
        reviewViewModel.subRatingList.value?.let {
            if (it.isNotEmpty()) {
                subRatingAdapter?.submitList(it)
                _firstStepBinding?.rvSubratings?.show()
            }
        }
        // Recomputed after restoring, because the flags and the rating may have changed.
        handleContinueButtonVisibility()


        // On click listener for overall rating
        _firstStepBinding?.cvOverallRating?.rbRating?.setOnRatingBarChangeListener { _, rating, _ ->
            reviewViewModel.updateOverallRating(rating)
            // Setting the bar back to 0 shows the mandatory-rating error and disables Continue.
            handleOverallRatingValidation(rating)
        }

        // The first non-empty text sets the edit flag, and validation only runs once that flag is
        // set, so an untouched empty field shows no error. For example, typing "a" marks the
        // comment edited and valid, and deleting it afterwards shows the empty-field error.
        _firstStepBinding?.etComment?.afterTextChanged { comment ->
            if (!comment.isNullOrEmpty()) {
                reviewViewModel.updateIsCommentEdit()
            }
            reviewViewModel.updateComment(comment)
            if (reviewViewModel.isCommentEditForFirstTime.value == true) {
                handleCommentValidation(comment)
            }
        }

        _firstStepBinding?.clContinue?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(AnalyticsParam.BUTTON_NAME to "ContinueReview")
            )

            // Log the start of stage two once
            if (reviewViewModel.isReviewStageTwoStarted.value == false) {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(AnalyticsParam.CREATE_REVIEW to "ReviewsStageTwoStart")
                )
                reviewViewModel.updateReviewStageStatus(true)
            }

            // Continue copies step-one data into the shared request object held by the view model,
            // and step two later adds contact fields to that same object.
            val createReviewRequest = reviewViewModel.createReviewRequest
            createReviewRequest.guid = requireContext().getUUID()
            createReviewRequest.comment = reviewViewModel.comment.value
            // The view model stores the bar's 0–5 value; the request takes a 0–100 scale, so 3.5
            // stars sends 70.
            createReviewRequest.overallRating = ((reviewViewModel.overallRating.value ?: 0f) * 20).toInt()
            createReviewRequest.providerName = reviewViewModel.provider.value
            createReviewRequest.providerSlug = reviewViewModel.providerSlug.value
            createReviewRequest.providerType = reviewViewModel.selectedProviderType.value
            // Sub-ratings with a null or 0 rating are dropped, so ratings of 4, 0 and null send
            // only the one rated 4.
            createReviewRequest.reviewSubRatings =
                reviewViewModel.subRatingList.value?.filter { it.rating != null && it.rating != 0 }
                    ?.toMutableList()
            reviewViewModel.updateCreateReviewRequest(createReviewRequest)
            // The step is switched before isStepTwo is set to true, and handleBackPress later
            // reads that flag to decide whether back returns to step one.
            showStepTwo()
            reviewViewModel.updateReviewStep(true)
        }
    }

    /**
     * Mirrors showStepOne for the contact step: it swaps the layout in, marks step two active,
     * restores saved fields with validation, and then attaches listeners.
     */
    private fun showStepTwo() {
        _binding?.flContainer?.apply {
            removeAllViews()
            addView(_finalStepBinding?.root)
        }
        _binding?.ivStepOne?.setImageResource(R.drawable.step_wizard_1_inactive)
        _binding?.tvStepOne?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_queen_blue
            )
        )

        _binding?.ivStepTwo?.setImageResource(R.drawable.step_wizard_2_active)
        _binding?.tvStepTwo?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_wild_blue_yonder
            )
        )

        // Email is filled first, because setEmailData may lock the field and mark it valid without
        // validation.
        setEmailData()
        // City and state are not typed by the user, so they are disabled at 0.6 alpha and filled
        // only from the zip-code lookup or saved values.
        _finalStepBinding?.etCity?.let {
            it.disable(0.6f)
        }
        _finalStepBinding?.etState?.let {
            it.disable(0.6f)
        }
        // Set first name if available
        reviewViewModel.firstName.value?.let {
            if (it.isNotEmpty()) {
                _finalStepBinding?.etFirstName?.setText(reviewViewModel.firstName.value)
                handleFirstNameValidation(reviewViewModel.firstName.value)
            }
        }

        // Set last name if available
        reviewViewModel.lastName.value?.let {
            if (it.isNotEmpty()) {
                _finalStepBinding?.etLastName?.setText(reviewViewModel.lastName.value)
                handleLastNameValidation(
                    reviewViewModel.lastName.value
                )
            }
        }
        // Set zip code if available
        reviewViewModel.zipCode.value?.let {
            if (it.isNotEmpty()) {
                _finalStepBinding?.etZipCode?.setText(reviewViewModel.zipCode.value)
                handleZipCodeValidation(reviewViewModel.zipCode.value)
            }
        }

        // Set city and state
        _finalStepBinding?.etCity?.setText(reviewViewModel.city.value)
        _finalStepBinding?.etState?.setText(reviewViewModel.state.value)

        // Set address if available
        reviewViewModel.address.value?.let {
            if (it.isNotEmpty()) {
                _finalStepBinding?.etAddress?.setText(reviewViewModel.address.value)
                handleAddressValidation(reviewViewModel.address.value)
            }
        }

        // Make privacy policy links
        _finalStepBinding?.tvPrivacyPolicy?.makeLinks(
            requireContext().getColor(R.color.color_alice_blue),
            *arrayOf(
                "Privacy Policy & Terms and Conditions" to View.OnClickListener {
                    AppAnalytics.logEvent(
                        AnalyticsEvent.CLICK,
                        mapOf(
                            AnalyticsParam.ITEM_NAME to "PrivacyPolicy",
                            AnalyticsParam.SCREEN_NAME to "Review"
                        )
                    )
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link)))
                    try {
                        startActivity(browserIntent)
                    } catch (e: Exception) {
                        logDebug("Web browser intent", "Exception ${e.message}")
                    }
                }
            )
        )

        // Computed once from the restored flags before any text listener fires.
        handlePostButtonVisibility()

        // Text change listeners to handle validations
        _finalStepBinding?.etEmail?.afterTextChanged { email ->
            reviewViewModel.updateEmail(email)
            handleEmailValidation(email)
        }
        _finalStepBinding?.etZipCode?.afterTextChanged { zipCode ->
            reviewViewModel.updateZipCode(zipCode)
            handleZipCodeValidation(zipCode)
        }
        _finalStepBinding?.etFirstName?.afterTextChanged { firstName ->
            reviewViewModel.updateFirstName(firstName)
            handleFirstNameValidation(firstName)
        }
        _finalStepBinding?.etLastName?.afterTextChanged { lastName ->
            reviewViewModel.updateLastName(lastName)
            handleLastNameValidation(lastName)
        }
        _finalStepBinding?.etAddress?.afterTextChanged { address ->
            reviewViewModel.updateAddress(address)
            handleAddressValidation(address)
        }

        _finalStepBinding?.clCancel?.setOnClickListener {
            // Passing true skips the step-one shortcut in handleBackPress and always asks for
            // confirmation.
            handleBackPress(true)
        }

        _finalStepBinding?.clPostReview?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(AnalyticsParam.BUTTON_NAME to "PostReview")
            )
            // The loader stays up until the isCreateSuccess observer dismisses it, or until the
            // view is paused or destroyed.
            CustomLoader.show(requireContext())

            // Save the entered email as unverified
            val email = _finalStepBinding?.etEmail?.text.toString()
            val sharedPref = requireContext().getSharedPref
            // The email is stored as unverified before the request is sent, whether the post later
            // succeeds or fails.
            SharedPrefHelper.setUnverifiedEmail(sharedPref, email)
            // Prepare the create review request with the collected data
            val createReviewRequest = reviewViewModel.createReviewRequest
            createReviewRequest.email = email
            createReviewRequest.firstName = _finalStepBinding?.etFirstName?.text.toString()
            createReviewRequest.lastName = _finalStepBinding?.etLastName?.text.toString()
            createReviewRequest.zipCode = _finalStepBinding?.etZipCode?.text.toString()
            createReviewRequest.state = _finalStepBinding?.etState?.text.toString()
            createReviewRequest.stateSlug = reviewViewModel.stateSlug.value
            createReviewRequest.city = _finalStepBinding?.etCity?.text.toString()
            createReviewRequest.citySlug = reviewViewModel.citySlug.value
            createReviewRequest.streetAddress = _finalStepBinding?.etAddress?.text.toString()
            reviewViewModel.createReview(createReviewRequest)
        }
    }

    /**
     * Works in two modes. When provider selection is shown, a provider row opens the search
     * screen, and the rating section stays hidden until a provider is set. Otherwise a fixed "rate
     * provider" title is shown and the rating section is always visible.
     */
    private fun showSelectProviderView() {
        if (reviewViewModel.isShowSelectedProvider.value == true) {
            _firstStepBinding?.clYourProvider?.show()
            _firstStepBinding?.tvRateProvider?.hide()
            if (!reviewViewModel.provider.value.isNullOrEmpty()) {
                _firstStepBinding?.tvSelectedProvider?.text = reviewViewModel.provider.value
                showDynamicRatingUi(true)
            } else {
                _firstStepBinding?.tvSelectedProvider?.text = getString(R.string.choose_provider)
                showDynamicRatingUi(false)
            }
            _firstStepBinding?.tvSelectedProvider?.setOnClickListener {
                val action =
                    ReviewFragmentDirections.actionReviewFragmentToSearchProviderFragment()
                findNavController().navigateSafe(action)
            }
        } else {
            // The provider value goes through toString, so a null provider is written out as text.
            _firstStepBinding?.tvRateProvider?.text =
                getString(R.string.rate_provider) + " " + reviewViewModel.provider.value.toString()
            showDynamicRatingUi(true)
        }
    }

    /**
     * The pair's first value is an email and the second is a flag. When the flag is set, the email
     * is filled, locked and counted valid without validation. Otherwise an email already in the
     * view model is preferred and validated. Failing that, the stored email is filled and counted
     * valid without validation. If none of these applies, isEmailValid stays false and Post stays
     * disabled.
     */
    private fun setEmailData() {
        val pair = requireContext().getReviewEmail()
        if (pair.second) {
            _finalStepBinding?.etEmail?.setText(pair.first)
            _finalStepBinding?.etEmail?.let {
                it.disable(0.6f)
            }
            isEmailValid = true
        } else {
            if (!reviewViewModel.email.value.isNullOrEmpty()) {
                _finalStepBinding?.etEmail?.setText(reviewViewModel.email.value)
                handleEmailValidation(reviewViewModel.email.value)
            } else {
                if (!pair.first.isNullOrEmpty()) {
                    _finalStepBinding?.etEmail?.setText(pair.first)
                    isEmailValid = true
                }
            }
        }
    }

    /**
     * Each sub-rating change from the adapter is sent to the view model through
     * handleSubRatingChanged.
     */
    private fun setUpRecyclerView() {
        rvSubrating = _firstStepBinding?.rvSubratings
        subRatingAdapter =
            SubratingInputAdapter(::handleSubRatingChanged)

        rvSubrating?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = subRatingAdapter
        }
    }

    /**
     * Zero stars counts as no rating, and any positive value clears the error.
     */
    private fun handleOverallRatingValidation(rating: Float) {
        if (rating == 0.0f) {
            _firstStepBinding?.cvErrorOverallRating.showError(
                getString(R.string.mandatory_rating_message)
            )
        } else {
            _firstStepBinding?.cvErrorOverallRating.hideError()
        }
        handleContinueButtonVisibility()
    }

    /**
     * Empty text is rejected, and so is text longer than 1300 characters. For example, 1300
     * characters pass but 1301 show the length error.
     */
    private fun handleCommentValidation(comment: String?) {
        if (comment?.isEmpty() == true) {
            _firstStepBinding?.etComment?.showError(
                requireContext(),
                _firstStepBinding?.cvErrorComment,
                getString(R.string.empty_field_message)
            )
            isCommentValid = false
        } else if (comment!!.length > 1300) {
            _firstStepBinding?.etComment?.showError(
                requireContext(),
                _firstStepBinding?.cvErrorComment,
                getString(R.string.exceed_length_message)
            )
            isCommentValid = false
        } else {
            _firstStepBinding?.etComment?.hideError(
                requireContext(),
                _firstStepBinding?.cvErrorComment
            )
            isCommentValid = true
        }
        handleContinueButtonVisibility()
    }

    /**
     * Empty text shows the empty-field error, and text that fails isValidEmail shows the format
     * error. Both leave Post disabled.
     */
    private fun handleEmailValidation(email: String?) {
        if (email?.isEmpty() == true) {
            _finalStepBinding?.etEmail?.showError(
                requireContext(),
                _finalStepBinding?.cvErrorEmail,
                getString(R.string.empty_field_message)
            )
            isEmailValid = false
        } else if (email != null && !email.isValidEmail()) {
            _finalStepBinding?.etEmail?.showError(
                requireContext(),
                _finalStepBinding?.cvErrorEmail,
                getString(R.string.invalid_email_message)
            )
            isEmailValid = false
        } else {
            _finalStepBinding?.etEmail?.hideError(
                requireContext(),
                _finalStepBinding?.cvErrorEmail
            )
            isEmailValid = true
        }
        handlePostButtonVisibility()
    }

    /**
     * The only rule for names is that they are not empty, and the last-name handler below applies
     * the same rule.
     */
    private fun handleFirstNameValidation(firstName: String?) {
        if (firstName?.isEmpty() == true) {
            _finalStepBinding?.etFirstName?.showError(
                requireContext(),
                _finalStepBinding?.cvErrorFirstName,
                getString(R.string.empty_field_message)
            )
            isFirstNameValid = false
        } else {
            _finalStepBinding?.etFirstName?.hideError(
                requireContext(),
                _finalStepBinding?.cvErrorFirstName
            )
            isFirstNameValid = true
        }
        handlePostButtonVisibility()
    }

    private fun handleLastNameValidation(lastName: String?) {
        if (lastName?.isEmpty() == true) {
            _finalStepBinding?.etLastName?.showError(
                requireContext(),
                _finalStepBinding?.cvErrorLastName,
                getString(R.string.empty_field_message)
            )
            isLastNameValid = false
        } else {
            _finalStepBinding?.etLastName?.hideError(
                requireContext(),
                _finalStepBinding?.cvErrorLastName
            )
            isLastNameValid = true
        }
        handlePostButtonVisibility()
    }

    /**
     * Fewer than five characters is rejected, so "1234" fails. "12345" passes and starts a
     * location lookup behind the loader. Because this runs on every change, each keystroke that
     * keeps the zip valid fetches again. The flag is set before the lookup returns, so Post can be
     * enabled before city and state are filled.
     */
    private fun handleZipCodeValidation(zipCode: String?) {
        if (zipCode?.isEmpty() == true) {
            _finalStepBinding?.etZipCode?.showError(
                requireContext(),
                _finalStepBinding?.cvErrorZipCode,
                getString(R.string.empty_field_message)
            )
            isZipCodeValid = false
        } else if (zipCode!!.length < 5) {
            _finalStepBinding?.etZipCode?.showError(
                requireContext(),
                _finalStepBinding?.cvErrorZipCode,
                getString(R.string.minimum_zip_code_length)
            )
            isZipCodeValid = false
        } else {
            _finalStepBinding?.etZipCode?.hideError(
                requireContext(),
                _finalStepBinding?.cvErrorZipCode
            )
            CustomLoader.show(requireContext())
            reviewViewModel.fetchZipCodeLocationData(zipCode)
            isZipCodeValid = true
        }
        handlePostButtonVisibility()
    }

    /**
     * The only limit is 500 characters, so an empty address is accepted.
     */
    private fun handleAddressValidation(address: String?) {
        if (address!!.length > 500) {
            _finalStepBinding?.etAddress?.showError(
                requireContext(),
                _finalStepBinding?.cvErrorAddress,
                getString(R.string.exceed_length_message)
            )
            isAddressValid = false
        } else {
            _finalStepBinding?.etAddress?.hideError(
                requireContext(),
                _finalStepBinding?.cvErrorAddress
            )
            isAddressValid = true
        }
        handlePostButtonVisibility()
    }

    /**
     * Continue is enabled only when the comment is valid, the overall rating is not zero, and, in
     * selection mode, a provider has been chosen.
     */
    private fun handleContinueButtonVisibility() {
        if (!isCommentValid) {
            _firstStepBinding?.clContinue?.disable()
        } else if (reviewViewModel.overallRating.value == 0.0f) {
            _firstStepBinding?.clContinue?.disable()
        } else if ((reviewViewModel.isShowSelectedProvider.value == true) && (reviewViewModel.provider.value?.isEmpty() == true)) {
            _firstStepBinding?.clContinue?.disable()
        } else {
            _firstStepBinding?.clContinue?.enable()
        }
    }

    /**
     * Post needs all five contact flags to be true at once.
     */
    private fun handlePostButtonVisibility() {
        if (isEmailValid && isFirstNameValid && isLastNameValid && isZipCodeValid && isAddressValid) {
            _finalStepBinding?.clPostReview?.enable()
        } else {
            _finalStepBinding?.clPostReview?.disable()
        }
    }

    /**
     * Passed to SubratingInputAdapter as its change callback.
     */
    internal fun handleSubRatingChanged(subRating: SubRating) {
        // Update the sub-rating in ViewModel
        reviewViewModel.updateSubRating(subRating)
    }

    /**
     * Without isCancel, back from step two returns to step one with no dialog. From step one, and
     * always when isCancel is true, a discard dialog is shown, and confirming it resets the view
     * model and pops this screen.
     */
    internal fun handleBackPress(isCancel: Boolean = false) {

        if (!isCancel) {
            if (reviewViewModel.isStepTwo.value == true) {
                showStepOne()
                reviewViewModel.updateReviewStep(false)
            } else {
                context?.let {
                    val title = getString(R.string.discard)
                    val message = getString(R.string.discard_review_message)
                    it.showAlertDialog(actionOnPositiveButton = {
                        if (isCancel) {
                            AppAnalytics.logEvent(
                                AnalyticsEvent.CLICK,
                                mapOf(AnalyticsParam.BUTTON_NAME to "CancelReview")
                            )
                        }
                        reviewViewModel.resetViewModel()
                        findNavController().popBackStack()

                    }, title = title, message = message)
                }
            }
        } else {
            context?.let {
                val title = getString(R.string.discard)
                val message = getString(R.string.discard_review_message)
                it.showAlertDialog(actionOnPositiveButton = {
                    if (isCancel) {
                        AppAnalytics.logEvent(
                            AnalyticsEvent.CLICK,
                            mapOf(AnalyticsParam.BUTTON_NAME to "CancelReview")
                        )
                    }
                    reviewViewModel.resetViewModel()
                    findNavController().popBackStack()

                }, title = title, message = message)
            }
        }
    }

    /**
     * The rating section and Continue are shown or hidden together, so a user cannot continue
     * before a provider is chosen.
     */
    private fun showDynamicRatingUi(isShow: Boolean) {
        if (isShow) {
            _firstStepBinding?.clDynamicRating?.show()
            _firstStepBinding?.clContinue?.show()
        } else {
            _firstStepBinding?.clDynamicRating?.hide()
            _firstStepBinding?.clContinue?.hide()
        }

    }

    /**
     * Needs both the config's provider types and the provider's own types. A detected type
     * non-empty narrows the config types to that name, compared without case. Otherwise the config
     * types are kept when the provider lists them. For example, if the config has internet, mobile
     * and tv and the provider offers "Internet" and "TV", the internet and tv buttons show, mobile
     * is hidden, and internet is selected because it comes first in config order.
     */
    private fun showProviderTypeUI() {
        reviewViewModel.reviewConfig.value?.providerTypes?.let { providerTypes ->
            reviewViewModel.providerDetails.value?.providerTypes?.let { providerDetailProviderTypes ->
                val providerTypeList = if (detectedProviderType.isNotEmpty()) {
                    providerTypes.filter { providerType ->
                        detectedProviderType.equals(providerType.providerTypeName, ignoreCase = true)
                    }
                } else {
                    providerTypes.filter { providerType ->
                        providerDetailProviderTypes.any {
                            it.equals(providerType.providerTypeName, ignoreCase = true)
                        }
                    }
                }
                if (providerTypeList.isNotEmpty()) {
                    _firstStepBinding?.cvProviderTypes?.root?.show()
                    val typeList = providerTypeList.map { it.providerTypeName?.lowercase() }
                    // The keys are lowercase because typeList was lowercased, and they are also
                    // the values stored as the selected type when a button is tapped.
                    val providerTypeMap = mapOf(
                        "internet" to _firstStepBinding?.cvProviderTypes?.tvTypeInternet,
                        "mobile" to _firstStepBinding?.cvProviderTypes?.tvTypeMobile,
                        "tv" to _firstStepBinding?.cvProviderTypes?.tvTypeTv
                    )
                    providerTypeMap.forEach { (key, tv) ->
                        tv?.apply {
                            if (typeList.contains(key)) {
                                show()
                                setOnClickListener {
                                    reviewViewModel.updateSelectedProviderType(key)
                                    highlightSelectedProviderType(key)
                                }
                            } else {
                                hide()
                            }
                        }
                    }
                    // The first matching type is selected each time this runs. Both the config
                    // observer and the provider-details observer call it, so the first type again
                    // replaces any earlier tap.
                    val providerType = providerTypeList.first()
                    reviewViewModel.updateSelectedProviderType(providerType.providerTypeName)
                    highlightSelectedProviderType(providerType.providerTypeName!!.lowercase())
                    _firstStepBinding?.rvSubratings?.show()
                } else {
                    _firstStepBinding?.cvProviderTypes?.root?.hide()
                }
            }
        }
    }

    /**
     * Every button is reset first, so only one stays highlighted. A key outside the three known
     * types leaves them all unhighlighted.
     */
    private fun highlightSelectedProviderType(providerType: String) {
        resetProviderTypeButtons()

        when (providerType) {
            "internet" -> {
                _firstStepBinding?.cvProviderTypes?.tvTypeInternet?.setBackgroundResource(R.drawable.shape_rounded_border_provider_type_selected)
                _firstStepBinding?.cvProviderTypes?.tvTypeInternet?.setTextColor(requireContext().getColor( R.color.color_tristesse))
            }

            "tv" -> {
                _firstStepBinding?.cvProviderTypes?.tvTypeTv?.setBackgroundResource(R.drawable.shape_rounded_border_provider_type_selected)
                _firstStepBinding?.cvProviderTypes?.tvTypeTv?.setTextColor(requireContext().getColor(R.color.color_tristesse))
            }

            "mobile" -> {
                _firstStepBinding?.cvProviderTypes?.tvTypeMobile?.setBackgroundResource(R.drawable.shape_rounded_border_provider_type_selected)
                _firstStepBinding?.cvProviderTypes?.tvTypeMobile?.setTextColor(requireContext().getColor(R.color.color_tristesse))
            }
        }
    }

    /**
     * Restores the unselected border and text color on all three type buttons.
     */
    private fun resetProviderTypeButtons() {
        _firstStepBinding?.cvProviderTypes?.tvTypeInternet?.setBackgroundResource(R.drawable.shape_rounded_border_provider_type)
        _firstStepBinding?.cvProviderTypes?.tvTypeInternet?.setTextColor(requireContext().getColor( R.color.color_alice_blue))

        _firstStepBinding?.cvProviderTypes?.tvTypeMobile?.setBackgroundResource(R.drawable.shape_rounded_border_provider_type)
        _firstStepBinding?.cvProviderTypes?.tvTypeMobile?.setTextColor(requireContext().getColor( R.color.color_alice_blue))

        _firstStepBinding?.cvProviderTypes?.tvTypeTv?.setBackgroundResource(R.drawable.shape_rounded_border_provider_type)
        _firstStepBinding?.cvProviderTypes?.tvTypeTv?.setTextColor(requireContext().getColor(R.color.color_alice_blue))
    }

}

private const val TAG = "Review"
