/*
 * Shows the results of one speed test, reached either straight after a test or from the history
 * list; the isFromSpeedTestPage navigation argument picks which widgets, analytics names and
 * triggers apply. onCreateView inflates the binding, then bindToolbar and bindViews fill the views
 * from the SpeedTestModel argument and set click handlers that mostly navigate elsewhere, and
 * observeData wires LiveData from the detail, ad and review view models into the layout. The
 * arguments bundle also serves as state: onPause writes flags into it so that a later view
 * recreation does not repeat the ad fetch, the hand-off of fresh test data or the completion
 * survey. onResume picks up a changed tag id from the back stack entry's saved state and redraws
 * the tag row.
 */
package com.elvivia.speedtest.history.ui.speed_test

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.ktx.Firebase
import com.elvivia.speedtest.R
import com.elvivia.speedtest.ads.AdCampaignTriggerEvents
import com.elvivia.speedtest.ads.AdManager
import com.elvivia.speedtest.ads.AdTypes
import com.elvivia.speedtest.ads.viewmodel.AdViewModel
import com.elvivia.speedtest.databinding.FragmentSpeedTestDetailsBinding
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.history.ui.TipsAdapter
import com.elvivia.speedtest.history.viewmodel.SpeedTestDetailViewModel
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
import com.elvivia.speedtest.util.delay
import com.elvivia.speedtest.util.getProviderType
import com.elvivia.speedtest.util.logDebug
import com.elvivia.speedtest.util.logTooltipEvent
import com.elvivia.speedtest.util.getReviewEmail
import com.elvivia.speedtest.util.getDeviceModel
import com.elvivia.speedtest.util.getNetworkIconFromString
import com.elvivia.speedtest.util.navigateSafe
import com.elvivia.speedtest.util.show
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.formatToDisplayTime
import com.elvivia.speedtest.util.setFormattedText
import com.elvivia.speedtest.util.generateColorWithAlpha
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.getTrimmedCharactersForFirebaseEvents
import com.elvivia.speedtest.util.showAlertDialog

/**
 * Implements BottomSheetClickListener so that the bottom sheet opened by showBottomSheet calls
 * back into onPrimaryButtonClick when its Delete button is tapped.
 */
class SpeedTestDetailsFragment : Fragment(), BottomSheetClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; most code below uses _binding?. so a
     * callback arriving after the view is gone does nothing instead of throwing.
     */
    private var _binding: FragmentSpeedTestDetailsBinding? = null
    private val binding get() = _binding!!

    /**
     * These three view models are scoped to this fragment, so each fragment instance gets its own.
     */
    private val detailViewModel: SpeedTestDetailViewModel by viewModels { SpeedTestDetailViewModel.factory }
    private val surveyViewModel: SurveyViewModel by viewModels { SurveyViewModel.factory }
    private val adViewModel: AdViewModel by viewModels { AdViewModel.factory }

    /**
     * Scoped to the activity, so provider, rating and review state set here outlives this screen
     * and is cleared by resetViewModel before each new fetch.
     */
    private val reviewViewModel: ReviewViewModel by activityViewModels {
        ReviewViewModel.factory
    }

    /**
     * Filled only for fresh tests, from detailViewModel.id in observeData; it stays 0 until that
     * LiveData emits, and the tag navigation passes it instead of speedTestModel.id.
     */
    private var currentSpeedTestUniqueId: Long = 0L

    /**
     * Read once from the navigation arguments; requireArguments throws if the fragment has none.
     * updateTagUI later writes tagId and tagType into this same object.
     */
    private val speedTestModel: SpeedTestModel by lazy {
        SpeedTestDetailsFragmentArgs.fromBundle(requireArguments()).speedTestData
    }

    /**
     * Fixed for the fragment's whole life, unlike the isCurrentlyFromSpeedTestPage bundle flag
     * that onPause overwrites.
     */
    private val isFromSpeedTestPage: Boolean by lazy {
        SpeedTestDetailsFragmentArgs.fromBundle(requireArguments()).isFromSpeedTestPage
    }

    /**
     * Assigned only for fresh tests; for history results it stays null and every chartView?. call
     * in setUpLineCharts does nothing.
     */
    private var chartView: LineChart? = null

    private var rvTips: RecyclerView? = null
    private var tipsAdapter: TipsAdapter? = null

    /**
     * Set from the provider details in observeData and passed to fetchYourReviews and
     * fetchAverageRating; empty when the provider has no slug.
     */
    private var providerSlug = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentSpeedTestDetailsBinding.inflate(inflater, container, false)

        bindToolbar()
        bindViews()
        // Observers registered here receive values only once the view lifecycle is started, which
        // is after onCreateView returns.
        observeData()
        AppAnalytics.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsParam.SCREEN_NAME to getScreenName())
        )
        // Fires the Firebase In-App Messaging trigger after a 1000 ms delay, picking the
        // test-result or history-detail trigger by entry point.
        delay(1000L) {
            Firebase.inAppMessaging.triggerEvent(
                if (isFromSpeedTestPage) AnalyticsTrigger.TEST_RESULT_TRIGGER.value
                else AnalyticsTrigger.HISTORY_DETAIL_TRIGGER.value
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the fragment may stay on the back stack without a view, and
        // onCreateView runs again when it returns.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The saved state key is read from the current back stack entry, which is this fragment's
        // entry while it is resumed.
        if (isAdded) {
            val navBackStackEntry = findNavController().currentBackStackEntry
            val savedStateHandle = navBackStackEntry?.savedStateHandle
            // Fires when a value sits under UPDATED_TAG_ID in this entry's saved state, redrawing
            // the tag row with the new id and then offering the TAG_TEST survey.
            savedStateHandle?.getLiveData<Long>(Constants.UPDATED_TAG_ID)?.observe(viewLifecycleOwner) {
                updateTagUI(it)
                SurveyEventHandler.handleSurveyTriggerEvent(
                    surveyViewModel,
                    SurveyTriggerEvents.TAG_TEST
                ) { surveyContent ->
                    val action =
                        SpeedTestDetailsFragmentDirections.actionSpeedTestDetailsFragmentToSurveyFragment(
                            surveyContent
                        )
                    // The survey callback may arrive after the user has left this screen, so
                    // navigation happens only while the fragment is still added and visible.
                    if (isAdded && isVisible) {
                        findNavController().navigateSafe(action)
                    }
                }
                // Removing the key stops the same tag id from being handed to a new observer on a
                // later resume.
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Long>(Constants.UPDATED_TAG_ID)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs whenever the screen is left, so by the time the view is recreated the bundle
        // already holds the flags below.
        saveInstanceStateToArguments()
    }

    private fun saveInstanceStateToArguments() {
        arguments?.apply {
            // false makes bindViews skip handleSpeedTestData and the SPEED_TEST_COMPLETED survey
            // on later view creations; isResume true makes it skip the ad campaign fetch.
            putBoolean("isCurrentlyFromSpeedTestPage", false)
            putBoolean("isResume", true)
        }
    }

    private fun bindToolbar() {
        _binding?.layoutToolbar?.toolbar?.apply {
            setNavigationIcon(R.drawable.back)
            setNavigationOnClickListener {
                // Back returns to whichever screen opened this one, results or history.
                findNavController().popBackStack()
            }
        }
    }

    private fun bindViews() {
        // Defaults to the navigation argument, so the first creation follows the entry point;
        // after any onPause it reads false.
        val isCurrentlyFromSpeedTestPage =
            requireArguments().getBoolean("isCurrentlyFromSpeedTestPage", isFromSpeedTestPage)
        // Ads are fetched only on the first view creation, with the trigger event chosen by entry
        // point and speedTestId falling back to 0.
        if (requireArguments().getBoolean("isResume", false).not()) {
            adViewModel.fetchAdCampaigns(
                if (isFromSpeedTestPage) AdCampaignTriggerEvents.SPEED_TEST_RESULT_PAGE.value
                else AdCampaignTriggerEvents.SPEED_TEST_HISTORY_PAGE.value,
                speedTestModel.speedTestId ?: 0L,
                true
            )
        }
        // Only a fresh test, on its first view creation, hands its data to detailViewModel and may
        // show the completion survey.
        if (isCurrentlyFromSpeedTestPage) {
            detailViewModel.handleSpeedTestData(speedTestModel)
            SurveyEventHandler.handleSurveyTriggerEvent(
                surveyViewModel,
                SurveyTriggerEvents.SPEED_TEST_COMPLETED
            ) { surveyContent ->
                val action =
                    SpeedTestDetailsFragmentDirections.actionSpeedTestDetailsFragmentToSurveyFragment(
                        surveyContent
                    )
                if (isAdded && isVisible) {
                    findNavController().navigateSafe(action)
                }
            }
        }

        // Fresh results get the Test again button and the live chart; history results get the
        // delete option instead.
        if (isFromSpeedTestPage) {
            _binding?.clTestAgain?.show()
            _binding?.clTestAgain?.setOnClickListener {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(AnalyticsParam.BUTTON_NAME to "TestAgain")
                )
                val action =
                    SpeedTestDetailsFragmentDirections.actionSpeedTestDetailsFragmentToSpeedTestFragment()
                findNavController().navigateSafe(action)
            }
            // chartView must be set before setUpLineCharts, which only talks to the chart through
            // this field.
            chartView = _binding?.cvSpeedTestDetails?.chartView
            setUpLineCharts()
        }

        if (isFromSpeedTestPage.not()) {
            // The chart is hidden for history results and setUpLineCharts is never called for
            // them.
            _binding?.cvSpeedTestDetails?.chartView?.hide()
            _binding?.ivDelete?.show()
            _binding?.ivDelete?.setOnClickListener {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK, mapOf(
                        AnalyticsParam.BUTTON_NAME to "MoreOptions",
                        AnalyticsParam.SCREEN_NAME to getScreenName()
                    )
                )
                showBottomSheet()
            }
        }

        // Outside the US the compare button is hidden, though its click listener is still
        // attached.
        val isUSLocation = SharedPrefHelper.isUS(requireContext().getSharedPref)
        if (!isUSLocation) {
            _binding?.clCompareProviders?.hide()
        }
        _binding?.clCompareProviders?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(
                    AnalyticsParam.BUTTON_NAME to "CompareProviders",
                    AnalyticsParam.SCREEN_NAME to getScreenName()
                )
            )
            // The link is the compare_provider_link string resource with the stored pincode
            // substituted into it.
            val link =
                getString(
                    R.string.compare_provider_link,
                    SharedPrefHelper.getPincode(requireContext().getSharedPref)
                )
            val uri = Uri.parse(link)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // startActivity throws when no app can open the link; the exception is only logged, so
            // the tap has no visible effect.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                logDebug("Web browser intent", "Exception ${e.message}")
            }
        }

        // A null time leaves the text view empty.
        _binding?.tvTime?.text =
            speedTestModel.time?.formatToDisplayTime(Constants.DETAIL_PAGE_TIME_FORMAT)
        _binding?.cvNetworkDetails?.lottieLineLoader?.frame = 51

        val downloadSpeed = "${speedTestModel.finalDownloadSpeed} Mbps"
        _binding?.cvSpeedTestDetails?.cvDownloadSpeedDetails?.tvValue?.setFormattedText(
            downloadSpeed, "Mbps", 12f,
            context?.getColor(R.color.color_pale_cornflower_blue)
        )
        // The download and upload cards share one layout; only the upload card's icon and title
        // are set here, so the download card shows the layout's own icon and title.
        _binding?.cvSpeedTestDetails?.cvUploadSpeedDetails?.ivLeadingIcon?.setImageResource(R.drawable.upload)
        _binding?.cvSpeedTestDetails?.cvUploadSpeedDetails?.tvTitle?.text =
            getString(R.string.upload_title)
        val uploadSpeed = "${speedTestModel.finalUploadSpeed} Mbps"
        _binding?.cvSpeedTestDetails?.cvUploadSpeedDetails?.tvValue?.setFormattedText(
            uploadSpeed, "Mbps", 12f,
            context?.getColor(R.color.color_pale_cornflower_blue)
        )

        // toInt truncates rather than rounds, so a latency of 23.8 shows as 23 ms; jitter below is
        // truncated the same way.
        val latencyText = "${speedTestModel.latency?.toInt()} ms"
        // The three latency values use the pastel blue colour at 0.7 alpha, passed to
        // setFormattedText with the unit and size 12f.
        _binding?.cvSpeedTestDetails?.cvLatencyDetails?.cvPing?.tvSectionDetails?.setFormattedText(
            latencyText, "ms", 12f,
            context?.getColor(R.color.color_pastel_blue)?.generateColorWithAlpha(0.7)
        )
        _binding?.cvSpeedTestDetails?.cvLatencyDetails?.cvJitter?.tvSectionTitle?.text =
            getString(R.string.jitter_title)
        val jitterText = "${speedTestModel.jitter?.toInt()} ms"
        _binding?.cvSpeedTestDetails?.cvLatencyDetails?.cvJitter?.tvSectionDetails?.setFormattedText(
            jitterText, "ms", 12f,
            context?.getColor(R.color.color_pastel_blue)?.generateColorWithAlpha(0.7)
        )
        _binding?.cvSpeedTestDetails?.cvLatencyDetails?.cvPacketLoss?.tvSectionTitle?.text =
            getString(R.string.packet_loss_title)
        // Packet loss is shown as stored, without truncation, so 0.5 shows as 0.5 %.
        val packetLossText = "${speedTestModel.packetLoss} %"
        _binding?.cvSpeedTestDetails?.cvLatencyDetails?.cvPacketLoss?.tvSectionDetails?.setFormattedText(
            packetLossText, "%", 12f,
            context?.getColor(R.color.color_pastel_blue)?.generateColorWithAlpha(0.7)
        )

        // Each tap logs a tooltip event and builds a new balloon, shown above the tapped title.
        _binding?.cvSpeedTestDetails?.cvLatencyDetails?.cvPing?.tvSectionTitle?.setOnClickListener {
            logTooltipEvent("Ping", getScreenName())
            val balloon = BalloonUtils.getBalloon(
                getString(R.string.info_ping),
                requireContext(),
                this
            )
            balloon.showAlignTop(it)
        }

        _binding?.cvSpeedTestDetails?.cvLatencyDetails?.cvJitter?.tvSectionTitle?.setOnClickListener {
            logTooltipEvent("Jitter", getScreenName())
            val balloon = BalloonUtils.getBalloon(
                getString(R.string.info_jitter),
                requireContext(),
                this
            )
            balloon.showAlignTop(it)
        }

        _binding?.cvSpeedTestDetails?.cvLatencyDetails?.cvPacketLoss?.tvSectionTitle?.setOnClickListener {
            logTooltipEvent("PacketLoss", getScreenName())
            val balloon = BalloonUtils.getBalloon(
                getString(R.string.info_packet_loss),
                requireContext(),
                this
            )
            balloon.showAlignTop(it)
        }

        // The network card's icons and titles are set in code because its rows share one section
        // layout.
        _binding?.cvNetworkDetails?.ivServerLocationIcon?.setImageResource(R.drawable.server)
        _binding?.cvNetworkDetails?.tvServerLocationTitle?.text =
            getString(R.string.server_location_title)
        _binding?.cvNetworkDetails?.tvServerLocationDetails?.text = speedTestModel.serverCity
        // The device row comes from getDeviceModel() at display time, not from speedTestModel, so
        // it names the device showing the result.
        _binding?.cvNetworkDetails?.cvDevice?.tvSectionDetails?.text = getDeviceModel()
        _binding?.cvNetworkDetails?.cvIpAddress?.ivSectionIcon?.setImageResource(R.drawable.ip_address)
        _binding?.cvNetworkDetails?.cvIpAddress?.tvSectionTitle?.text =
            getString(R.string.ip_address_title)
        _binding?.cvNetworkDetails?.cvIpAddress?.tvSectionDetails?.text =
            speedTestModel.ipAddress
        _binding?.cvNetworkDetails?.cvIpAddress?.tvSectionDetails?.textSize = 13f
        // The provider icon is picked from the stored connectionType string.
        _binding?.cvNetworkDetails?.cvProvider?.ivSectionIcon?.setImageResource(
            getNetworkIconFromString(speedTestModel.connectionType)
        )
        _binding?.cvNetworkDetails?.cvProvider?.tvSectionTitle?.text =
            getString(R.string.provider_title)
        _binding?.cvNetworkDetails?.cvProvider?.tvSectionDetails?.text =
            speedTestModel.provider

        bindTagData()

        _binding?.cvTagDetails?.clTagDetails?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(
                    AnalyticsParam.ITEM_NAME to "Tag",
                    AnalyticsParam.SCREEN_NAME to getScreenName()
                )
            )
            // With a tag already set, the tag list also gets the tag id and whether tagType is 0;
            // otherwise only the two ids are passed. Fresh tests send currentSpeedTestUniqueId,
            // which is 0 if detailViewModel.id has not emitted yet.
            val action =
                if (speedTestModel.tagId != null) {
                    SpeedTestDetailsFragmentDirections.actionSpeedTestDetailsFragmentToTagListFragment(
                        if (isFromSpeedTestPage) currentSpeedTestUniqueId else speedTestModel.id,
                        speedTestModel.speedTestId ?: 0L,
                        speedTestModel.tagId ?: 0L,
                        speedTestModel.tagType == 0
                    )
                } else {
                    SpeedTestDetailsFragmentDirections.actionSpeedTestDetailsFragmentToTagListFragment(
                        if (isFromSpeedTestPage) currentSpeedTestUniqueId else speedTestModel.id,
                        speedTestModel.speedTestId ?: 0L
                    )
                }
            findNavController().navigateSafe(action)
        }

        // Only speedTestId is handed to the share screen, falling back to 0 when null.
        _binding?.ivShareByEmail?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(
                    AnalyticsParam.BUTTON_NAME to "ShareResultViaEmail",
                    AnalyticsParam.SCREEN_NAME to getScreenName()
                )
            )
            val action =
                SpeedTestDetailsFragmentDirections.actionSpeedTestDetailsFragmentToShareByEmailFragment(
                    speedTestModel.speedTestId ?: 0L
                )
            findNavController().navigateSafe(action)
        }

        // rvTips must be assigned before setUpRecyclerView, which configures the list through this
        // field.
        rvTips = _binding?.rvTips
        setUpRecyclerView()

        // Reviews are fetched only for US users; other users never get provider details, so the
        // reviews card keeps its layout default visibility.
        if (isUSLocation) {
            reviewViewModel.resetViewModel()
            reviewViewModel.fetchProviderDetails(currentProvider)
        }

        // fromUser filters out rating changes made in code, so only a real tap opens the review
        // screen with the tapped value.
        _binding?.cvReviews?.rbReview?.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(
                        AnalyticsParam.BUTTON_NAME to "ReviewsOverallRating",
                        AnalyticsParam.SCREEN_NAME to getScreenName(),
                        AnalyticsParam.PROVIDER_NAME to (speedTestModel.provider ?: "")
                    )
                )
                redirectToReviewPage(rating)
            }
        }

        // Opens the provider's review list, keyed by the provider name from speedTestModel.
        _binding?.cvReviews?.clReadReviews?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(
                    AnalyticsParam.BUTTON_NAME to "ReadReviews",
                    AnalyticsParam.SCREEN_NAME to getScreenName(),
                    AnalyticsParam.PROVIDER_NAME to (speedTestModel.provider ?: "")
                )
            )
            val action =
                SpeedTestDetailsFragmentDirections.actionSpeedTestDetailsFragmentToProviderReviewsFragment(
                    currentProvider
                )
            findNavController().navigateSafe(action)
        }
    }

    /**
     * Does nothing when tagId is null, so the tag row keeps whatever it showed before; updateTagUI
     * relies on this to redraw after a change.
     */
    private fun bindTagData() {
        speedTestModel.tagId?.let {
            val tagType = speedTestModel.tagType
            _binding?.cvTagDetails?.tvTagName?.text =
                TagManager.getTagName(requireContext(), it)
            // Tag type 1 is home, 0 is away
            val tagIcon = when (tagType) {
                1 -> R.drawable.home_location
                0 -> R.drawable.away_location
                else -> R.drawable.tag_location
            }
            _binding?.cvTagDetails?.ivTagIcon?.setImageResource(tagIcon)
        }
    }

    /**
     * Connects four view models to the layout; each observer checks _binding?. and follows the
     * view lifecycle.
     */
    private fun observeData() {
        detailViewModel.tipsList.observe(viewLifecycleOwner) {
            // The loader is hidden on any emission, even an empty list, but the tips header
            // appears only when there are tips.
            _binding?.lottieLoader?.hide()
            if (!it.isNullOrEmpty()) {
                _binding?.tvTips?.show()
                tipsAdapter?.submitList(it)
            }
        }
        if (isFromSpeedTestPage) {
            // Only fresh tests need the unique id, which is used by the tag navigation.
            detailViewModel.id.observe(viewLifecycleOwner) {
                currentSpeedTestUniqueId = it
            }
        }
        // Every campaign gets its own AdManager; AdMob campaigns load into flAdMob and all others
        // into flAd, so several non-AdMob campaigns share one container.
        adViewModel.adCampaigns.observe(viewLifecycleOwner) { adCampaigns ->
            if (!adCampaigns.isNullOrEmpty()) {
                adCampaigns.forEach { adCampaign ->
                    AdManager(requireContext()).loadAd(
                        adViewModel, adCampaign,
                        when (adCampaign.type) {
                            AdTypes.ADMOB.value -> _binding?.flAdMob
                            else -> _binding?.flAd
                        }
                    )
                }
            }
        }
        // Null provider details hide the reviews card; non-null details show it, but own reviews
        // and the average are fetched only when the provider's types include the detected type.
        reviewViewModel.providerDetails.observe(viewLifecycleOwner) { provider ->
            if (provider != null) {
                _binding?.cvReviews?.root?.show()
                providerSlug = provider.providerSlug ?: ""
                // The detected type is lowercased before the lookup, so providerTypes entries must
                // be lowercase to match.
                if (provider.providerTypes.contains(detectedProviderType.lowercase())) {
                    // Only the first value of the pair from getReviewEmail is used as the review
                    // email.
                    val reviewEmail = requireContext().getReviewEmail().first
                    reviewViewModel.fetchYourReviews(reviewEmail, providerSlug)
                    reviewViewModel.fetchAverageRating(detectedProviderType, providerSlug)
                }
            } else {
                _binding?.cvReviews?.root?.hide()
            }
        }
        reviewViewModel.averageRating.observe(viewLifecycleOwner) { averageRating ->
            if (averageRating != null && averageRating > 0f) {
                _binding?.cvReviews?.tvProviderAverage?.show()
                _binding?.cvReviews?.tvProviderAverage?.text =
                    getString(R.string.provider_average) + " " + speedTestModel.provider
                _binding?.cvReviews?.rbAverageReview?.show()
                _binding?.cvReviews?.rbAverageReview?.rating = averageRating
            } else {
                _binding?.cvReviews?.tvProviderAverage?.hide()
                _binding?.cvReviews?.rbAverageReview?.hide()
            }
        }
        // Only a user with no review of this provider is asked. True or null leave the question
        // and stars as they were and never hide them.
        reviewViewModel.isUserAlreadyReviewed.observe(viewLifecycleOwner) { isUserAlreadyReviewed ->
            if (isUserAlreadyReviewed == false) {
                _binding?.cvReviews?.tvProviderQuestion?.show()
                _binding?.cvReviews?.tvProviderQuestion?.text =
                    getString(R.string.provider_question) + "\n" + speedTestModel.provider + "?"
                _binding?.cvReviews?.rbReview?.show()
                _binding?.cvReviews?.viewUnderline?.show()
            }
        }

    }

    /**
     * Draws download and upload speed curves with no axes, grid, labels, legend, description or
     * touch handling.
     */
    private fun setUpLineCharts() {
        chartView?.setTouchEnabled(false)
        chartView?.legend?.isEnabled = false
        chartView?.setNoDataText("")
        chartView?.description?.isEnabled = false
        chartView?.minOffset = 0f

        chartView?.xAxis?.setDrawGridLines(false)
        chartView?.xAxis?.setDrawLabels(false)
        chartView?.xAxis?.setDrawAxisLine(false)

        chartView?.axisLeft?.setDrawGridLines(false)
        chartView?.axisLeft?.setDrawLabels(false)
        chartView?.axisLeft?.setDrawAxisLine(false)
        chartView?.axisRight?.setDrawGridLines(false)
        chartView?.axisRight?.setDrawLabels(false)
        chartView?.axisRight?.setDrawAxisLine(false)

        val downloadData = speedTestModel.downloadData
        val uploadData = speedTestModel.uploadData

        // Both sample lists are dereferenced with !!, so either being null throws here. The x axis
        // ends at the shorter list's last index: 40 download and 30 upload samples give a maximum
        // of 29, and later download samples fall past the axis.
        if (downloadData!!.size < uploadData!!.size) {
            chartView?.xAxis?.axisMaximum = (downloadData.size - 1).toFloat()
        } else {
            chartView?.xAxis?.axisMaximum = (uploadData.size - 1).toFloat()
        }

        // Each sample's list index becomes its x value and the sample itself its y value.
        val downloadEntry: List<Entry> = downloadData.mapIndexed { index, value ->
            Entry(index.toFloat(), value)
        }

        val uploadEntry: List<Entry> = uploadData.mapIndexed { index, value ->
            Entry(index.toFloat(), value)
        }

        val downloadDataSet = getDataSet(downloadEntry, false)
        val uploadDataSet = getDataSet(uploadEntry, true)

        // Download is added first and upload second; the chart draws data sets in list order.
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(downloadDataSet)
        dataSets.add(uploadDataSet)

        val lineData = LineData(dataSets)
        chartView?.data = lineData
    }

    /**
     * Both series share width, fill, mode and hidden markers; they differ only in label and
     * colour.
     */
    private fun getDataSet(entry: List<Entry>, isUpload: Boolean): LineDataSet {
        val lineDataSet: LineDataSet
        if (isUpload) {
            lineDataSet = LineDataSet(entry, "Upload Speeds")
            lineDataSet.color = ContextCompat.getColor(requireContext(), R.color.color_lavender)
            lineDataSet.lineWidth = 3f
            lineDataSet.fillColor =
                ContextCompat.getColor(requireContext(), R.color.color_lavender)
            // fillAlpha runs from 0 to 255, so 26 gives a fill at about 10 percent opacity under
            // the line.
            lineDataSet.fillAlpha = 26
        } else {
            lineDataSet = LineDataSet(entry, "Download Speeds")
            lineDataSet.color = ContextCompat.getColor(requireContext(), R.color.color_turquoise)
            lineDataSet.lineWidth = 3f
            lineDataSet.fillColor =
                ContextCompat.getColor(requireContext(), R.color.color_turquoise)
            lineDataSet.fillAlpha = 26
        }

        lineDataSet.setDrawFilled(true)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        // Cubic Bezier mode smooths the curve between samples, and with circles and values off
        // only the line and fill are drawn.
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        return lineDataSet
    }

    /**
     * A horizontal list where the snap helper settles one tip at a time and the decoration draws
     * page indicator dots.
     */
    private fun setUpRecyclerView() {
        tipsAdapter = TipsAdapter(::handleTipsItemClick)
        rvTips?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = tipsAdapter
            addItemDecoration(CirclePagerIndicatorDecoration(context))
        }
        LinearSnapHelper().attachToRecyclerView(rvTips)
    }

    /**
     * Logs the tapped tip with its URL trimmed for the event, then opens it in a browser; a failed
     * launch is only logged.
     */
    private fun handleTipsItemClick(tipsUrl: String) {
        AppAnalytics.logEvent(
            AnalyticsEvent.CLICK,
            mapOf(
                AnalyticsParam.ITEM_NAME to "Tip",
                AnalyticsParam.TIP_URL to tipsUrl.getTrimmedCharactersForFirebaseEvents(),
                AnalyticsParam.SCREEN_NAME to getScreenName()
            )
        )
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tipsUrl))
        try {
            startActivity(intent)
        } catch (e: Exception) {
            logDebug("Web browser intent", "Exception ${e.message}")
        }
    }

    /**
     * The bottom sheet gets its primary button label through the PRIMARY_BUTTON_NAME argument and
     * reports the click back here as the listener.
     */
    private fun showBottomSheet() {
        val args = Bundle()
        args.putString(Constants.PRIMARY_BUTTON_NAME, getString(R.string.delete))
        val customBottomSheet =
            CustomBottomSheetDialogFragment(this)
        customBottomSheet.arguments = args
        customBottomSheet.show(childFragmentManager, customBottomSheet.tag)
    }

    /**
     * Asks for confirmation first; only the positive button logs, deletes through detailViewModel
     * and pops back. With no context attached nothing happens.
     */
    override fun onPrimaryButtonClick() {
        context?.let {
            it.showAlertDialog(
                title = getString(R.string.delete_speed_test_title),
                message = getString(R.string.delete_speed_test_message),
                actionOnPositiveButton = {
                    AppAnalytics.logEvent(
                        AnalyticsEvent.CLICK,
                        mapOf(
                            AnalyticsParam.BUTTON_NAME to "DeleteHistory",
                            AnalyticsParam.SPEED_TEST_ID to speedTestModel.speedTestId.toString(),
                            AnalyticsParam.SCREEN_NAME to getScreenName()
                        )
                    )
                    detailViewModel.deleteSpeedTest(speedTestModel)
                    findNavController().popBackStack()
                }
            )
        }
    }

    /**
     * Sent as the screen name with the screen view event and most click events, so both entry
     * points are told apart in analytics.
     */
    private fun getScreenName(): String {
        return if (isFromSpeedTestPage) "TestResult" else "HistoryDetail"
    }

    /**
     * Writes the new tag into the shared speedTestModel, so a later tag list navigation passes the
     * updated tagId and tagType; a tag TagManager cannot find leaves tagType null and the generic
     * icon.
     */
    private fun updateTagUI(updatedTagId: Long?) {
        val tagModel = TagManager.getTag(requireContext(), updatedTagId)
        speedTestModel.tagId = updatedTagId
        speedTestModel.tagType = tagModel?.type
        bindTagData()
    }

    /**
     * Empty when the model has no provider name; used for the reviews fetch and navigation.
     */
    private val currentProvider: String by lazy {
        speedTestModel.provider ?: ""
    }

    /**
     * Derived from connectionType, with an empty string passed when that is null.
     */
    private val detectedProviderType: String by lazy {
        getProviderType(speedTestModel.connectionType ?: "")
    }

    /**
     * Stores the tapped rating and provider in the activity-scoped reviewViewModel, then navigates
     * with only the provider type as an argument.
     */
    private fun redirectToReviewPage(rating: Float = 0f) {
        reviewViewModel.updateOverallRating(rating)
        reviewViewModel.updateSelectedProvider(currentProvider)
        val action =
            SpeedTestDetailsFragmentDirections.actionSpeedTestDetailsFragmentToReviewFragment(
                providerType = detectedProviderType
            )
        findNavController().navigateSafe(action)
    }
}

private const val TAG = "HistoryDetail"
