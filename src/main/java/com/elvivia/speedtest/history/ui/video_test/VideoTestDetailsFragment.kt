/*
 * Shows the stored result of one video test, either right after a test finishes or when it is
 * opened from history; the navigation arguments supply the test record and which of those two
 * origins applies. onCreateView builds the binding, fills every card and wires its clicks in
 * bindViews, then subscribes to the view models in observeData, so the adapter and views exist
 * before any LiveData value arrives. The fragment's arguments bundle carries state across view
 * recreation: onPause writes flags that bindViews reads, so going back to this screen does not
 * fetch ads again, reprocess the result or repeat the completion survey. Tag edits come back
 * through the back-stack entry's saved state in onResume. The reviews card is filled in a chain:
 * fetchProviderDetails, then the providerDetails observer starts the average-rating and own-review
 * fetches, and their observers show or hide the rating views.
 */
package com.elvivia.speedtest.history.ui.video_test

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.ktx.Firebase
import com.elvivia.speedtest.R
import com.elvivia.speedtest.ads.AdCampaignTriggerEvents
import com.elvivia.speedtest.ads.AdManager
import com.elvivia.speedtest.ads.AdTypes
import com.elvivia.speedtest.ads.viewmodel.AdViewModel
import com.elvivia.speedtest.databinding.FragmentVideoTestDetailsBinding
import com.elvivia.speedtest.history.models.video_test.VideoTestModel
import com.elvivia.speedtest.history.ui.TipsAdapter
import com.elvivia.speedtest.history.viewmodel.VideoTestDetailViewModel
import com.elvivia.speedtest.reviews.viewmodel.ReviewViewModel
import com.elvivia.speedtest.survey.SurveyEventHandler
import com.elvivia.speedtest.survey.SurveyTriggerEvents
import com.elvivia.speedtest.survey.viewmodel.SurveyViewModel
import com.elvivia.speedtest.tag.managers.TagManager
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AnalyticsTrigger
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.BalloonUtils
import com.elvivia.speedtest.util.CirclePagerIndicatorDecoration
import com.elvivia.speedtest.util.Constants
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.bottomsheet.BottomSheetClickListener
import com.elvivia.speedtest.util.bottomsheet.CustomBottomSheetDialogFragment
import com.elvivia.speedtest.util.getDeviceModel
import com.elvivia.speedtest.util.delay
import com.elvivia.speedtest.util.formatToDisplayTime
import com.elvivia.speedtest.util.getNetworkIconFromString
import com.elvivia.speedtest.util.getProviderType
import com.elvivia.speedtest.util.getReviewEmail
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.getTrimmedCharactersForFirebaseEvents
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.logDebug
import com.elvivia.speedtest.util.logTooltipEvent
import com.elvivia.speedtest.util.navigateSafe
import com.elvivia.speedtest.util.setFormattedText
import com.elvivia.speedtest.util.show
import com.elvivia.speedtest.util.showAlertDialog

/**
 * Implements BottomSheetClickListener because showBottomSheet passes this fragment to the sheet,
 * which calls onPrimaryButtonClick when its delete button is pressed.
 */
class VideoTestDetailsFragment : Fragment(), BottomSheetClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; code that may run after the view is gone
     * (observers, delayed blocks, click lambdas) goes through _binding?. rather than binding,
     * which throws once this is null.
     */
    private var _binding: FragmentVideoTestDetailsBinding? = null
    private val binding get() = _binding!!
    private var rvTips: RecyclerView? = null
    private val videoTestDetailViewModel: VideoTestDetailViewModel by viewModels {
        VideoTestDetailViewModel.factory
    }
    private val surveyViewModel: SurveyViewModel by viewModels {
        SurveyViewModel.factory
    }
    private val adViewModel: AdViewModel by viewModels {
        AdViewModel.factory
    }
    /**
     * Activity-scoped, unlike the three view models above, so its state is shared with other
     * fragments of the activity and outlives this screen; bindViews resets it before fetching for
     * this provider.
     */
    private val reviewViewModel: ReviewViewModel by activityViewModels {
        ReviewViewModel.factory
    }

    /**
     * Read lazily from the navigation arguments; requireArguments throws if the fragment has none.
     * updateTagUI changes tagId and tagType on this same instance, so later tag clicks see the new
     * tag.
     */
    private val videoTestModel: VideoTestModel by lazy {
        VideoTestDetailsFragmentArgs.fromBundle(requireArguments()).videoTestData
    }

    /**
     * True when reached from the test screen and false when reached from history; it decides the
     * screen name, the analytics and ad triggers, and whether "test again" or the delete menu is
     * shown.
     */
    private val isFromVideoTestPage: Boolean by lazy {
        VideoTestDetailsFragmentArgs.fromBundle(requireArguments()).isFromVideoTestPage
    }

    private var tipsAdapter: TipsAdapter? = null
    /**
     * Filled only by the id observer, which is registered only for the test-page origin; it stays
     * 0 until the view model emits, and the tag click sends whatever value it holds at that
     * moment.
     */
    private var currentVideoTestUniqueId: Long = 0L
    /**
     * Set from the provider details response and passed to the own-review and average-rating
     * fetches.
     */
    private var providerSlug: String = ""

    /**
     * Lowercased before it is matched against the provider's type list, and passed as-is to the
     * review screen.
     */
    private val detectedProviderType: String by lazy {
        getProviderType(videoTestModel.connectionType.orEmpty())
    }

    private val currentProvider: String by lazy {
        videoTestModel.provider.orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoTestDetailsBinding.inflate(inflater, container, false)
        bindToolbar()
        bindViews()
        observeData()

        AppAnalytics.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsParam.SCREEN_NAME to getScreenName())
        )

        // After one second an in-app message event fires, chosen by origin: the video result
        // trigger after a test, the history detail trigger otherwise.
        delay(1000) {
            Firebase.inAppMessaging.triggerEvent(
                if (isFromVideoTestPage) AnalyticsTrigger.TEST_VIDEO_RESULT_TRIGGER.value
                else AnalyticsTrigger.HISTORY_VIDEO_DETAIL_TRIGGER.value
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references while the fragment stays on the back stack; the next
        // onCreateView inflates and binds a fresh layout.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        if (!isAdded) return

        // The tag list screen returns its choice under UPDATED_TAG_ID in this entry's saved state;
        // the observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Long>(Constants.UPDATED_TAG_ID)
            ?.observe(viewLifecycleOwner) { updatedTagId ->
                updateTagUI(updatedTagId)

                // A tag change also counts as a survey trigger; the callback may come later, so
                // navigation is only attempted while the fragment is still added and visible.
                SurveyEventHandler.handleSurveyTriggerEvent(
                    surveyViewModel, SurveyTriggerEvents.TAG_TEST
                ) { surveyContent ->
                    val action = VideoTestDetailsFragmentDirections
                        .actionVideoTestDetailsFragmentToSurveyFragment(surveyContent)
                    if (isAdded && isVisible) {
                        findNavController().navigateSafe(action)
                    }
                }

                // Removes the key after handling, so a later resume does not apply the same tag
                // and fire the survey again.
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.remove<Long>(Constants.UPDATED_TAG_ID)
            }
    }

    override fun onPause() {
        super.onPause()
        saveInstanceStateToArguments()
    }

    private fun saveInstanceStateToArguments() {
        // After the first pause, bindViews on a recreated view treats the screen as no longer
        // fresh from a test (no reprocessing, no completion survey), and isResume stops the ad
        // campaigns from being fetched again.
        arguments?.putBoolean("isCurrentlyFromVideoTestPage", false)
        arguments?.putBoolean("isResume", true)
    }

    private fun bindToolbar() {
        // Back arrow pops this destination from the navigation stack.
        _binding?.layoutToolbar?.toolbar?.apply {
            setNavigationIcon(R.drawable.back)
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
    }

    private fun bindViews() {
        // The first time the view is built the key is missing, so the origin flag is the default;
        // after onPause it reads false.
        val isCurrentlyFromVideoTestPage = requireArguments().getBoolean(
            "isCurrentlyFromVideoTestPage", isFromVideoTestPage
        )

        // Ads are requested only on the first build of the view; a null videoTestId is sent as 0.
        if (!requireArguments().getBoolean("isResume", false)) {
            val triggerEvent = if (isFromVideoTestPage) AdCampaignTriggerEvents.VIDEO_TEST_RESULT_PAGE.value
            else AdCampaignTriggerEvents.VIDEO_TEST_HISTORY_PAGE.value
            adViewModel.fetchAdCampaigns(triggerEvent, videoTestModel.videoTestId ?: 0L, false)
        }

        if (isCurrentlyFromVideoTestPage) {
            // Runs only on the first view build after a test, together with the
            // VIDEO_TEST_COMPLETED survey trigger, so returning from another screen does not
            // handle the same result twice.
            videoTestDetailViewModel.handleVideoTestData(videoTestModel)
            SurveyEventHandler.handleSurveyTriggerEvent(
                surveyViewModel, SurveyTriggerEvents.VIDEO_TEST_COMPLETED
            ) { surveyContent ->
                val action = VideoTestDetailsFragmentDirections
                    .actionVideoTestDetailsFragmentToSurveyFragment(surveyContent)
                if (isAdded && isVisible) {
                    findNavController().navigateSafe(action)
                }
            }
        }

        // "Test again" (test origin) and the delete menu (history origin) depend on opposite
        // values of the same flag, so exactly one of them is shown.
        if (isFromVideoTestPage) {
            _binding?.clTestAgain?.show()
            _binding?.clTestAgain?.setOnClickListener {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK, mapOf(AnalyticsParam.BUTTON_NAME to "TestVideoAgain")
                )
                val action =
                    VideoTestDetailsFragmentDirections.actionVideoTestDetailsFragmentToVideoTestFragment()
                findNavController().navigateSafe(action)
            }
        }

        if (!isFromVideoTestPage) {
            _binding?.ivDelete?.show()
            _binding?.ivDelete?.setOnClickListener {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(
                        AnalyticsParam.BUTTON_NAME to "MoreOptions",
                        AnalyticsParam.SCREEN_NAME to getScreenName()
                    )
                )
                showBottomSheet()
            }
        }

        // The compare-providers card is hidden outside the US; when tapped it opens a link built
        // from the stored pin code.
        val isUS = SharedPrefHelper.isUS(requireContext().getSharedPref)
        if (!isUS) _binding?.clCompareProviders?.hide()
        _binding?.clCompareProviders?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK, mapOf(
                    AnalyticsParam.BUTTON_NAME to "CompareProviders",
                    AnalyticsParam.SCREEN_NAME to getScreenName()
                )
            )
            val zipCode = SharedPrefHelper.getPincode(requireContext().getSharedPref)
            Intent(
                Intent.ACTION_VIEW, Uri.parse(getString(R.string.compare_provider_link, zipCode))
            ).let {
                // startActivity throws when no installed app can open the link; the exception is
                // caught and only logged, so the tap does nothing.
                try {
                    startActivity(it)
                } catch (e: Exception) {
                    logDebug("Web browser intent", "Exception " + e.message)
                }
            }
        }

        _binding?.tvTime?.text = videoTestModel.time?.formatToDisplayTime(Constants.DETAIL_PAGE_TIME_FORMAT)

        _binding?.cvNetworkDetails?.lottieLineLoader?.frame = 51

        // Adds a label to known resolutions, e.g. "1080p" becomes "1080p (Full HD)"; any other
        // value, null included, is shown unchanged.
        val videoQuality = when (videoTestModel.videoQuality) {
            "720p" -> "${videoTestModel.videoQuality} (HD)"
            "1080p" -> "${videoTestModel.videoQuality} (Full HD)"
            "1440p" -> "${videoTestModel.videoQuality} (2K)"
            "2160p" -> "${videoTestModel.videoQuality} (4K)"
            else -> videoTestModel.videoQuality
        }
        _binding?.cvVideoTestDetails?.tvVideoTestResolution?.text = videoQuality

        // Values are shown as stored with a unit appended, e.g. a runTime of 30 gives "30sec"; the
        // unit is passed again to setFormattedText as the suffix to style at 11F.
        val runtime = "${videoTestModel.runTime}sec"
        val playoutDelay = "${videoTestModel.playoutDelay}ms"
        val bitrate = "${videoTestModel.medianBitRate}Mbps"

        _binding?.cvVideoTestDetails?.cvRuntime?.tvSectionTitle?.text = getString(R.string.runtime_title)
        _binding?.cvVideoTestDetails?.cvRuntime?.tvSectionDetails?.setFormattedText(runtime, "sec", 11F)
        // Tapping a metric title logs a tooltip event and shows its info balloon just above the
        // tapped view; the balloon is tied to this fragment's lifecycle.
        _binding?.cvVideoTestDetails?.cvRuntime?.tvSectionTitle?.setOnClickListener { view ->
            logTooltipEvent("TotalRuntime", getScreenName())
            val balloon = BalloonUtils.getBalloon(
                getString(R.string.info_runtime), requireContext(), this@VideoTestDetailsFragment
            )
            balloon.showAlignTop(view)
        }

        _binding?.cvVideoTestDetails?.cvPlayoutDelay?.tvSectionTitle?.text =
            getString(R.string.playout_delay_title)
        _binding?.cvVideoTestDetails?.cvPlayoutDelay?.tvSectionDetails?.setFormattedText(
            playoutDelay, "ms", 11F
        )
        _binding?.cvVideoTestDetails?.cvPlayoutDelay?.tvSectionTitle?.setOnClickListener { view ->
            logTooltipEvent("PlayoutDelay", getScreenName())
            val balloon = BalloonUtils.getBalloon(
                getString(R.string.info_playout_delay), requireContext(), this@VideoTestDetailsFragment
            )
            balloon.showAlignTop(view)
        }
        _binding?.cvVideoTestDetails?.cvBitrate?.tvSectionDetails?.setFormattedText(
            bitrate, "Mbps", 11F
        )
        _binding?.cvVideoTestDetails?.cvBitrate?.tvSectionTitle?.setOnClickListener { view ->
            logTooltipEvent("MedianBitrate", getScreenName())
            val balloon = BalloonUtils.getBalloon(
                getString(R.string.info_bitrate), requireContext(), this@VideoTestDetailsFragment
            )
            balloon.showAlignTop(view)
        }

        //Network Details
        _binding?.cvNetworkDetails?.ivServerLocationIcon?.setImageResource(R.drawable.server)
        _binding?.cvNetworkDetails?.tvServerLocationTitle?.text = getString(R.string.server_location_title)
        _binding?.cvNetworkDetails?.tvServerLocationDetails?.text = videoTestModel.serverCity

        // Shows the model of the device running the app now, not a value stored with the test
        // record.
        _binding?.cvNetworkDetails?.cvDevice?.tvSectionDetails?.text = getDeviceModel()

        _binding?.cvNetworkDetails?.cvIpAddress?.ivSectionIcon?.setImageResource(R.drawable.ip_address)
        _binding?.cvNetworkDetails?.cvIpAddress?.tvSectionTitle?.text = getString(R.string.ip_address_title)
        _binding?.cvNetworkDetails?.cvIpAddress?.tvSectionDetails?.text = videoTestModel.ipAddress
        _binding?.cvNetworkDetails?.cvIpAddress?.tvSectionDetails?.setTextSize(13F)

        _binding?.cvNetworkDetails?.cvProvider?.ivSectionIcon?.setImageResource(
            getNetworkIconFromString(videoTestModel.connectionType)
        )
        _binding?.cvNetworkDetails?.cvProvider?.tvSectionTitle?.text = getString(R.string.provider_title)
        _binding?.cvNetworkDetails?.cvProvider?.tvSectionDetails?.text = videoTestModel.provider

        // Tag name and icon come from the record; the tag card opens the tag list.
        bindTagData()
        _binding?.cvTagDetails?.clTagDetails?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK, mapOf(
                    AnalyticsParam.ITEM_NAME to "Tag",
                    AnalyticsParam.SCREEN_NAME to getScreenName()
                )
            )
            // A result reached from the test screen uses the id the view model emitted; a history
            // record uses its own id.
            val videoTestUniqueId = when (isFromVideoTestPage) {
                true -> currentVideoTestUniqueId
                else -> videoTestModel.id
            }

            // With a tag, the current tag id is passed along with a flag that is true when tagType
            // is 0, the type bindTagData draws with the away icon; without a tag, 0 and false are
            // sent.
            val action = if (videoTestModel.tagId != null) {
                VideoTestDetailsFragmentDirections.actionVideoTestDetailsFragmentToTagListFragment(
                    videoTestUniqueId,
                    videoTestModel.videoTestId ?: 0L,
                    videoTestModel.tagId ?: 0L,
                    videoTestModel.tagType == 0,
                    true
                )
            } else {
                VideoTestDetailsFragmentDirections.actionVideoTestDetailsFragmentToTagListFragment(
                    videoTestUniqueId, videoTestModel.videoTestId ?: 0L, 0L, false, true
                )
            }
            findNavController().navigateSafe(action)
        }

        _binding?.ivShareByEmail?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK, mapOf(
                    AnalyticsParam.BUTTON_NAME to "ShareResultViaEmail",
                    AnalyticsParam.SCREEN_NAME to getScreenName()
                )
            )
            // Opens the email share screen for this test's id, with 0 used when the id is null.
            val action = VideoTestDetailsFragmentDirections
                .actionVideoTestDetailsFragmentToShareByEmailFragment(
                    videoTestModel.videoTestId ?: 0L,
                    true
                )
            findNavController().navigateSafe(action)
        }

        // rvTips and the adapter are set here, before observeData runs, so the tips observer
        // always finds the adapter.
        rvTips = _binding?.rvTips
        setUpRecyclerView()

        // Provider reviews are fetched only in the US; the shared view model is reset first so
        // data from an earlier provider is not shown for this one.
        if (isUS) {
            reviewViewModel.resetViewModel()
            reviewViewModel.fetchProviderDetails(currentProvider)
        }
        // Only user-made rating changes navigate; setting the rating in code is ignored.
        _binding?.cvReviews?.rbReview?.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(
                        AnalyticsParam.BUTTON_NAME to "ReviewsOverallRating",
                        AnalyticsParam.SCREEN_NAME to getScreenName(),
                        AnalyticsParam.PROVIDER_NAME to videoTestModel.provider.orEmpty(),
                    )
                )
                redirectToReviewPage(rating)
            }
        }

        _binding?.cvReviews?.clReadReviews?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(
                    AnalyticsParam.BUTTON_NAME to "ReadReviews",
                    AnalyticsParam.SCREEN_NAME to getScreenName(),
                    AnalyticsParam.PROVIDER_NAME to videoTestModel.provider.orEmpty(),
                )
            )
            val action = VideoTestDetailsFragmentDirections.actionVideoTestDetailsFragmentToProviderReviewsFragment(
                currentProvider
            )
            findNavController().navigateSafe(action)
        }
    }

    private fun bindTagData() {
        // Nothing is bound when the record has no tag, so the card keeps its layout defaults.
        videoTestModel.tagId?.let {
            val tagType = videoTestModel.tagType
            _binding?.cvTagDetails?.tvTagName?.text = TagManager.getTagName(requireContext(), it)
            _binding?.cvTagDetails?.ivTagIcon?.setImageResource(
                when (tagType) {
                    // Type 1 gets the home icon, 0 the away icon, and any other value, null
                    // included, the generic tag icon.
                    1 -> R.drawable.home_location
                    0 -> R.drawable.away_location
                    else -> R.drawable.tag_location
                }
            )
        }
    }

    private fun observeData() {
        // Any emission hides the loader, even an empty list; the tips heading is shown only when
        // there is at least one tip.
        videoTestDetailViewModel.tipsList.observe(viewLifecycleOwner) { tipsList ->
            _binding?.lottieLoader?.hide()
            //Tips list
            if (!tipsList.isNullOrEmpty()) {
                _binding?.tvTips?.show()
                tipsAdapter?.submitList(tipsList)
            }
        }

        // Only the test-page origin needs the id the view model assigns to the result, for use by
        // the tag click.
        if (isFromVideoTestPage) {
            videoTestDetailViewModel.id.observe(viewLifecycleOwner) { uniqueId ->
                currentVideoTestUniqueId = uniqueId
            }
        }

        // A new AdManager loads each campaign; AdMob campaigns go into flAdMob and all others into
        // flAd.
        adViewModel.adCampaigns.observe(viewLifecycleOwner) { campaigns ->
            if (campaigns.isNullOrEmpty()) return@observe
            campaigns.forEach { campaign ->
                AdManager(requireContext()).loadAd(
                    adViewModel,
                    campaign,
                    if (campaign.type != AdTypes.ADMOB.value) _binding?.flAd else _binding?.flAdMob
                )
            }
        }

        // A null response hides the reviews card; otherwise the card is shown and the slug kept,
        // and ratings are fetched only when the provider lists the detected type (compared in
        // lower case).
        reviewViewModel.providerDetails.observe(viewLifecycleOwner) { providerDetails ->
            if (providerDetails != null) {
                _binding?.cvReviews?.root?.show()
                providerSlug = providerDetails.providerSlug.orEmpty()
                if (providerDetails.providerTypes?.contains(detectedProviderType.lowercase()) == true) {
                    // Only the email from the returned pair is used to look up this user's
                    // reviews.
                    val (email, _) = requireContext().getReviewEmail()
                    reviewViewModel.fetchYourReviews(email, providerSlug)
                    reviewViewModel.fetchAverageRating(detectedProviderType, providerSlug)
                }
            } else {
                _binding?.cvReviews?.root?.hide()
            }
        }

        // The average and its label appear only for a rating above zero; null or 0 hides both.
        reviewViewModel.averageRating.observe(viewLifecycleOwner) { averageRating ->
            if (averageRating != null && averageRating > 0f) {
                _binding?.cvReviews?.tvProviderAverage?.show()
                _binding?.cvReviews?.tvProviderAverage?.text =
                    "${getString(R.string.provider_average)} ${videoTestModel.provider}"
                _binding?.cvReviews?.rbAverageReview?.show()
                _binding?.cvReviews?.rbAverageReview?.rating = averageRating
            } else {
                _binding?.cvReviews?.tvProviderAverage?.hide()
                _binding?.cvReviews?.rbAverageReview?.hide()
            }
        }

        // Only an explicit false shows the "rate your provider" prompt and rating bar; null or
        // true leaves those views in their current state.
        reviewViewModel.isUserAlreadyReviewed.observe(viewLifecycleOwner) { isAlreadyReviewed ->
            if (isAlreadyReviewed == false) {
                _binding?.cvReviews?.tvProviderQuestion?.show()
                _binding?.cvReviews?.tvProviderQuestion?.text =
                    "${getString(R.string.provider_question)}\n${videoTestModel.provider}?"
                _binding?.cvReviews?.rbReview?.show()
                _binding?.cvReviews?.viewUnderline?.show()
            }
        }
    }

    private fun setUpRecyclerView() {
        tipsAdapter = TipsAdapter { handleTipsItemClick(it) }
        rvTips?.apply {
            // Tips scroll horizontally, and the decoration draws a dot indicator below the cards.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = tipsAdapter
            addItemDecoration(CirclePagerIndicatorDecoration(context))
        }
        // After a fling the list settles on the card closest to the center.
        LinearSnapHelper().attachToRecyclerView(rvTips)
    }

    private fun handleTipsItemClick(tipsUrl: String) {
        // The tip URL is trimmed before logging, because Firebase event parameters have a length
        // limit.
        AppAnalytics.logEvent(
            AnalyticsEvent.CLICK, mapOf(
                AnalyticsParam.ITEM_NAME to "Tip",
                AnalyticsParam.TIP_URL to tipsUrl.getTrimmedCharactersForFirebaseEvents(),
                AnalyticsParam.SCREEN_NAME to getScreenName()
            )
        )
        // An unopenable URL, or a device with no browser, only logs the exception.
        Intent(Intent.ACTION_VIEW, Uri.parse(tipsUrl)).let {
            try {
                startActivity(it)
            } catch (e: Exception) {
                logDebug("Web browser intent", "Exception " + e.message)
            }
        }
    }

    private fun showBottomSheet() {
        // The sheet reads its single primary button label from these arguments and reports the tap
        // back through this fragment.
        val bundle = Bundle()
        bundle.putString(Constants.PRIMARY_BUTTON_NAME, getString(R.string.delete))

        val bottomSheetDialogFragment = CustomBottomSheetDialogFragment(this)
        bottomSheetDialogFragment.arguments = bundle
        bottomSheetDialogFragment.show(childFragmentManager, bottomSheetDialogFragment.tag)
    }

    /**
     * The delete runs only after the confirmation dialog's positive button; then the screen is
     * popped, since the record no longer exists. No dialog appears if the fragment is no longer
     * attached.
     */
    override fun onPrimaryButtonClick() {
        context?.showAlertDialog(
            title = getString(R.string.delete_video_test_title),
            message = getString(R.string.delete_video_test_message),
            actionOnPositiveButton = {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK, mapOf(
                        AnalyticsParam.BUTTON_NAME to "DeleteVideoHistory",
                        AnalyticsParam.VIDEO_TEST_ID to videoTestModel.videoTestId.toString(),
                        AnalyticsParam.SCREEN_NAME to getScreenName()
                    )
                )
                videoTestDetailViewModel.deleteVideoTest(videoTestModel)
                findNavController().popBackStack()
            }
        )
    }

    /**
     * Used both as the analytics screen name and as the screen parameter of every click event
     * here.
     */
    private fun getScreenName(): String {
        return if (isFromVideoTestPage) "VideoResult"
        else "HistoryVideoDetail"
    }

    /**
     * Updates the record in place and rebinds the card; a tag id with no matching tag gives a null
     * tagType and the generic icon. A null id makes bindTagData skip, so the previous name and
     * icon stay on screen.
     */
    private fun updateTagUI(updatedTagId: Long?) {
        val newTag = TagManager.getTag(requireContext(), updatedTagId)
        videoTestModel.tagId = updatedTagId
        videoTestModel.tagType = newTag?.type
        bindTagData()
    }
    /**
     * The rating and provider are stored in the activity-scoped view model before navigating, so
     * they are kept after this fragment leaves the screen; only the provider type travels as an
     * argument.
     */
    private fun redirectToReviewPage(rating: Float = 0f) {
        reviewViewModel.updateOverallRating(rating)
        reviewViewModel.updateSelectedProvider(currentProvider)
        val action =
            VideoTestDetailsFragmentDirections.actionVideoTestDetailsFragmentToReviewFragment(
                providerType = detectedProviderType
            )
        findNavController().navigateSafe(action)
    }
}

private const val TAG = "HistoryVideoDetail"
